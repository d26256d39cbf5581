package com.lorvotor.faces.shared.renderkit.html;

public final class StyleRenderer {

	private static final String SCROLLABLE = "overflow: auto";

	private StyleRenderer() {
	}

	/**
	 * Returns the style with what makes the element scroll its overflow; never null, since
	 * callers append to it.
	 */
	public static String getScrollableStyle(final String style) {
		return (style == null) ? SCROLLABLE : style + "; " + SCROLLABLE;
	}
}
