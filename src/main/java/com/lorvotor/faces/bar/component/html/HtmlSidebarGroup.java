/*
 * Concrete sidebar group that adds header and content style classes to the properties inherited
 * from AbstractGroup. getSidebar finds the enclosing bar by walking up the parents, so it works at
 * any nesting depth. Unlike StackbarGroup, it has no expanded icon. Its saved state nests
 * AbstractGroup's array in slot 0, followed by the six style fields.
 */
package com.lorvotor.faces.bar.component.html;

import com.lorvotor.faces.bar.component.AbstractGroup;
import com.lorvotor.faces.bar.component.Sidebar;
import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * Group of a sidebar. Its six style properties resolve through DataBindingHelper as in
 * HtmlStackbarGroup.
 */
public class HtmlSidebarGroup extends AbstractGroup
{
  public static String COMPONENT_FAMILY = "com.lorvotor.faces.bar.SidebarGroup";
  public static String COMPONENT_TYPE = "com.lorvotor.faces.bar.HtmlSidebarGroup";
  public static String RENDERER_TYPE = "com.lorvotor.faces.bar.SidebarGroupRenderer";
  
  /**
   * The six fields hold only locally set values; null lets each getter fall back to a bound
   * expression of the same property name.
   */
  private String contentStyleClass = null;
  private String expandedHoverStyleClass = null;
  private String expandedStyleClass = null;
  private String hoverStyleClass = null;
  private String style = null;
  private String styleClass = null;

  public HtmlSidebarGroup()
  {
    setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
    return COMPONENT_FAMILY;
  }

//<editor-fold default state="collapsed" desc="Properties getters & setters">

  public String getContentStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), contentStyleClass, getUnifiedValueExpression("contentStyleClass")); }
  public String getExpandedHoverStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), expandedHoverStyleClass, getUnifiedValueExpression("expandedHoverStyleClass")); }
  public String getExpandedStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), expandedStyleClass, getUnifiedValueExpression("expandedStyleClass")); }
  public String getHoverStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), hoverStyleClass, getUnifiedValueExpression("hoverStyleClass")); }
  public String getStyle() { return DataBindingHelper.getBoundProperty(getFacesContext(), style, getUnifiedValueExpression("style")); }
  public String getStyleClass() { return DataBindingHelper.getBoundProperty(getFacesContext(), styleClass, getUnifiedValueExpression("styleClass")); }
    
  public void setContentStyleClass(String p_contentStyleClass) { contentStyleClass = p_contentStyleClass; }
  public void setExpandedHoverStyleClass(String p_expandedHoverStyleClass) { expandedHoverStyleClass = p_expandedHoverStyleClass; }
  public void setExpandedStyleClass(String p_expandedStyleClass) { expandedStyleClass = p_expandedStyleClass; }
  public void setHoverStyleClass(String p_hoverStyleClass) { hoverStyleClass = p_hoverStyleClass; }
  public void setStyle(String p_style) { style = p_style; }
  public void setStyleClass(String p_styleClass) { styleClass = p_styleClass; }
    
//</editor-fold>

  /**
   * Returns the nearest Sidebar ancestor, or null when the group is outside any sidebar.
   */
  public Sidebar getSidebar()
  {
    // The cast cannot fail, because getAncestor returns only a component for which
    // Sidebar.class.isInstance is true, or null.
    return (Sidebar) getAncestor(Sidebar.class);
  }

  public void restoreState(FacesContext context, Object state)
  {
    Object[] values = (Object[]) state;

    // Slot 0 holds AbstractGroup's whole array, which that class unpacks in turn; slots 1 to 6
    // must stay in the order saveState writes them.
    super.restoreState(context, values[0]);
    
    contentStyleClass = (String) values[1];
    expandedHoverStyleClass = (String) values[2];
    expandedStyleClass = (String) values[3];
    hoverStyleClass = (String) values[4];
    style = (String) values[5];
    styleClass = (String) values[6];
  }

  public Object saveState(FacesContext context)
  {
    // Seven slots: the nested base state plus six style fields. A new property needs a new slot
    // here and the matching read in restoreState.
    Object[] values = new Object[7];
    values[0] = super.saveState(context);

    values[1] = contentStyleClass;
    values[2] = expandedHoverStyleClass;
    values[3] = expandedStyleClass;
    values[4] = hoverStyleClass;
    values[5] = style;
    values[6] = styleClass;

    return values;
  }
}
