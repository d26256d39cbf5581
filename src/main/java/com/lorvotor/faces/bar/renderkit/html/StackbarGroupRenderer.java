/*
 * Renders one collapsible group of a stackbar as a clickable header link followed by a content
 * block that holds the group's children. The expanded or collapsed state decides which CSS class
 * and icon the header gets and whether the content is hidden. Each class and icon is taken from
 * the group's own setting first, then from the containing stackbar's setting or a built-in
 * default. Decode reads "expand" client events posted back for the group and updates that state,
 * so the next encode reflects it. The stackbar renderer also calls the static class lookups to
 * write group class names onto the stackbar element.
 */
package com.lorvotor.faces.bar.renderkit.html;

import com.lorvotor.faces.bar.component.AbstractGroup;
import com.lorvotor.faces.bar.component.Stackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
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

/**
 * Renderer for <code>HtmlStackbarGroup</code> instances.
 */
public class StackbarGroupRenderer 
extends BaseHtmlRenderer {

	/**
	 * Fallback class names used when the containing stackbar sets none for a group state; each is
	 * passed as the default argument to the inherited getCssClass.
	 */
	private static final String DEFAULT_CSSCLASS_STACKBARGROUP_COLLAPSED = "igStackbarGroup";
	private static final String DEFAULT_CSSCLASS_STACKBARGROUP_COLLAPSED_HOVER = "igStackbarGroupHover";
	private static final String DEFAULT_CSSCLASS_STACKBARGROUP_CONTENT = "igStackbarGroupContent";
	private static final String DEFAULT_CSSCLASS_STACKBARGROUP_EXPANDED = "igStackbarGroupExpanded";
	private static final String DEFAULT_CSSCLASS_STACKBARGROUP_EXPANDED_HOVER = "igStackbarGroupExpandedHover";

	/**
	 * UI element type set on the generated header link to mark it as a stackbar group.
	 */
	protected static final String JS_TYPE_STACKBAR_GROUP = "StackbarGroup";

    /**
     * @see HtmlStackbar#getGroupCollapsedStyleClass()
     */
    protected static String getCssClass_stackbarGroup(
    		HtmlStackbar containingStackbar) {
        // Each of the five static lookups returns null when no stackbar is given, and otherwise
        // whatever getCssClass makes of the stackbar's configured class and the matching default.
        // Group-level overrides are applied separately by the instance methods further down.
        String result = null;
		if (containingStackbar != null) {
			result = getCssClass(
					containingStackbar,
					containingStackbar.getGroupCollapsedStyleClass(),
					DEFAULT_CSSCLASS_STACKBARGROUP_COLLAPSED);
		}
		return result;
    }

    /**
     * @see HtmlStackbar#getGroupContentStyleClass()
     */
    protected static String getCssClass_stackbarGroupContent(
    		HtmlStackbar containingStackbar) {
        String result = null;
		if (containingStackbar != null) {
			result = getCssClass(
					containingStackbar,
					containingStackbar.getGroupContentStyleClass(),
					DEFAULT_CSSCLASS_STACKBARGROUP_CONTENT);
		}
		return result;
    }

    /**
     * @see HtmlStackbar#getGroupExpandedStyleClass()
     */
    protected static String getCssClass_stackbarGroupExpanded(
    		HtmlStackbar containingStackbar) {
        String result = null;
		if (containingStackbar != null) {
			result = getCssClass(
					containingStackbar,
					containingStackbar.getGroupExpandedStyleClass(),
					DEFAULT_CSSCLASS_STACKBARGROUP_EXPANDED);
		}
		return result;
    }

    /**
     * @see HtmlStackbar#getGroupExpandedHoverStyleClass()
     */
    protected static String getCssClass_stackbarGroupExpandedHover(
    		HtmlStackbar containingStackbar) {
        String result = null;
		if (containingStackbar != null) {
			result = getCssClass(
					containingStackbar,
					containingStackbar.getGroupExpandedHoverStyleClass(),
					DEFAULT_CSSCLASS_STACKBARGROUP_EXPANDED_HOVER);
		}
		return result;
    }

    /**
     * @see HtmlStackbar#getGroupCollapsedHoverStyleClass()
     */
    protected static String getCssClass_stackbarGroupHover(
    		HtmlStackbar containingStackbar) {
        String result = null;
		if (containingStackbar != null) {
			result = getCssClass(
					containingStackbar,
					containingStackbar.getGroupCollapsedHoverStyleClass(),
					DEFAULT_CSSCLASS_STACKBARGROUP_COLLAPSED_HOVER);
		}
		return result;
    }

    /**
     * Decodes the HtmlStackbarGroup component 
     */
    public void decode(FacesContext context, UIComponent component) {
		// These guards return without touching the group's expanded state.
		if ((context == null) || (component == null)) {
			return;
		}
		if (!component.isRendered()) {
			return;
		}
		if (!(component instanceof HtmlStackbarGroup)) {
			return;
		}
		
		final HtmlStackbarGroup stackbarGroup = (HtmlStackbarGroup) component;
		// Events are fetched using both the group's and the stackbar's client ids, so a group with
		// no stackbar is never decoded.
		final Stackbar stackbar = stackbarGroup.getStackbar();
		if (stackbar != null) {
			List clientSideEvents =
				super.getClientSideEvents(
						context,
						stackbarGroup.getClientId(context),
						stackbar.getClientId(context));
			
			// Every event in the list is visited, so when several matching expand events arrive,
			// the last one decides the state.
			for (int i = 0; i < clientSideEvents.size(); i++) {
				ClientEvent aClientEvent = (ClientEvent) clientSideEvents.get(i);
				if ("expand".equalsIgnoreCase(aClientEvent.getEventName())) {
					// Only events whose source equals this group's client id, ignoring case, are
					// applied, because events for sibling groups arrive in the same list.
					if (stackbarGroup.getClientId(context).equalsIgnoreCase(
							aClientEvent.getEventSource())) {
						// A matching expand event that carries an argument named "true" expands
						// the group; any other matching expand event collapses it.
						if (aClientEvent.getEventArgument("true") != null) {
							stackbarGroup.setExpanded(true);
						} else {
							stackbarGroup.setExpanded(false);
						}
					}
				}
			}
		}
    }

	/**
	 * Prepares UI component for rendering the actual tag element.
	 */
	public void encodeBegin(
			final FacesContext context,
			final UIComponent component)
	throws IOException
	{
		if ((context == null) || (component == null)) {
			return;
		}
		if (!component.isRendered()) {
			return;
		}
		if (!(component instanceof AbstractGroup)) {
			return;
		}
		final HtmlStackbarGroup group = (HtmlStackbarGroup) component;
		// A fresh header link is built on each render. It is given the group as parent but is not
		// added to the group's children list.
		final HtmlHeaderLink headerLink = new HtmlHeaderLink();
		headerLink.setParent(group);

		setUIElementType(headerLink, JS_TYPE_STACKBAR_GROUP);
		// All group properties are copied first. The branch below then overwrites the class and
		// icon for the current state with values resolved through the stackbar fallbacks.
		headerLink.setExpandedStyleClass(group.getExpandedStyleClass());
		headerLink.setExpandedHoverStyleClass(
				group.getExpandedHoverStyleClass());
		headerLink.setHoverIconUrl(
				group.getHoverIconUrl());
		headerLink.setHoverStyleClass(
				group.getHoverStyleClass());
		headerLink.setIconUrl(group.getIconUrl());
		headerLink.setExpandedIconUrl(
				group.getExpandedIconUrl());
		headerLink.setId(group.getId());
		headerLink.setShortcut(group.getShortcut());
		headerLink.setStyle("display: block;");
		// When expanded, the resolved class goes into expandedStyleClass and the icon into
		// expandedIconUrl. When collapsed, they go into styleClass and iconUrl. In both cases the
		// other pair keeps the values copied from the group.
		if (group.isExpanded()) {
			headerLink.setExpanded(group.isExpanded());
			headerLink.setExpandedStyleClass(
					getCurrentCssClass_stackbarGroup(group));
			headerLink.setExpandedIconUrl(getCurrentIconUrl(group));
		}else {
			headerLink.setStyleClass(
					getCurrentCssClass_stackbarGroup(group));
			headerLink.setIconUrl(getCurrentIconUrl(group));
		}
		headerLink.setTooltip(group.getTooltip());
		// This href performs no navigation, so clicking the header does not leave the page.
		headerLink.setUrl("javascript:void(0)");
		headerLink.setValue(group.getText());
		// headerLink - renders by using renderer by type of UI component for it

		UIComponentHelper.renderComponent(context, headerLink);

	}

	/**
	 * Prepares UI component for rendering child components.
	 */
	public void encodeChildren(
			final FacesContext context,
			final UIComponent component)
	throws IOException
	{
		if ((context == null) || (component == null)) {
			return;
		}
		if (!component.isRendered()) {
			return;
		}
		if (!(component instanceof HtmlStackbarGroup)) {
			return;
		}

		final HtmlStackbarGroup group = (HtmlStackbarGroup) component;
		

		// The content div wraps all of the group's children and takes its id from
		// getChildContainerId.
		final ResponseWriter writer = context.getResponseWriter();
		writer.startElement("div", group);
		writeAttribute(writer, "id",
				getChildContainerId(context, component), null);
		writeAttribute(writer, "class",
				getCssClass_stackbarGroupContent(context, group), null);
		// A collapsed group still writes its children into the markup; they are only hidden with
		// display none.
		String cssStyle = StyleRenderer.getScrollableStyle(group.getStyle());
		if (!group.isExpanded()) {
			cssStyle += "; display: none;";
		}
		writeAttribute(writer, "style",
				cssStyle, null);
		
		// The layout helper writes the children vertically inside the open div, before the div is
		// closed below.
		LayoutRenderer.doLayout(Orientation.VERTICAL, context, component);
		
		writer.endElement("div");
	}
	
	/**
	 * Prepares UI component for rendering end (closing) tag element.
	 */
	public void encodeEnd(
			final FacesContext context,
			final UIComponent component)
	throws IOException
	{
		// Nothing is written here, because the header link is complete after encodeBegin and
		// encodeChildren closes its own div.
		if ((context == null) || (component == null)) {
			return;
		}
		if (!component.isRendered()) {
			return;
		}
		if (!(component instanceof HtmlStackbarGroup)) {
			return;
		}
		// Stackbar group features no tag element to output.
		return;
	}

	/**
	 * Utility-method to obtain current CSS-style which applies to the content
	 * block of the StackbarGroup component.
	 * @param stackbarGroup the StackbarGroup component
	 * @return String is the CSS-style name 
	 */
	private String getCssClass_stackbarGroupContent(
			final FacesContext context,
			final HtmlStackbarGroup stackbarGroup) {
		// The group's own content class wins. Otherwise the stackbar-level class or its default is
		// used, which is null when the group has no stackbar.
		String result = stackbarGroup.getContentStyleClass(); 
		if (result == null) {
			result = getCssClass_stackbarGroupContent(
					(HtmlStackbar) stackbarGroup.getStackbar());
		}
		return result;
	}

	/**
	 * Utility-method to obtain current CSS-style which applies to the header
	 * block of the StackbarGroup component.
	 * @param stackbarGroup the StackbarGroup component
	 * @return String is the CSS-style name 
	 */
	private String getCurrentCssClass_stackbarGroup(
			final HtmlStackbarGroup stackbarGroup) {
		// The header class follows the same precedence: the group's expanded or normal class
		// first, then the stackbar's expanded or collapsed class with its default.
		String tmp = null;
		if (stackbarGroup.isExpanded()) {
			tmp = stackbarGroup.getExpandedStyleClass(); 
			if (tmp == null) {
				tmp = getCssClass_stackbarGroupExpanded(
						(HtmlStackbar) stackbarGroup.getStackbar());
			}
		} else {
			tmp = stackbarGroup.getStyleClass(); 
			if (tmp == null) {
				tmp = getCssClass_stackbarGroup(
						(HtmlStackbar) stackbarGroup.getStackbar());
			}			
		}
        return tmp;
	}

	/**
	 * Utility-method to obtain current icon URL path which applies to the header
	 * icon of the StackbarGroup component.
	 * @param stackbarGroup the StackbarGroup component
	 * @return String is the icon URL path
	 */
	private String getCurrentIconUrl(
			final HtmlStackbarGroup stackbarGroup) {
		// Because && binds tighter than ||, a group with only one icon URL shows that icon in both
		// states. Example: collapsed with only expandedIconUrl "e.gif" satisfies the first test
		// and returns "e.gif". Expanded with only iconUrl "i.gif" fails the first test, passes the
		// right side of the second and returns "i.gif". With neither URL set, the result is null.
		String result = null;
		if (stackbarGroup.isExpanded() && 
				(stackbarGroup.getExpandedIconUrl() != null) ||
				((stackbarGroup.getExpandedIconUrl() != null) && 
						(stackbarGroup.getIconUrl() == null))) {
			result = stackbarGroup.getExpandedIconUrl();			
		} else if (!stackbarGroup.isExpanded() && 
				(stackbarGroup.getIconUrl() != null) ||
				((stackbarGroup.getExpandedIconUrl() == null) && 
						(stackbarGroup.getIconUrl() != null))) {
			result = stackbarGroup.getIconUrl();						
		}
		return result;
	}

	/**
	 * Returning true makes JSF call encodeChildren for this component instead of encoding the
	 * children itself.
	 */
	public boolean getRendersChildren() {
		return true;
	}

}
