/*
 * Holds the names of client-side functions for five bar events, each resolved as local value first
 * and bound expression second. It is built with a null renderer type, so it writes no markup of
 * its own, and its data reaches the page only through getEventsAsList. State is saved as a
 * six-slot array led by the base class state.
 */
package com.lorvotor.faces.bar.component.html;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import javax.faces.context.FacesContext;

/**
 * Child of a stackbar or sidebar that names the client-side functions called on the bar's events.
 * It has no renderer: the bar's renderer hands its handlers to ig.bar.initBar.
 */
public class HtmlBarClientEvents extends UnifiedComponentBase
{
  public static String COMPONENT_FAMILY = "com.lorvotor.faces.bar.BarClientEvents";
  public static String COMPONENT_TYPE = "com.lorvotor.faces.bar.HtmlBarClientEvents";
  public static String RENDERER_TYPE = null;

  private String groupCollapsed = null;
  private String groupCollapsing = null;
  private String groupExpanded = null;
  private String groupExpanding = null;
  private String initialize = null;

  public HtmlBarClientEvents()
  {
    // With a null renderer type, the standard encode methods find no renderer and write nothing
    // for this component.
    setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
    return COMPONENT_FAMILY;
  }

//<editor-fold default state="collapsed" desc="Properties getters & setters">

  public String getGroupCollapsed() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupCollapsed, getUnifiedValueExpression("groupCollapsed")); }
  public String getGroupCollapsing() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupCollapsing, getUnifiedValueExpression("groupCollapsing")); }
  public String getGroupExpanded() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupExpanded, getUnifiedValueExpression("groupExpanded")); }
  public String getGroupExpanding() { return DataBindingHelper.getBoundProperty(getFacesContext(), groupExpanding, getUnifiedValueExpression("groupExpanding")); }
  public String getInitialize() { return DataBindingHelper.getBoundProperty(getFacesContext(), initialize, getUnifiedValueExpression("initialize")); }

  public void setGroupCollapsed(String p_groupCollapsed) { groupCollapsed = p_groupCollapsed; }
  public void setGroupCollapsing(String p_groupCollapsing) { groupCollapsing = p_groupCollapsing; }
  public void setGroupExpanded(String p_groupExpanded) { groupExpanded = p_groupExpanded; }
  public void setGroupExpanding(String p_groupExpanding) { groupExpanding = p_groupExpanding; }
  public void setInitialize(String p_initialize) { initialize = p_initialize; }

//</editor-fold>

  /**
   * Returns the set handlers as the items of a script array, each an object naming the event and
   * the function, e.g. {name: "initialize", handler: "onInit"}, {name: "groupExpanded", handler: "onExpanded"}
   */
  public String getEventsAsList()
  {
    // Events are appended in this fixed order, whatever order the setters were called in. Unset
    // handlers are skipped, and with none set the result is the empty string.
    StringBuffer list = new StringBuffer();
    appendEvent(list, "initialize", getInitialize());
    appendEvent(list, "groupCollapsing", getGroupCollapsing());
    appendEvent(list, "groupCollapsed", getGroupCollapsed());
    appendEvent(list, "groupExpanding", getGroupExpanding());
    appendEvent(list, "groupExpanded", getGroupExpanded());
    return list.toString();
  }

  private void appendEvent(StringBuffer list, String name, String handler)
  {
    // Only null skips an event: an empty handler string still yields an item with handler "". The
    // handler text is written between the quotes exactly as given.
    if (handler != null)
    {
      // The separator goes only before the second and later items. With just groupCollapsed set to
      // "c", the result is {name: "groupCollapsed", handler: "c"} with no comma, and no enclosing
      // brackets are added.
      if (list.length() > 0)
      {
        list.append(", ");
      }
      list.append("{name: \"").append(name).append("\", handler: \"").append(handler).append("\"}");
    }
  }

  public void restoreState(FacesContext context, Object state)
  {
    Object[] values = (Object[]) state;

    super.restoreState(context, values[0]);

    groupCollapsed = (String) values[1];
    groupCollapsing = (String) values[2];
    groupExpanded = (String) values[3];
    groupExpanding = (String) values[4];
    initialize = (String) values[5];
  }

  public Object saveState(FacesContext context)
  {
    // Six slots: the base class state, then the five handler fields in the order restoreState
    // reads them.
    Object[] values = new Object[6];
    values[0] = super.saveState(context);

    values[1] = groupCollapsed;
    values[2] = groupCollapsing;
    values[3] = groupExpanded;
    values[4] = groupExpanding;
    values[5] = initialize;

    return values;
  }
}
