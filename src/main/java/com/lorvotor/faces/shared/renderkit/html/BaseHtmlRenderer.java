package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.event.ClientEvent;
import com.lorvotor.license.LicenseService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

/**
 * Base of the library's HTML renderers: attributes, the marks read by the client script, the
 * event queue that the client script posts back, and the page bootstrap.
 */
public abstract class BaseHtmlRenderer extends Renderer {

	/**
	 * Component attribute holding the type set by setUIElementType.
	 */
	protected static final String UI_ELEMENT_TYPE = "com.lorvotor.faces.shared.UI_ELEMENT_TYPE";

	/**
	 * Suffix of the hidden field that holds a component's client event queue. The queue is a list
	 * of events separated by ';', each "source|name|argument|..." as the client script writes it.
	 */
	public static final String EVENT_QUEUE_SUFFIX = "_eventQueue";

	/**
	 * Suffix of the id of a component's content container.
	 */
	public static final String CHILD_CONTAINER_SUFFIX = "_content";

	private static final String BOOTSTRAP_WRITTEN = "com.lorvotor.faces.shared.BOOTSTRAP_WRITTEN.";

	protected static String getCssClass(
			final UIComponent component,
			final String cssClass,
			final String defaultCssClass) {
		return (cssClass != null) ? cssClass : defaultCssClass;
	}

	/**
	 * Writes the attribute unless its value is null.
	 */
	protected void writeAttribute(
			final ResponseWriter writer,
			final String name,
			final Object value,
			final String property)
	throws IOException {
		if (value != null) {
			writer.writeAttribute(name, value, property);
		}
	}

	protected String getChildContainerId(
			final FacesContext context,
			final UIComponent component) {
		return component.getClientId(context) + CHILD_CONTAINER_SUFFIX;
	}

	protected void setUIElementType(
			final UIComponent component,
			final String type) {
		component.getAttributes().put(UI_ELEMENT_TYPE, type);
	}

	/**
	 * Marks the element being written for the client script: its client id and its type.
	 */
	protected void writeJsUiComponent(
			final ResponseWriter writer,
			final FacesContext context,
			final UIComponent component,
			final String type)
	throws IOException {
		writer.writeAttribute("id", component.getClientId(context), "id");
		writeAttribute(writer, "uiType", type, null);
	}

	/**
	 * Returns the events for clientId that were posted back in the queue of ownerClientId.
	 */
	protected List<ClientEvent> getClientSideEvents(
			final FacesContext context,
			final String clientId,
			final String ownerClientId) {
		final List<ClientEvent> events = new ArrayList<ClientEvent>();
		final String queue = (String) context.getExternalContext()
				.getRequestParameterMap().get(ownerClientId + EVENT_QUEUE_SUFFIX);
		if (queue == null) {
			return events;
		}
		final String[] entries = queue.split(";");
		for (int i = 0; i < entries.length; i++) {
			final String[] parts = entries[i].split("\\|");
			if ((parts.length >= 2) && parts[0].equals(clientId)) {
				events.add(new ClientEvent(parts[0], parts[1],
						Arrays.asList(parts).subList(2, parts.length)));
			}
		}
		return events;
	}

	/**
	 * Writes the empty hidden field in which the client script queues the component's events.
	 */
	protected void writeEventQueue(
			final FacesContext context,
			final ResponseWriter writer,
			final UIComponent component)
	throws IOException {
		final String name = component.getClientId(context) + EVENT_QUEUE_SUFFIX;
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("id", name, null);
		writer.writeAttribute("name", name, null);
		writer.writeAttribute("value", "", null);
		writer.endElement("input");
	}

	/**
	 * Writes, once per page, the tags that load the stylesheet and the client script, both served
	 * from the web app's root.
	 */
	protected void writeIgfBootstrap(
			final FacesContext context,
			final ResponseWriter writer,
			final String stylesheet,
			final String javascriptLibrary)
	throws IOException {
		final Map requestMap = context.getExternalContext().getRequestMap();
		if (requestMap.put(BOOTSTRAP_WRITTEN + javascriptLibrary, Boolean.TRUE) != null) {
			return;
		}
		writer.startElement("link", null);
		writer.writeAttribute("rel", "stylesheet", null);
		writer.writeAttribute("type", "text/css", null);
		writer.writeURIAttribute("href", getResourceUrl(context, stylesheet), null);
		writer.endElement("link");
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeURIAttribute("src", getResourceUrl(context, javascriptLibrary), null);
		writer.endElement("script");
	}

	private String getResourceUrl(
			final FacesContext context,
			final String resource) {
		return context.getApplication().getViewHandler()
				.getResourceURL(context, "/" + resource);
	}

	/**
	 * Writes a script element that runs the script once the page has loaded.
	 */
	protected void writeJavascriptEmbededOnLoad(
			final FacesContext context,
			final ResponseWriter writer,
			final String script)
	throws IOException {
		writer.startElement("script", null);
		writer.writeAttribute("type", "text/javascript", null);
		writer.write("window.addEventListener(\"load\", function () { "
				+ script + " }, false);");
		writer.endElement("script");
	}

	/**
	 * Throws a FacesException naming the product unless the licence service grants it.
	 */
	protected void checkLicense(
			final FacesContext context,
			final String productName) {
		if (!LicenseService.isLicensed(productName)) {
			throw new FacesException("No valid licence for " + productName);
		}
	}
}
