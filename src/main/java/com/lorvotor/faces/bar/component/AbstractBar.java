/*
 * Holds the style settings shared by stackbars and sidebars: the bar's own inline style and class,
 * and five classes for the collapsed, expanded, hover and content looks of its groups. Each getter
 * prefers the value stored by its setter and otherwise evaluates the expression bound under the
 * same property name, so the fields hold only local values. saveState and restoreState carry those
 * local values across requests in a fixed slot order, with slot 0 reserved for the base class
 * state.
 */
package com.lorvotor.faces.bar.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * Base of the stackbar and sidebar. Their style properties and the group classes that their groups
 * fall back to each resolve through DataBindingHelper, as in HtmlStackbarGroup.
 */
public abstract class AbstractBar extends UnifiedComponentBase
{
  /**
   * Null means no local value, which lets the getter fall through to a bound expression; any
   * non-null value masks the binding.
   */
  private String groupCollapsedHoverStyleClass = null;
  private String groupCollapsedStyleClass = null;
  private String groupContentStyleClass = null;
  private String groupExpandedHoverStyleClass = null;
  private String groupExpandedStyleClass = null;
  private String style = null;
  private String styleClass = null;

//<editor-fold default state="collapsed" desc="Properties getters & setters">

  public String getGroupCollapsedHoverStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupCollapsedHoverStyleClass, getUnifiedValueExpression("groupCollapsedHoverStyleClass")); }
  /**
   * Example: after setGroupCollapsedStyleClass("g") this returns "g" even when an expression is
   * bound; with the field null it returns the expression's result as text, or null when there is
   * no expression.
   */
  public String getGroupCollapsedStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupCollapsedStyleClass, getUnifiedValueExpression("groupCollapsedStyleClass")); }
  public String getGroupContentStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupContentStyleClass, getUnifiedValueExpression("groupContentStyleClass")); }
  public String getGroupExpandedHoverStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupExpandedHoverStyleClass, getUnifiedValueExpression("groupExpandedHoverStyleClass")); }
  public String getGroupExpandedStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupExpandedStyleClass, getUnifiedValueExpression("groupExpandedStyleClass")); }
  public String getStyle() { return DataBindingHelper.getBoundProperty(getFacesContext(), style, getUnifiedValueExpression("style")); }
  public String getStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), styleClass, getUnifiedValueExpression("styleClass")); }

  /**
   * Passing null clears the local value, so the bound expression, if any, is used again.
   */
  public void setGroupCollapsedHoverStyleClass(String p_groupCollapsedHoverStyleClass) { groupCollapsedHoverStyleClass = p_groupCollapsedHoverStyleClass; }
  public void setGroupCollapsedStyleClass(String p_groupCollapsedStyleClass) { groupCollapsedStyleClass = p_groupCollapsedStyleClass; }
  public void setGroupContentStyleClass(String p_groupContentStyleClass) { groupContentStyleClass = p_groupContentStyleClass; }
  public void setGroupExpandedHoverStyleClass(String p_groupExpandedHoverStyleClass) { groupExpandedHoverStyleClass = p_groupExpandedHoverStyleClass; }
  public void setGroupExpandedStyleClass(String p_groupExpandedStyleClass) { groupExpandedStyleClass = p_groupExpandedStyleClass; }
  public void setStyle(String p_style) { style = p_style; }
  public void setStyleClass(String p_styleClass) { styleClass = p_styleClass; }

//</editor-fold>

  public void restoreState(FacesContext context, Object state)
  {
    Object[] values = (Object[]) state;

    // Slot 0 holds the base class state; the slots after it must match the indices saveState
    // writes, or the casts fail or values land in the wrong field.
    super.restoreState(context, values[0]);

    groupCollapsedHoverStyleClass = (String) values[1];
    groupCollapsedStyleClass = (String) values[2];
    groupContentStyleClass = (String) values[3];
    groupExpandedHoverStyleClass = (String) values[4];
    groupExpandedStyleClass = (String) values[5];
    style = (String) values[6];
    styleClass = (String) values[7];
  }

  public Object saveState(FacesContext context)
  {
    // Eight slots: the base class state plus the seven fields. A new property needs a larger array
    // here and the same index in restoreState.
    Object[] values = new Object[8];
    values[0] = super.saveState(context);

    values[1] = groupCollapsedHoverStyleClass;
    values[2] = groupCollapsedStyleClass;
    values[3] = groupContentStyleClass;
    values[4] = groupExpandedHoverStyleClass;
    values[5] = groupExpandedStyleClass;
    values[6] = style;
    values[7] = styleClass;

    return values;
  }
}
