/*
 * Renders the outer stackbar container. encodeBegin opens a div that carries the stackbar's style,
 * its class, its client UI type and the stackbar-level class names for each group state. encodeEnd
 * writes the event queue, closes that div and registers an onload call that initializes the
 * client-side bar. The div stays open between the two calls, so anything rendered in between, such
 * as the groups, lands inside it.
 */
package com.lorvotor.faces.bar.renderkit.html;

import com.lorvotor.faces.bar.component.Stackbar;
import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;
import com.lorvotor.faces.shared.renderkit.html.BaseHtmlRenderer;
import com.lorvotor.faces.shared.renderkit.html.StyleRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renderer for HtmlStackbar instances.
 */
public class StackbarRenderer 
extends BaseHtmlRenderer {

	/**
	 * Stores default class list for the tag element
	 */
	private static final String DEFAULT_CSSCLASS_STACKBAR = "igStackbar";

	/**
	 * Product name passed to checkLicense.
	 */
	protected static final String PRODUCT_NAME = "WebBar";

	/**
	 * Script and stylesheet resource names handed to the inherited bootstrap writer.
	 */
	protected static final String JAVASCRIPT_LIBRARY_WEBBAR = "igf_bar.js";

	private static final String JS_TYPE_STACKBAR = "Stackbar";

	protected static final String STYLESHEET_WEBBAR = "igf_bar.css";

	/**
	 * Returns the stackbar's styleClass or DEFAULT_CSSCLASS_STACKBAR, as decided by the inherited
	 * getCssClass.
	 */
	protected String getCurrentCssClass(
			final HtmlStackbar stackbar) {
		return getCssClass(stackbar, stackbar.getStyleClass(),
				DEFAULT_CSSCLASS_STACKBAR);
	}
	
	protected String getCurrentCssStyle(
			final HtmlStackbar stackbar) {
		return StyleRenderer.getScrollableStyle(stackbar.getStyle());
	}

	/**
	 * Writes, once per page, the tags that load the bar's stylesheet and client script.
	 */
	protected void writeIgfBootstrap(
			final FacesContext context,
			final ResponseWriter writer)
	throws IOException {
		writeIgfBootstrap(context, writer, STYLESHEET_WEBBAR,
				JAVASCRIPT_LIBRARY_WEBBAR);
	}
	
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
		if (!(component instanceof HtmlStackbar)) {
			return;
		}
		
		final HtmlStackbar stackbar = (HtmlStackbar) component;
		final ResponseWriter writer = context.getResponseWriter();

		// The license check runs before any markup for the stackbar is written.
		checkLicense(context, PRODUCT_NAME);

		writeIgfBootstrap(context, writer);

		//"div" tag parent block
		writer.startElement("div", stackbar);
		writeAttribute(writer, "style",
			getCurrentCssStyle(stackbar), "style");
		writeAttribute(writer, "class",
			getCurrentCssClass(stackbar), "styleClass");

		writeJsUiComponent(writer, context, component, JS_TYPE_STACKBAR);

		// These five attributes carry the stackbar-level group classes for content, collapsed,
		// collapsed hover, expanded and expanded hover. Per-group overrides are not included here.
		writeAttribute(writer, "odcStackbarGroupContent", 
				StackbarGroupRenderer
				.getCssClass_stackbarGroupContent(stackbar), null);
		writeAttribute(writer, "odcStackbarGroup",
				StackbarGroupRenderer
				.getCssClass_stackbarGroup(stackbar), null);
		writeAttribute(writer, "ohcStackbarGroup",
				StackbarGroupRenderer
				.getCssClass_stackbarGroupHover(stackbar), null);
		writeAttribute(writer, "oedcStackbarGroup",
				StackbarGroupRenderer
				.getCssClass_stackbarGroupExpanded(stackbar), null);
		writeAttribute(writer, "oehcStackbarGroup",
				StackbarGroupRenderer
				.getCssClass_stackbarGroupExpandedHover(stackbar), null);
			
		return;
	}

	public void encodeEnd(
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
		if (!(component instanceof Stackbar)) {
			return;
		}
		
		final ResponseWriter writer = context.getResponseWriter();

		// The event queue is written before the div closes, so it sits inside the stackbar's
		// element.
		writeEventQueue(context, writer, component);

		// closing tag (</div>) -- end parent element - div
		writer.endElement("div");

		// Only a child of type HtmlBarClientEvents supplies client events; any other result leaves
		// barClientEvents null.
		Object childToFind = UIComponentHelper.getChildFromClass(
				component, 
				HtmlBarClientEvents.class
				);
		
		HtmlBarClientEvents barClientEvents = null;
		if (childToFind instanceof HtmlBarClientEvents) {
			barClientEvents = (HtmlBarClientEvents) childToFind;
		}

		// Java-script used by the wrapper object to
		// initialize the javascript object for the stackbar.
		String javaScriptMethodCall = "ig.bar.initBar(";
		// Example: client id "form:bar" with no client events child gives
		// ig.bar.initBar("form:bar", null); when such a child exists, its events list string is
		// wrapped in square brackets as the second argument.
		javaScriptMethodCall += "\"" + component.getClientId(context) + "\", ";
			
		if (barClientEvents == null) {
			javaScriptMethodCall += "null";
		} else {
			javaScriptMethodCall += "["
				+ barClientEvents.getEventsAsList()
				+ "]";
		}
		javaScriptMethodCall += ");";
		
		// The call is registered to run on load, by which point the closed div and its content are
		// already written.
		super.writeJavascriptEmbededOnLoad(context, writer, javaScriptMethodCall);
		
		return;
	}

}
