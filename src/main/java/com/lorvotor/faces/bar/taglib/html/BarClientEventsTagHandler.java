/*
 * Copies the attributes written on a Facelets component tag onto a newly created
 * HtmlBarClientEvents component. The constructor looks up each of the five attributes once per
 * handler, and onComponentCreated reads those stored TagAttribute objects for every component the
 * handler builds. Each attribute present on the tag either becomes a unified value expression
 * stored on the component under its property name, or is reduced to a String and handed to the
 * matching setter.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class BarClientEventsTagHandler extends ComponentHandler {

	private TagAttribute groupCollapsed;
	private TagAttribute groupCollapsing;
	private TagAttribute groupExpanded;
	private TagAttribute groupExpanding;
	private TagAttribute initialize;

	/**
	 * getAttribute yields null for an attribute the page leaves out, so a null field later means
	 * this handler leaves that property untouched on the component.
	 */
	public BarClientEventsTagHandler(ComponentConfig config) {
		super(config);

		this.groupCollapsed = this.getAttribute("groupCollapsed");
		this.groupCollapsing = this.getAttribute("groupCollapsing");
		this.groupExpanded = this.getAttribute("groupExpanded");
		this.groupExpanding = this.getAttribute("groupExpanding");
		this.initialize = this.getAttribute("initialize");
	}

	/**
	 * onComponentCreated() runs when a new component was created.
	 *
	 * @param ctx facelet context
	 * @param c corresponding component
	 * @param parent parent component
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent c,
			UIComponent parent) {

		// The cast throws ClassCastException if this handler is bound to a tag whose component is
		// not an HtmlBarClientEvents.
		HtmlBarClientEvents targetComponent = (HtmlBarClientEvents)c;

		if (this.groupCollapsed != null)
		{
			// The raw attribute text decides the branch; text that is not an expression goes to
			// the setter as written, or evaluated once when it holds ${...}.
			if (UnifiedComponentTag.isValueExpression(this.groupCollapsed.getValue())) {
				// The raw attribute text, not an evaluated result, is what the unified expression
				// is built from.
				targetComponent.setUnifiedValueExpression("groupCollapsed", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.groupCollapsed.getValue()));
			}
			else {
				// getValue(ctx) evaluates any EL against the Facelet context and coerces the
				// result to a String, so a number or other object arrives as its text.
				targetComponent.setGroupCollapsed(this.groupCollapsed.getValue(ctx));
			}
		}
		if (this.groupCollapsing != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.groupCollapsing.getValue())) {
				targetComponent.setUnifiedValueExpression("groupCollapsing", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.groupCollapsing.getValue()));
			}
			else {
				targetComponent.setGroupCollapsing(this.groupCollapsing.getValue(ctx));
			}
		}
		if (this.groupExpanded != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.groupExpanded.getValue())) {
				targetComponent.setUnifiedValueExpression("groupExpanded", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.groupExpanded.getValue()));
			}
			else {
				targetComponent.setGroupExpanded(this.groupExpanded.getValue(ctx));
			}
		}
		if (this.groupExpanding != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.groupExpanding.getValue())) {
				targetComponent.setUnifiedValueExpression("groupExpanding", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.groupExpanding.getValue()));
			}
			else {
				targetComponent.setGroupExpanding(this.groupExpanding.getValue(ctx));
			}
		}
		if (this.initialize != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.initialize.getValue())) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.initialize.getValue()));
			}
			else {
				targetComponent.setInitialize(this.initialize.getValue(ctx));
			}
		}
	}
}
