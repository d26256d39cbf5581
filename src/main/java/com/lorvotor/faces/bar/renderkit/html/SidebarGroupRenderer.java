/*
 * Renders one sidebar group as a clickable header followed by a content panel, and reads
 * client-side expand events back into the group's expanded flag. encodeBegin builds a temporary
 * header-link component and renders it. encodeChildren then writes a content div whose children
 * are laid out vertically and which is hidden while the group is collapsed. CSS classes are
 * resolved in two stages: a class set on the group wins, and otherwise the static helpers take the
 * class from the parent HtmlSidebar, with a built-in default. SidebarRenderer reuses those static
 * helpers to publish the same classes to client script.
 */
package com.lorvotor.faces.bar.renderkit.html;

import com.lorvotor.faces.bar.component.AbstractGroup;
import com.lorvotor.faces.bar.component.Sidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.shared.component.html.HtmlHeaderLink;
import com.lorvotor.faces.shared.enumeration.Orientation;
import com.lorvotor.faces.shared.event.ClientEvent;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.renderkit.html.LayoutRenderer;
import com.lorvotor.faces.shared.renderkit.html.StyleRenderer;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class SidebarGroupRenderer extends BaseHtmlRenderer
{
  // CSS
  private static final String DEFAULT_CSSCLASS_SIDEBARGROUP_COLLAPSED = "igSidebarGroup";
  private static final String DEFAULT_CSSCLASS_SIDEBARGROUP_COLLAPSED_HOVER = "igSidebarGroupHover";
  private static final String DEFAULT_CSSCLASS_SIDEBARGROUP_CONTENT = "igSidebarGroupContent";
  private static final String DEFAULT_CSSCLASS_SIDEBARGROUP_EXPANDED = "igSidebarGroupExpanded";
  private static final String DEFAULT_CSSCLASS_SIDEBARGROUP_EXPANDED_HOVER = "igSidebarGroupExpandedHover";

  // Javascript
  protected static final String JS_TYPE_SIDEBAR_GROUP = "SidebarGroup";

  //
  // Properties
  // ------------------------------
  //
  // <editor-fold defaultstate="collapsed">

  protected static String getCssClass_sidebarGroup(HtmlSidebar component)
  {
    // Every static helper returns null for a null sidebar and otherwise lets getCssClass combine
    // the sidebar's configured class with the built-in default passed as the last argument.
    String result = null;

    if (component != null)
    {
      result = getCssClass(component, component.getGroupCollapsedStyleClass(), DEFAULT_CSSCLASS_SIDEBARGROUP_COLLAPSED);
    }

    return result;
  }

  protected static String getCssClass_sidebarGroupContent(HtmlSidebar component)
  {
    String result = null;

    if (component != null)
    {
      result = getCssClass(component, component.getGroupContentStyleClass(), DEFAULT_CSSCLASS_SIDEBARGROUP_CONTENT);
    }

    return result;
  }

  protected static String getCssClass_sidebarGroupExpanded(HtmlSidebar component)
  {
    String result = null;

    if (component != null)
    {
      result = getCssClass(component, component.getGroupExpandedStyleClass(), DEFAULT_CSSCLASS_SIDEBARGROUP_EXPANDED);
    }

    return result;
  }

  protected static String getCssClass_sidebarGroupExpandedHover(HtmlSidebar component)
  {
    String result = null;

    if (component != null)
    {
      result = getCssClass(component, component.getGroupExpandedHoverStyleClass(), DEFAULT_CSSCLASS_SIDEBARGROUP_EXPANDED_HOVER);
    }

    return result;
  }

  protected static String getCssClass_sidebarGroupHover(HtmlSidebar component)
  {
    String result = null;

    if (component != null)
    {
      result = getCssClass(component, component.getGroupCollapsedHoverStyleClass(), DEFAULT_CSSCLASS_SIDEBARGROUP_COLLAPSED_HOVER);
    }

    return result;
  }
    
  // </editor-fold>

  //
  // Lifecycle Methods
  // ------------------------------
  //
  // <editor-fold defaultstate="collapsed">
  public void decode(FacesContext context, UIComponent component)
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
    if (!(component instanceof HtmlSidebarGroup))
    {
      return;
    }

    HtmlSidebarGroup sidebarGroup = (HtmlSidebarGroup) component;

    // check if sidebar was available in the component tree
    Sidebar sidebar = sidebarGroup.getSidebar();
    if (sidebar == null)
    {
      return;
    }

    // Check client side events
    List events = getClientSideEvents(context, sidebarGroup.getClientId(context), sidebar.getClientId(context));

    // Loop over events
    for (int i = 0; i < events.size(); i++)
    {
      // get event
      ClientEvent anEvent = (ClientEvent) events.get(i);

      // check event owner
      if ("expand".equalsIgnoreCase(anEvent.getEventName()) && sidebarGroup.getClientId(context).equalsIgnoreCase(anEvent.getEventSource()))
      {
        // The group is expanded when the event has a non-null argument under "true" and collapsed
        // in every other case, including when that argument is absent.
        if (anEvent.getEventArgument("true") != null)
        {
          sidebarGroup.setExpanded(true);
        }
        else
        {
          sidebarGroup.setExpanded(false);
        }
      }
    }
    return;
  }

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
    if (!(component instanceof AbstractGroup))
    {
      return;
    }

    // The header is a freshly created HtmlHeaderLink with this group as parent, so it picks up the
    // group's id, text, icons and hover classes. It is rendered immediately and is not added to
    // the group's children.
    HtmlSidebarGroup sidebarGroup = (HtmlSidebarGroup) component;

    HtmlHeaderLink headerLink = new HtmlHeaderLink();

    // fill attributes
    headerLink.setParent(sidebarGroup);
    setUIElementType(headerLink, JS_TYPE_SIDEBAR_GROUP);

    headerLink.setExpandedStyleClass(sidebarGroup.getExpandedStyleClass());
    headerLink.setExpandedHoverStyleClass(sidebarGroup.getExpandedHoverStyleClass());
    headerLink.setHoverIconUrl(sidebarGroup.getHoverIconUrl());
    headerLink.setHoverStyleClass(sidebarGroup.getHoverStyleClass());
    headerLink.setIconUrl(sidebarGroup.getIconUrl());
    headerLink.setId(sidebarGroup.getId());
    headerLink.setShortcut(sidebarGroup.getShortcut());
    headerLink.setStyle("display: block;");
    // The starting class depends on the current expanded state, so a group expanded by decode is
    // rendered with its expanded class.
    headerLink.setStyleClass(getCurrentCssClass_sidebarGroup(sidebarGroup));
    headerLink.setDefaultStyleClass(DEFAULT_CSSCLASS_SIDEBARGROUP_COLLAPSED);
    headerLink.setTooltip(sidebarGroup.getTooltip());
    // The header link navigates nowhere; clicks are left to the client-side script registered
    // under JS_TYPE_SIDEBAR_GROUP.
    headerLink.setUrl("javascript:void(0);");
    headerLink.setValue(sidebarGroup.getText());

    UIComponentHelper.renderComponent(context, headerLink);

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
    if (!(component instanceof HtmlSidebarGroup))
    {
      return;
    }

    HtmlSidebarGroup sidebarGroup = (HtmlSidebarGroup) component;

    ResponseWriter writer = context.getResponseWriter();

    // Group content div container start
    writer.startElement("div", sidebarGroup);
    // The content div takes the child container id, which ties the client-side group to its
    // content panel.
    writeAttribute(writer, "id", getChildContainerId(context, component), null);
    writeAttribute(writer, "class", getCssClass_sidebarGroupContent(context, sidebarGroup), null);

    // Whatever string getScrollableStyle returns for the group's style gets "; display:none;"
    // appended while the group is collapsed. As a result, only expanded groups show their content
    // on the first render.
    String style = StyleRenderer.getScrollableStyle(sidebarGroup.getStyle());
    if (!sidebarGroup.isExpanded())
    {
      style = style + "; display:none;";
    }
    
    writeAttribute(writer, "style", style, null);

    // The children are laid out vertically between the opening and closing of the content div, so
    // they end up inside the panel that expanding and collapsing toggles.
    LayoutRenderer.doLayout(Orientation.VERTICAL, context, component);

    // Group content div container end
    writer.endElement("div");
    return;
  }

  public void encodeEnd(FacesContext context, UIComponent component) throws IOException
  {
    // Check arguments
    if (context == null || component == null)
    {
      // Only the guard checks run here, because encodeChildren has already opened and closed the
      // content div.
      return;
    }

    // Check if component rendered
    if (!component.isRendered())
    {
      return;
    }

    // check component instance
    if (!(component instanceof HtmlSidebarGroup))
    {
      return;
    }
  }

  private String getCssClass_sidebarGroupContent(FacesContext context, HtmlSidebarGroup sidebarGroup)
  {
    // A content class set on the group takes precedence; only when it is null does the
    // sidebar-level class, or its default, apply.
    String tmp = sidebarGroup.getContentStyleClass();

    if (tmp == null)
    {
      tmp = getCssClass_sidebarGroupContent((HtmlSidebar) sidebarGroup.getSidebar());
    }

    return tmp;
  }
  
  private String getCurrentCssClass_sidebarGroup(HtmlSidebarGroup sidebarGroup)
  {
    String tmp = null;
    
    // In the expanded state the group's expandedStyleClass is used, falling back to the sidebar's
    // expanded class. In the collapsed state the group's styleClass is used, falling back to the
    // sidebar's collapsed class.
    if (sidebarGroup.isExpanded())
    {
      tmp = sidebarGroup.getExpandedStyleClass();
      
      if (tmp == null)
      {
        tmp = getCssClass_sidebarGroupExpanded((HtmlSidebar)sidebarGroup.getSidebar());
      }
    }
    else
    {
      tmp = sidebarGroup.getStyleClass();
      
      if (tmp == null)
      {
        tmp = getCssClass_sidebarGroup((HtmlSidebar) sidebarGroup.getSidebar());
      }
    }
    
    return tmp;
  }
  
  @Override
  public boolean getRendersChildren()
  {
    // Returning true makes JSF call encodeChildren instead of encoding the children itself, which
    // is what places them inside the content div.
    return true;
  }
  // </editor-fold>

}
