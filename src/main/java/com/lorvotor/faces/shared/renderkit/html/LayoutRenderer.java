/*
 * Turns a component's children into markup through the response writer of the given FacesContext.
 * A child whose isRendered is false is skipped, and no empty div is left behind for it.
 */
package com.lorvotor.faces.shared.renderkit.html;

import com.lorvotor.faces.shared.enumeration.Orientation;
import com.lorvotor.faces.shared.helpers.UIComponentHelper;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public final class LayoutRenderer {

	private LayoutRenderer() {
	}

	/**
	 * Renders the rendered children of the component one under another, each in a div of its own.
	 */
	public static void doLayout(
			final Orientation orientation,
			final FacesContext context,
			final UIComponent component)
	throws IOException {
		final ResponseWriter writer = context.getResponseWriter();
		final Iterator children = component.getChildren().iterator();
		while (children.hasNext()) {
			final UIComponent child = (UIComponent) children.next();
			if (child.isRendered()) {
				// The parent, not the child, is passed as the div's component. The child itself is
				// rendered through UIComponentHelper between the start and end tags.
				writer.startElement("div", component);
				UIComponentHelper.renderComponent(context, child);
				writer.endElement("div");
			}
		}
	}
}
