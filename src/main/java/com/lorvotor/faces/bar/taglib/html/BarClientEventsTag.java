package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * JSP Tag class for {@link HtmlBarClientEvents}.
 * Creates the HTML markup representation of the {@link HtmlBarClientEvents} component after being processed by the JSP container.
 */
public class BarClientEventsTag extends UnifiedComponentTag {

	/**
	 * Each field stays null unless its attribute appears on the tag, and a null field leaves the
	 * component's own value untouched in setProperties. The fields are typed Object because
	 * setProperties accepts either an expression or a plain String here.
	 */
	private Object groupCollapsed;
	private Object groupCollapsing;
	private Object groupExpanded;
	private Object groupExpanding;
	private Object initialize;

	/**
	 * Tells JSF which component to create for this tag; setProperties casts to HtmlBarClientEvents
	 * and relies on this match.
	 */
	public String getComponentType() {
		return HtmlBarClientEvents.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlBarClientEvents.RENDERER_TYPE;
	}

	/**
	 * The container may pool and reuse tag instances, so every attribute field is cleared after
	 * the base state. Otherwise a value from one use would reach a later tag that omits that
	 * attribute.
	 */
	public void release() {
		super.release();

		this.groupCollapsed = null;
		this.groupCollapsing = null;
		this.groupExpanded = null;
		this.groupExpanding = null;
		this.initialize = null;
	}

	/** 
	 * Set the "groupCollapsed" value or value binding expresion.
	 * 
	 * @param newValue String containing the value of the function that is executed after the group collapse animation completes when invoked by the user.
	 *
	 * @jsp.attribute description="String containing the value of the function that is executed after the group collapse animation completes when invoked by the user." required="false" rtexprvalue="true"
	 */
	public void setGroupCollapsed(ValueExpression newValue) {
		this.groupCollapsed = newValue;
	}

	/** 
	 * Set the "groupCollapsing" value or value binding expresion.
	 * 
	 * @param newValue String containing the value of the function that is executed before the group collapse animation begins when invoked by the user.
	 *
	 * @jsp.attribute description="String containing the value of the function that is executed before the group collapse animation begins when invoked by the user." required="false" rtexprvalue="true"
	 */
	public void setGroupCollapsing(ValueExpression newValue) {
		this.groupCollapsing = newValue;
	}

	/** 
	 * Set the "groupExpanded" value or value binding expresion.
	 * 
	 * @param newValue String containing the value of the function that is executed after the group expand animation completes when invoked by the user.
	 *
	 * @jsp.attribute description="String containing the value of the function that is executed after the group expand animation completes when invoked by the user." required="false" rtexprvalue="true"
	 */
	public void setGroupExpanded(ValueExpression newValue) {
		this.groupExpanded = newValue;
	}

	/** 
	 * Set the "groupExpanding" value or value binding expresion.
	 * 
	 * @param newValue String containing the value of the function that is executed before the group expand animation begins when invoked by the user.
	 *
	 * @jsp.attribute description="String containing the value of the function that is executed before the group expand animation begins when invoked by the user." required="false" rtexprvalue="true"
	 */
	public void setGroupExpanding(ValueExpression newValue) {
		this.groupExpanding = newValue;
	}

	/** 
	 * Set the "initialize" value or value binding expresion.
	 * 
	 * @param newValue String containing the name of the function that is invoked after the jQuery.trigger method is called against a component.
	 *
	 * @jsp.attribute description="String containing the name of the function that is invoked after the jQuery.trigger method is called against a component." required="false" rtexprvalue="true"
	 */
	public void setInitialize(ValueExpression newValue) {
		this.initialize = newValue;
	}

	/**
	 * setProperties() initializes the component with the data attributes written in the JSP
	 *
	 * @param component uiComponent
	 */
	protected void setProperties(UIComponent component) {
		// Base class attributes are applied first, then the client event handlers below.
		super.setProperties(component);
		// Throws ClassCastException if the component is not an HtmlBarClientEvents;
		// getComponentType keeps the two in step.
		HtmlBarClientEvents targetComponent = (HtmlBarClientEvents)component;

		if (this.initialize != null)
		{
			// Expressions are stored on the component under the property name, which must match
			// the component's property exactly. They are then evaluated when the component reads
			// them rather than now.
			if (isValueExpression(this.initialize)) {
				targetComponent.setUnifiedValueExpression("initialize", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.initialize));
			}
			else {
				// Any value that is not an expression must be a String, or this cast throws
				// ClassCastException; the same holds for the four handlers below.
				targetComponent.setInitialize((String)this.initialize);
			}
		}
		if (this.groupCollapsing != null)
		{
			if (isValueExpression(this.groupCollapsing)) {
				targetComponent.setUnifiedValueExpression("groupCollapsing", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.groupCollapsing));
			}
			else {
				targetComponent.setGroupCollapsing((String)this.groupCollapsing);
			}
		}
		if (this.groupCollapsed != null)
		{
			if (isValueExpression(this.groupCollapsed)) {
				targetComponent.setUnifiedValueExpression("groupCollapsed", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.groupCollapsed));
			}
			else {
				targetComponent.setGroupCollapsed((String)this.groupCollapsed);
			}
		}
		if (this.groupExpanding != null)
		{
			if (isValueExpression(this.groupExpanding)) {
				targetComponent.setUnifiedValueExpression("groupExpanding", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.groupExpanding));
			}
			else {
				targetComponent.setGroupExpanding((String)this.groupExpanding);
			}
		}
		if (this.groupExpanded != null)
		{
			if (isValueExpression(this.groupExpanded)) {
				targetComponent.setUnifiedValueExpression("groupExpanded", UnificationHelper.createUnifiedValueExpression(getFacesContext(), this.groupExpanded));
			}
			else {
				targetComponent.setGroupExpanded((String)this.groupExpanded);
			}
		}
	}

}
