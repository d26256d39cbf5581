/*
 * Renders a sidebar as one outer div that contains its groups. encodeBegin opens the div, writes
 * its style and class, and passes the five group CSS classes as attributes so that client script
 * can swap them. encodeChildren renders each child and writes a spacer div after each one.
 * encodeEnd writes the processed event queue, closes the div, and schedules an onload call to
 * ig.bar.initBar with the sidebar's client id and optional client event handlers.
 */
package com.lorvotor.faces.bar.renderkit.html;

import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.StyleRenderer;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class SidebarRenderer extends StackbarRenderer
{
  // CSS
  private static final String DEFAULT_CSSCLASS_SIDEBAR = "igSidebar";
  private static final String DEFAULT_CSSCLASS_SIDEBAR_SPACE_BETWEEN_GROUP = "igSidebarBetweenGroup";

  // Javascript
  private static final String JS_TYPE_SIDEBAR = "Sidebar";

  //
  // Overrides
  // ------------------------------
  //
  // <editor-fold defaulstate="collapsed">

  //
  // UIComponent
  // ------------------------------
  //
  // <editor-fold defaulstate="collapsed">
  public void encodeBegin(FacesContext context, UIComponent component) throws IOException
  {
    // Check arguments
    if (context == null || component == null)
    {
      return;
    }

    // Check if component rendered
    if (!component.isRendered())
    {
      return;
    }

    // check component instance
    if (!(component instanceof HtmlSidebar))
    {
      return;
    }

    HtmlSidebar sidebar = (HtmlSidebar) component;

    ResponseWriter writer = context.getResponseWriter();

    // Check license and write the IG bootstrap
    checkLicense(context, "WebBar");
    // The bootstrap is written before the sidebar div is opened, so it comes first in the output.
    writeIgfBootstrap(context, writer);

    // Main sidebar div container
    writer.startElement("div", sidebar);

    writeAttribute(writer, "style", getCurrentCssStyle(sidebar), "style");
    writeAttribute(writer, "class", getCurrentCssClass(sidebar), "styleClass");

    // Lorvotor JS
    writeJsUiComponent(writer, context, component, JS_TYPE_SIDEBAR);

    // add JavaScript parameters
    writeAttribute(writer, "odcSidebarGroupContent", SidebarGroupRenderer.getCssClass_sidebarGroupContent(sidebar), null);
    writeAttribute(writer, "odcSidebarGroup", SidebarGroupRenderer.getCssClass_sidebarGroup(sidebar), null);
    writeAttribute(writer, "ohcSidebarGroup", SidebarGroupRenderer.getCssClass_sidebarGroupHover(sidebar), null);
    writeAttribute(writer, "oedcSidebarGroup", SidebarGroupRenderer.getCssClass_sidebarGroupExpanded(sidebar), null);
    writeAttribute(writer, "oehcSidebarGroup", SidebarGroupRenderer.getCssClass_sidebarGroupExpandedHover(sidebar), null);

    return;
  }

  public void encodeChildren(FacesContext context, UIComponent component) throws IOException
  {
    // Check arguments
    if (context == null || component == null)
    {
      return;
    }

    // Check if component rendered
    if (!component.isRendered())
    {
      return;
    }

    // check component instance
    if (!(component instanceof HtmlSidebar))
    {
      return;
    }

    HtmlSidebar sidebar = (HtmlSidebar) component;

    ResponseWriter writer = context.getResponseWriter();
    
    // The spacer div follows every child, including the last one, so n groups produce n spacers. A
    // sidebar with no children gets no spacer.
    Iterator iter = component.getChildren().iterator();
    while (iter.hasNext())
    {
      UIComponent currComponent = (UIComponent) iter.next();
      
      // render group
      UIComponentHelper.renderComponent(context, currComponent);
      
      // render space between group
      writer.startElement("div", sidebar);
      writeAttribute(writer, "class", DEFAULT_CSSCLASS_SIDEBAR_SPACE_BETWEEN_GROUP, null);
      writer.endElement("div");
    }

    return;
  }

  public void encodeEnd(FacesContext context, UIComponent component) throws IOException
  {
    // Check arguments
    if (context == null || component == null)
    {
      return;
    }

    // Check if component rendered
    if (!component.isRendered())
    {
      return;
    }

    // check component instance
    if (!(component instanceof HtmlSidebar))
    {
      return;
    }

    ResponseWriter writer = context.getResponseWriter();

    // Write processed events
    writeEventQueue(context, writer, component);
    
    // Main sidebar div container
    writer.endElement("div");

    // Only a child of type HtmlBarClientEvents is passed to the client. Any other result,
    // including null, leaves clientEvents null.
    Object obj = UIComponentHelper.getChildFromClass(component, HtmlBarClientEvents.class);
    HtmlBarClientEvents clientEvents = null;
    if (obj instanceof HtmlBarClientEvents)
    {
      clientEvents = (HtmlBarClientEvents) obj;
    }

    // Init sidebar
    String javaScriptMethodCall = "ig.bar.initBar(";
    // For a client id of form:bar the call becomes ig.bar.initBar("form:bar", null); when no
    // client events child exists. Otherwise the null is replaced by the result of getEventsAsList
    // wrapped in square brackets.
    javaScriptMethodCall = javaScriptMethodCall + "\"" + component.getClientId(context) + "\", ";

    if (clientEvents == null)
    {
      javaScriptMethodCall = javaScriptMethodCall + "null";
    }
    else
    {
      javaScriptMethodCall = javaScriptMethodCall + "[" + clientEvents.getEventsAsList() + "]";
    }

    javaScriptMethodCall = javaScriptMethodCall + ");";

    // The call is embedded for page load, so the initialisation runs after the sidebar markup
    // above exists in the page.
    writeJavascriptEmbededOnLoad(context, writer, javaScriptMethodCall);
    return;
  }
  
  // </editor-fold>
  
  // </editor-fold>

  //
  // protected functions
  // ------------------------------
  //
  // <editor-fold defaultstate="collapsed">
  
  // <editor-fold desc="properties">
  
  protected String getCurrentCssClass(HtmlSidebar component)
  {
    // The sidebar's own styleClass and the default igSidebar class are both given to getCssClass,
    // which produces the final class string.
    return getCssClass(component, component.getStyleClass(), DEFAULT_CSSCLASS_SIDEBAR);
  }

  protected String getCurrentCssStyle(HtmlSidebar component)
  {
    return StyleRenderer.getScrollableStyle(component.getStyle());
  }
  
  // </editor-fold>

  // </editor-fold>

  @Override
  public boolean getRendersChildren()
  {
    // Returning true makes JSF leave child rendering to encodeChildren, which is needed for the
    // spacer divs between groups.
    return true;
  }
}
