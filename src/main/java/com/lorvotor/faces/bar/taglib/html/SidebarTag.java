/*
 * Copies seven appearance attributes from a JSF component tag onto an HtmlSidebar component. The
 * container calls the setters for the attributes written on the tag. The superclass then creates
 * the component and calls setProperties, which moves each stored value across. release clears the
 * stored values. Each attribute is either bound as a unified value expression under its property
 * name, or set as a fixed string, depending on what isValueExpression reports for the stored
 * object.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class SidebarTag extends UnifiedComponentTag {

	/**
	 * Each field holds exactly what its setter received, or null when the tag omitted the
	 * attribute; a null field makes setProperties leave that component property untouched.
	 */
	private Object groupCollapsedHoverStyleClass;
	private Object groupCollapsedStyleClass;
	private Object groupContentStyleClass;
	private Object groupExpandedHoverStyleClass;
	private Object groupExpandedStyleClass;
	private Object style;
	private Object styleClass;

	/**
	 * The superclass uses this type to create the HtmlSidebar that setProperties later casts to,
	 * and getRendererType supplies the matching renderer.
	 */
	public String getComponentType() {
		return HtmlSidebar.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlSidebar.RENDERER_TYPE;
	}

	/**
	 * Every field is nulled after the superclass cleanup so a reused tag instance cannot carry an
	 * attribute from one use into the next.
	 */
	public void release() {
		super.release();

		groupCollapsedHoverStyleClass = null;
		groupCollapsedStyleClass = null;
		groupContentStyleClass = null;
		groupExpandedHoverStyleClass = null;
		groupExpandedStyleClass = null;
		style = null;
		styleClass = null;
	}

	/**
	 * Setters only store the expression unevaluated; conversion and binding happen in
	 * setProperties.
	 */
	public void setGroupCollapsedHoverStyleClass(ValueExpression newValue) {
		this.groupCollapsedHoverStyleClass = newValue;
	}

	public void setGroupCollapsedStyleClass(ValueExpression newValue) {
		this.groupCollapsedStyleClass = newValue;
	}

	public void setGroupContentStyleClass(ValueExpression newValue) {
		this.groupContentStyleClass = newValue;
	}

	public void setGroupExpandedHoverStyleClass(ValueExpression newValue) {
		this.groupExpandedHoverStyleClass = newValue;
	}

	public void setGroupExpandedStyleClass(ValueExpression newValue) {
		this.groupExpandedStyleClass = newValue;
	}

	public void setStyle(ValueExpression newValue) {
		this.style = newValue;
	}

	public void setStyleClass(ValueExpression newValue) {
		this.styleClass = newValue;
	}

	/**
	 * super.setProperties runs first so inherited attributes are applied before the
	 * sidebar-specific ones. The cast relies on the component having been created from
	 * getComponentType.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlSidebar targetComponent = (HtmlSidebar)component;

		if (this.groupCollapsedHoverStyleClass != null) {
			// An expression is bound rather than evaluated here, so the component resolves it
			// whenever it reads the property, not once at tag time.
			if (isValueExpression(this.groupCollapsedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupCollapsedHoverStyleClass);
				// The key string must match the HtmlSidebar property name, or the binding lands on
				// a name the component never reads.
				targetComponent.setUnifiedValueExpression("groupCollapsedHoverStyleClass",expr);
			} else {
				// In the non-expression branch the stored object is cast to String and set as a
				// fixed value.
				targetComponent.setGroupCollapsedHoverStyleClass((String) this.groupCollapsedHoverStyleClass);
			}
		}

		if (this.groupCollapsedStyleClass != null) {
			if (isValueExpression(this.groupCollapsedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupCollapsedStyleClass);
				targetComponent.setUnifiedValueExpression("groupCollapsedStyleClass",expr);
			} else {
				targetComponent.setGroupCollapsedStyleClass((String) this.groupCollapsedStyleClass);
			}
		}

		if (this.groupContentStyleClass != null) {
			if (isValueExpression(this.groupContentStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupContentStyleClass);
				targetComponent.setUnifiedValueExpression("groupContentStyleClass",expr);
			} else {
				targetComponent.setGroupContentStyleClass((String) this.groupContentStyleClass);
			}
		}

		if (this.groupExpandedHoverStyleClass != null) {
			if (isValueExpression(this.groupExpandedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupExpandedHoverStyleClass);
				targetComponent.setUnifiedValueExpression("groupExpandedHoverStyleClass",expr);
			} else {
				targetComponent.setGroupExpandedHoverStyleClass((String) this.groupExpandedHoverStyleClass);
			}
		}

		if (this.groupExpandedStyleClass != null) {
			if (isValueExpression(this.groupExpandedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), groupExpandedStyleClass);
				targetComponent.setUnifiedValueExpression("groupExpandedStyleClass",expr);
			} else {
				targetComponent.setGroupExpandedStyleClass((String) this.groupExpandedStyleClass);
			}
		}

		// style and styleClass follow the same null, expression or fixed-string rule as the group
		// classes above.
		if (this.style != null) {
			if (isValueExpression(this.style)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), style);
				targetComponent.setUnifiedValueExpression("style",expr);
			} else {
				targetComponent.setStyle((String) this.style);
			}
		}

		if (this.styleClass != null) {
			if (isValueExpression(this.styleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass);
				targetComponent.setUnifiedValueExpression("styleClass",expr);
			} else {
				targetComponent.setStyleClass((String) this.styleClass);
			}
		}
	}
}
