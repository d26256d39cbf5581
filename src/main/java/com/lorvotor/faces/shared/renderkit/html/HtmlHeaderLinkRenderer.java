package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.component.html.HtmlHeaderLink;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders an HtmlHeaderLink as an "a" element: the icon of its current state, its text and its
 * shortcut. The group's own collapsed class and the hover and expanded classes and icons are
 * written as attributes (dc, hc, edc, ehc, ic, eic, hic) for the client script, which swaps them.
 */
public class HtmlHeaderLinkRenderer extends BaseHtmlRenderer {

	public void encodeBegin(
			final FacesContext context,
			final UIComponent component)
	throws IOException {
		final HtmlHeaderLink link = (HtmlHeaderLink) component;
		final ResponseWriter writer = context.getResponseWriter();

		writer.startElement("a", link);
		writeJsUiComponent(writer, context, link,
				(String) link.getAttributes().get(UI_ELEMENT_TYPE));
		writeAttribute(writer, "class", getCurrentCssClass(link), "styleClass");
		writeAttribute(writer, "style", link.getStyle(), "style");
		writeAttribute(writer, "href", link.getUrl(), "url");
		writeAttribute(writer, "title", link.getTooltip(), "tooltip");
		writeAttribute(writer, "dc", link.getParent().getAttributes().get("styleClass"), null);
		writeAttribute(writer, "hc", link.getHoverStyleClass(), null);
		writeAttribute(writer, "edc", link.getExpandedStyleClass(), null);
		writeAttribute(writer, "ehc", link.getExpandedHoverStyleClass(), null);
		writeAttribute(writer, "ic", link.getIconUrl(), null);
		writeAttribute(writer, "eic", link.getExpandedIconUrl(), null);
		writeAttribute(writer, "hic", link.getHoverIconUrl(), null);

		final String iconUrl = link.isExpanded()
				? link.getExpandedIconUrl() : link.getIconUrl();
		if (iconUrl != null) {
			writer.startElement("img", link);
			writer.writeAttribute("src", iconUrl, null);
			writer.writeAttribute("alt", "", null);
			writer.endElement("img");
		}
		if (link.getValue() != null) {
			writer.writeText(link.getValue(), "value");
		}
		if (link.getShortcut() != null) {
			writer.startElement("span", link);
			writer.writeText(link.getShortcut(), "shortcut");
			writer.endElement("span");
		}
		writer.endElement("a");
	}

	/**
	 * The expanded class when expanded, else the style class, else the default class.
	 */
	protected String getCurrentCssClass(final HtmlHeaderLink link) {
		if (link.isExpanded()) {
			return link.getExpandedStyleClass();
		}
		return getCssClass(link, link.getStyleClass(), link.getDefaultStyleClass());
	}
}
