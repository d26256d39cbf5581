package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * JSP Tag class for {@link HtmlSidebarGroup}.
 * Creates the HTML markup representation of the {@link HtmlSidebarGroup} component after being processed by the JSP container.
 */
public class SidebarGroupTag extends UnifiedComponentTag {

	/**
	 * Each field is null until its attribute is set and stays null when the attribute is omitted,
	 * so setProperties leaves that component property at its default. Object typing lets a field
	 * carry either an expression or a plain String, and setProperties tells them apart.
	 */
	private Object contentStyleClass;
	private Object expanded;
	private Object expandedHoverStyleClass;
	private Object expandedStyleClass;
	private Object hoverIconUrl;
	private Object hoverStyleClass;
	private Object iconUrl;
	private Object shortcut;
	private Object style;
	private Object styleClass;
	private Object text;
	private Object tooltip;

	/**
	 * The component created for this tag must be an HtmlSidebarGroup, since setProperties casts to
	 * it.
	 */
	public String getComponentType() {
		return HtmlSidebarGroup.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlSidebarGroup.RENDERER_TYPE;
	}

	/**
	 * Tag instances may be pooled and reused by the container. Clearing every field keeps a value
	 * set on one use from carrying over to a later tag that omits the attribute, so a new
	 * attribute needs a line here as well.
	 */
	public void release() {
		super.release();

		this.contentStyleClass = null;
		this.expanded = null;
		this.expandedHoverStyleClass = null;
		this.expandedStyleClass = null;
		this.hoverIconUrl = null;
		this.hoverStyleClass = null;
		this.iconUrl = null;
		this.shortcut = null;
		this.style = null;
		this.styleClass = null;
		this.text = null;
		this.tooltip = null;
	}

	/** 
	 * Set the "contentStyleClass" value or value binding expresion.
	 * 
	 * @param newValue String containing the CSS class used to style the widget's content area of the group.
	 *
	 * @jsp.attribute description="String containing the CSS class used to style the widget's content area of the group." required="false" rtexprvalue="true"
	 */
	public void setContentStyleClass(ValueExpression newValue) {
		this.contentStyleClass = newValue;
	}

	/** 
	 * Set the "expanded" value or value binding expresion.
	 * 
	 * @param newValue String that if true indicates if the sidebar widget group is expanded.
	 *
	 * @jsp.attribute description="String that if true indicates if the sidebar widget group is expanded." required="false" rtexprvalue="true"
	 */
	public void setExpanded(ValueExpression newValue) {
		this.expanded = newValue;
	}

	/** 
	 * Set the "expandedHoverStyleClass" value or value binding expresion.
	 * 
	 * @param newValue String containing the CSS class used to style the widget's when it is expanded and moused over.
	 *
	 * @jsp.attribute description="String containing the CSS class used to style the widget's when it is expanded and moused over." required="false" rtexprvalue="true"
	 */
	public void setExpandedHoverStyleClass(ValueExpression newValue) {
		this.expandedHoverStyleClass = newValue;
	}

	/** 
	 * Set the "expandedStyleClass" value or value binding expresion.
	 * 
	 * @param newValue String containing the CSS class used to style the widget when it is expanded.
	 *
	 * @jsp.attribute description="String containing the CSS class used to style the widget when it is expanded." required="false" rtexprvalue="true"
	 */
	public void setExpandedStyleClass(ValueExpression newValue) {
		this.expandedStyleClass = newValue;
	}

	/** 
	 * Set the "hoverIconUrl" value or value binding expresion.
	 * 
	 * @param newValue String containing the hover icon URL.
	 *
	 * @jsp.attribute description="String containing the hover icon URL." required="false" rtexprvalue="true"
	 */
	public void setHoverIconUrl(ValueExpression newValue) {
		this.hoverIconUrl = newValue;
	}

	/** 
	 * Set the "hoverStyleClass" value or value binding expresion.
	 * 
	 * @param newValue String containing the CSS class used to style the widget when it is moused over.
	 *
	 * @jsp.attribute description="String containing the CSS class used to style the widget when it is moused over." required="false" rtexprvalue="true"
	 */
	public void setHoverStyleClass(ValueExpression newValue) {
		this.hoverStyleClass = newValue;
	}

	/** 
	 * Set the "iconUrl" value or value binding expresion.
	 * 
	 * @param newValue String containing the icon URL.
	 *
	 * @jsp.attribute description="String containing the icon URL." required="false" rtexprvalue="true"
	 */
	public void setIconUrl(ValueExpression newValue) {
		this.iconUrl = newValue;
	}

	/** 
	 * Set the "shortcut" value or value binding expresion.
	 * 
	 * @param newValue String containing the shortcut text that can be displayed next to the label text when the group is collapsed.
	 *
	 * @jsp.attribute description="String containing the shortcut text that can be displayed next to the label text when the group is collapsed." required="false" rtexprvalue="true"
	 */
	public void setShortcut(ValueExpression newValue) {
		this.shortcut = newValue;
	}

	/** 
	 * Set the "style" value or value binding expresion.
	 * 
	 * @param newValue Styling expression for the widget.
	 *
	 * @jsp.attribute description="Styling expression for the widget." required="false" rtexprvalue="true"
	 */
	public void setStyle(ValueExpression newValue) {
		this.style = newValue;
	}

	/** 
	 * Set the "styleClass" value or value binding expresion.
	 * 
	 * @param newValue Style class for the widget.
	 *
	 * @jsp.attribute description="Style class for the widget." required="false" rtexprvalue="true"
	 */
	public void setStyleClass(ValueExpression newValue) {
		this.styleClass = newValue;
	}

	/** 
	 * Set the "text" value or value binding expresion.
	 * 
	 * @param newValue String containing the label text displayed for the group.
	 *
	 * @jsp.attribute description="String containing the label text displayed for the group." required="false" rtexprvalue="true"
	 */
	public void setText(ValueExpression newValue) {
		this.text = newValue;
	}

	/** 
	 * Set the "tooltip" value or value binding expresion.
	 * 
	 * @param newValue String containing the tooltip text that will be displayed when the group is hovered.
	 *
	 * @jsp.attribute description="String containing the tooltip text that will be displayed when the group is hovered." required="false" rtexprvalue="true"
	 */
	public void setTooltip(ValueExpression newValue) {
		this.tooltip = newValue;
	}

	/**
	 * setProperties() initializes the component with the data attributes written in the JSP
	 *
	 * @param component uiComponent
	 */
	protected void setProperties(UIComponent component) {
		// Base class attributes are applied before the group's own properties.
		super.setProperties(component);
		// Throws ClassCastException for any other component type; getComponentType keeps them in
		// step.
		HtmlSidebarGroup targetComponent = (HtmlSidebarGroup)component;

		if (this.contentStyleClass != null)
		{
			// Text properties keep even a literal expression as an expression, stored under the
			// property name. That name must match the component's property for the binding to be
			// found.
			if (isValueExpression(this.contentStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.contentStyleClass);
				targetComponent.setUnifiedValueExpression("contentStyleClass", expr);
			}
			else {
				// A value that is not an expression must be a String, or this cast throws
				// ClassCastException.
				targetComponent.setContentStyleClass((String)this.contentStyleClass);
			}
		}
		if (this.expanded != null)
		{
			// expanded is the only boolean property, so it is the only one that unwraps a literal
			// expression instead of storing it.
			if (isValueExpression(this.expanded)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.expanded);
				// A non-literal expression, such as one that refers to a bean property, is kept so
				// it is evaluated whenever the component reads it.
				if (!expr.isLiteral()) {
					targetComponent.setUnifiedValueExpression("expanded", expr);
				}
				else {
					// The literal text is parsed now. Boolean.valueOf gives true only for "true"
					// in any letter case, so "TRUE" yields true while "yes" or "1" yield false.
					targetComponent.setExpanded(Boolean.valueOf(expr.getExpressionString()));
				}
			}
			else {
				// Plain text follows the same parsing rule; a value that is not a String throws
				// ClassCastException.
				targetComponent.setExpanded(Boolean.valueOf((String) this.expanded));
			}
		}
		// The remaining properties are all text and follow the same two branches as
		// contentStyleClass.
		if (this.expandedHoverStyleClass != null)
		{
			if (isValueExpression(this.expandedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.expandedHoverStyleClass);
				targetComponent.setUnifiedValueExpression("expandedHoverStyleClass", expr);
			}
			else {
				targetComponent.setExpandedHoverStyleClass((String)this.expandedHoverStyleClass);
			}
		}
		if (this.expandedStyleClass != null)
		{
			if (isValueExpression(this.expandedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.expandedStyleClass);
				targetComponent.setUnifiedValueExpression("expandedStyleClass", expr);
			}
			else {
				targetComponent.setExpandedStyleClass((String)this.expandedStyleClass);
			}
		}
		if (this.hoverIconUrl != null)
		{
			if (isValueExpression(this.hoverIconUrl)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.hoverIconUrl);
				targetComponent.setUnifiedValueExpression("hoverIconUrl", expr);
			}
			else {
				targetComponent.setHoverIconUrl((String)this.hoverIconUrl);
			}
		}
		if (this.hoverStyleClass != null)
		{
			if (isValueExpression(this.hoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.hoverStyleClass);
				targetComponent.setUnifiedValueExpression("hoverStyleClass", expr);
			}
			else {
				targetComponent.setHoverStyleClass((String)this.hoverStyleClass);
			}
		}
		if (this.iconUrl != null)
		{
			if (isValueExpression(this.iconUrl)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.iconUrl);
				targetComponent.setUnifiedValueExpression("iconUrl", expr);
			}
			else {
				targetComponent.setIconUrl((String)this.iconUrl);
			}
		}
		if (this.shortcut != null)
		{
			if (isValueExpression(this.shortcut)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.shortcut);
				targetComponent.setUnifiedValueExpression("shortcut", expr);
			}
			else {
				targetComponent.setShortcut((String)this.shortcut);
			}
		}
		if (this.style != null)
		{
			if (isValueExpression(this.style)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.style);
				targetComponent.setUnifiedValueExpression("style", expr);
			}
			else {
				targetComponent.setStyle((String)this.style);
			}
		}
		if (this.styleClass != null)
		{
			if (isValueExpression(this.styleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.styleClass);
				targetComponent.setUnifiedValueExpression("styleClass", expr);
			}
			else {
				targetComponent.setStyleClass((String)this.styleClass);
			}
		}
		if (this.text != null)
		{
			if (isValueExpression(this.text)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.text);
				targetComponent.setUnifiedValueExpression("text", expr);
			}
			else {
				targetComponent.setText((String)this.text);
			}
		}
		if (this.tooltip != null)
		{
			if (isValueExpression(this.tooltip)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.tooltip);
				targetComponent.setUnifiedValueExpression("tooltip", expr);
			}
			else {
				targetComponent.setTooltip((String)this.tooltip);
			}
		}
	}

}
