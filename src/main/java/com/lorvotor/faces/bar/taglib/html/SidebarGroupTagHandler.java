/*
 * Copies the attributes written on a Facelets component tag onto a newly created HtmlSidebarGroup
 * component. The constructor fetches the twelve attribute handles once, and onComponentCreated
 * reads them for each component the handler creates, skipping any attribute the page did not
 * write. Every present attribute goes down one of three paths: kept as a unified value expression,
 * set from its literal text, or evaluated once against the Facelet context and set as a fixed
 * value. Eleven properties are Strings, and expanded is the only one converted to a Boolean.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class SidebarGroupTagHandler extends ComponentHandler {

	private TagAttribute contentStyleClass;
	private TagAttribute expanded;
	private TagAttribute expandedHoverStyleClass;
	private TagAttribute expandedStyleClass;
	private TagAttribute hoverIconUrl;
	private TagAttribute hoverStyleClass;
	private TagAttribute iconUrl;
	private TagAttribute shortcut;
	private TagAttribute style;
	private TagAttribute styleClass;
	private TagAttribute text;
	private TagAttribute tooltip;

	/**
	 * A null from getAttribute marks an attribute absent from the tag, and the null checks in
	 * onComponentCreated rely on it to leave those properties unset by this handler.
	 */
	public SidebarGroupTagHandler(ComponentConfig config) {
		super(config);

		this.contentStyleClass = this.getAttribute("contentStyleClass");
		this.expanded = this.getAttribute("expanded");
		this.expandedHoverStyleClass = this.getAttribute("expandedHoverStyleClass");
		this.expandedStyleClass = this.getAttribute("expandedStyleClass");
		this.hoverIconUrl = this.getAttribute("hoverIconUrl");
		this.hoverStyleClass = this.getAttribute("hoverStyleClass");
		this.iconUrl = this.getAttribute("iconUrl");
		this.shortcut = this.getAttribute("shortcut");
		this.style = this.getAttribute("style");
		this.styleClass = this.getAttribute("styleClass");
		this.text = this.getAttribute("text");
		this.tooltip = this.getAttribute("tooltip");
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

		// A component of any other type makes this cast throw ClassCastException.
		HtmlSidebarGroup targetComponent = (HtmlSidebarGroup)c;

		if (this.contentStyleClass != null)
		{
			// The test runs on getValue(), the unevaluated attribute text, so it decides by how
			// the page wrote the value; when it passes, the expression is stored on the component
			// instead of a value.
			if (UnifiedComponentTag.isValueExpression(this.contentStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("contentStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.contentStyleClass.getValue()));
			}
			else if (this.contentStyleClass.isLiteral()) {
				// isLiteral() is true only when the text contains no EL, so the setter receives
				// exactly what the page wrote.
				targetComponent.setContentStyleClass(this.contentStyleClass.getValue());
			}
			else {
				// Reached when the text holds EL that isValueExpression turned down; getObject
				// evaluates it once here, so the property keeps this result and does not follow
				// later changes to the referenced data.
				Object o = this.contentStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setContentStyleClass((String) o);
				}
				else {
					// A null result fails the instanceof test and lands here, where the attribute
					// is evaluated a second time and null is passed to the setter; a result of any
					// other non-String type makes this cast throw ClassCastException.
					targetComponent.setContentStyleClass((String)this.contentStyleClass.getObject(ctx));
				}
			}
		}
		if (this.expanded != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.expanded.getValue())) {
				// As with the String properties, an accepted expression is stored unevaluated, so
				// no Boolean conversion happens in this handler on that path.
				targetComponent.setUnifiedValueExpression("expanded", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.expanded.getValue()));
			}
			else if (this.expanded.isLiteral()) {
				// Boolean.valueOf ignores case and accepts only "true": expanded="TRUE" gives
				// true, while "yes" or "1" give false.
				targetComponent.setExpanded(Boolean.valueOf(this.expanded.getValue()));
			}
			else {
				// An evaluated Boolean is passed through as is; anything else must be a String and
				// is parsed the same way as a literal.
				Object o = this.expanded.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setExpanded((Boolean) o);
				}
				else {
					// A null result also reaches this line and Boolean.valueOf(null) yields false,
					// but a non-String, non-Boolean result such as an Integer throws
					// ClassCastException on the cast.
					targetComponent.setExpanded(Boolean.valueOf((String)this.expanded.getObject(ctx)));
				}
			}
		}
		// From here on each String property repeats the contentStyleClass pattern; only the
		// property name passed to setUnifiedValueExpression and the setter differ, and the two
		// must stay in step.
		if (this.expandedHoverStyleClass != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.expandedHoverStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("expandedHoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.expandedHoverStyleClass.getValue()));
			}
			else if (this.expandedHoverStyleClass.isLiteral()) {
				targetComponent.setExpandedHoverStyleClass(this.expandedHoverStyleClass.getValue());
			}
			else {
				Object o = this.expandedHoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setExpandedHoverStyleClass((String) o);
				}
				else {
					targetComponent.setExpandedHoverStyleClass((String)this.expandedHoverStyleClass.getObject(ctx));
				}
			}
		}
		if (this.expandedStyleClass != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.expandedStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("expandedStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.expandedStyleClass.getValue()));
			}
			else if (this.expandedStyleClass.isLiteral()) {
				targetComponent.setExpandedStyleClass(this.expandedStyleClass.getValue());
			}
			else {
				Object o = this.expandedStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setExpandedStyleClass((String) o);
				}
				else {
					targetComponent.setExpandedStyleClass((String)this.expandedStyleClass.getObject(ctx));
				}
			}
		}
		// hoverIconUrl and iconUrl are set independently; this handler does not fall back from one
		// to the other when only one is written.
		if (this.hoverIconUrl != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.hoverIconUrl.getValue())) {
				targetComponent.setUnifiedValueExpression("hoverIconUrl", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.hoverIconUrl.getValue()));
			}
			else if (this.hoverIconUrl.isLiteral()) {
				targetComponent.setHoverIconUrl(this.hoverIconUrl.getValue());
			}
			else {
				Object o = this.hoverIconUrl.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setHoverIconUrl((String) o);
				}
				else {
					targetComponent.setHoverIconUrl((String)this.hoverIconUrl.getObject(ctx));
				}
			}
		}
		if (this.hoverStyleClass != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.hoverStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("hoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.hoverStyleClass.getValue()));
			}
			else if (this.hoverStyleClass.isLiteral()) {
				targetComponent.setHoverStyleClass(this.hoverStyleClass.getValue());
			}
			else {
				Object o = this.hoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setHoverStyleClass((String) o);
				}
				else {
					targetComponent.setHoverStyleClass((String)this.hoverStyleClass.getObject(ctx));
				}
			}
		}
		if (this.iconUrl != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.iconUrl.getValue())) {
				targetComponent.setUnifiedValueExpression("iconUrl", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.iconUrl.getValue()));
			}
			else if (this.iconUrl.isLiteral()) {
				targetComponent.setIconUrl(this.iconUrl.getValue());
			}
			else {
				Object o = this.iconUrl.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setIconUrl((String) o);
				}
				else {
					targetComponent.setIconUrl((String)this.iconUrl.getObject(ctx));
				}
			}
		}
		if (this.shortcut != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.shortcut.getValue())) {
				targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.shortcut.getValue()));
			}
			else if (this.shortcut.isLiteral()) {
				targetComponent.setShortcut(this.shortcut.getValue());
			}
			else {
				Object o = this.shortcut.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setShortcut((String) o);
				}
				else {
					targetComponent.setShortcut((String)this.shortcut.getObject(ctx));
				}
			}
		}
		// style is handled as an opaque String like the class properties; nothing here parses it
		// or merges it with styleClass.
		if (this.style != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.style.getValue())) {
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.style.getValue()));
			}
			else if (this.style.isLiteral()) {
				targetComponent.setStyle(this.style.getValue());
			}
			else {
				Object o = this.style.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyle((String) o);
				}
				else {
					targetComponent.setStyle((String)this.style.getObject(ctx));
				}
			}
		}
		if (this.styleClass != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.styleClass.getValue()));
			}
			else if (this.styleClass.isLiteral()) {
				targetComponent.setStyleClass(this.styleClass.getValue());
			}
			else {
				Object o = this.styleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyleClass((String) o);
				}
				else {
					targetComponent.setStyleClass((String)this.styleClass.getObject(ctx));
				}
			}
		}
		// For text, the evaluated branch fixes the label at creation time, whereas an accepted
		// expression leaves the component holding the expression itself.
		if (this.text != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.text.getValue())) {
				targetComponent.setUnifiedValueExpression("text", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.text.getValue()));
			}
			else if (this.text.isLiteral()) {
				targetComponent.setText(this.text.getValue());
			}
			else {
				Object o = this.text.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setText((String) o);
				}
				else {
					targetComponent.setText((String)this.text.getObject(ctx));
				}
			}
		}
		if (this.tooltip != null)
		{
			if (UnifiedComponentTag.isValueExpression(this.tooltip.getValue())) {
				targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), this.tooltip.getValue()));
			}
			else if (this.tooltip.isLiteral()) {
				targetComponent.setTooltip(this.tooltip.getValue());
			}
			else {
				Object o = this.tooltip.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setTooltip((String) o);
				}
				else {
					// As in every other String block, this path evaluates the attribute a second
					// time before the cast.
					targetComponent.setTooltip((String)this.tooltip.getObject(ctx));
				}
			}
		}
	}
}
