/*
 * Holds what every bar group shares: expanded state, text, tooltip, shortcut and the normal and
 * hover icon URLs, each resolved as local value first and bound expression second. getAncestor
 * lets subclasses find their enclosing bar by walking up the parents. State is saved as a
 * seven-slot array whose slot 0 carries the base class state, and subclasses nest this whole array
 * inside their own slot 0.
 */
package com.lorvotor.faces.bar.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Base of the stackbar and sidebar groups: a header link over a content block that expands and
 * collapses. Each property resolves through DataBindingHelper like HtmlStackbarGroup's.
 */
public abstract class AbstractGroup extends UnifiedComponentBase
{
  /**
   * A Boolean, so that null can mean unset. With neither a local value nor an expression,
   * isExpanded returns false, and a bound result counts as true only when its text is "true" in
   * any letter case.
   */
  private Boolean expanded = null;
  private String hoverIconUrl = null;
  private String iconUrl = null;
  private String shortcut = null;
  private String text = null;
  private String tooltip = null;

//<editor-fold default state="collapsed" desc="Properties getters & setters">

  public boolean isExpanded() { return DataBindingHelper.getBoundProperty(getFacesContext(), expanded, getUnifiedValueExpression("expanded")); }
  public String getHoverIconUrl() { return DataBindingHelper.getBoundProperty(getFacesContext(), hoverIconUrl, getUnifiedValueExpression("hoverIconUrl")); }
  public String getIconUrl() { return DataBindingHelper.getBoundProperty(getFacesContext(), iconUrl, getUnifiedValueExpression("iconUrl")); }
  public String getShortcut() { return DataBindingHelper.getBoundProperty(getFacesContext(), shortcut, getUnifiedValueExpression("shortcut")); }
  public String getText() { return DataBindingHelper.getBoundProperty(getFacesContext(), text, getUnifiedValueExpression("text")); }
  public String getTooltip() { return DataBindingHelper.getBoundProperty(getFacesContext(), tooltip, getUnifiedValueExpression("tooltip")); }

  /**
   * Boxes the flag, so even false becomes a local value; after any call the field is never null
   * again and a binding on expanded is ignored.
   */
  public void setExpanded(boolean p_expanded) { expanded = Boolean.valueOf(p_expanded); }
  public void setHoverIconUrl(String p_hoverIconUrl) { hoverIconUrl = p_hoverIconUrl; }
  public void setIconUrl(String p_iconUrl) { iconUrl = p_iconUrl; }
  public void setShortcut(String p_shortcut) { shortcut = p_shortcut; }
  public void setText(String p_text) { text = p_text; }
  public void setTooltip(String p_tooltip) { tooltip = p_tooltip; }

//</editor-fold>

  /**
   * Returns the nearest ancestor that is an instance of the given class, or null.
   */
  protected UIComponent getAncestor(Class type)
  {
    // Starts from the parent, not this component, and ends with null at the root, so a group
    // placed outside any bar gets null.
    UIComponent ancestor = getParent();
    while (ancestor != null && !type.isInstance(ancestor))
    {
      ancestor = ancestor.getParent();
    }
    return ancestor;
  }

  public void restoreState(FacesContext context, Object state)
  {
    Object[] values = (Object[]) state;

    super.restoreState(context, values[0]);

    expanded = (Boolean) values[1];
    hoverIconUrl = (String) values[2];
    iconUrl = (String) values[3];
    shortcut = (String) values[4];
    text = (String) values[5];
    tooltip = (String) values[6];
  }

  public Object saveState(FacesContext context)
  {
    Object[] values = new Object[7];
    values[0] = super.saveState(context);

    values[1] = expanded;
    values[2] = hoverIconUrl;
    values[3] = iconUrl;
    values[4] = shortcut;
    values[5] = text;
    values[6] = tooltip;

    return values;
  }
}
