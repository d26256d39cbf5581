/*
 * A JSP tag that stores stackbar attribute values through its setters and copies them onto an
 * HtmlStackbar when the component is configured. The container calls the setters for the
 * attributes present on the page and then setProperties; release clears the stored values. A field
 * left null means its attribute was absent, and the component keeps whatever it already holds.
 * Each stored value is either wrapped as a unified value expression or passed to the component's
 * typed setter as a String.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

/**
 * JSP tag for the stackbar component.
 */
public class StackbarTag extends UnifiedComponentTag {
	/**
	 * Declared as Object, although the setters below only ever assign ValueExpressions.
	 * setProperties inspects the runtime value with isValueExpression before choosing a route.
	 */
	private Object groupCollapsedHoverStyleClass;
	private Object groupCollapsedStyleClass;
	private Object groupContentStyleClass;
	private Object groupExpandedHoverStyleClass;
	private Object groupExpandedStyleClass;
	private Object style;
	private Object styleClass;

	/**
	 * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#getComponentType()
	 */
	public String getComponentType() {
		// Together with getRendererType, this names the component and renderer created for this
		// tag. Both come from HtmlStackbar constants, so the tag and the component agree.
		return HtmlStackbar.COMPONENT_TYPE;
	}

	/**
	 * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#getRendererType()
	 */
	public String getRendererType() {
		return HtmlStackbar.RENDERER_TYPE;
	}

	/**
	 * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#release()
	 */
	public void release() {
		// The base state is released first and then every field is reset. This keeps a pooled tag
		// instance, reused for another occurrence, from carrying over values from an earlier one.
		super.release();
		groupCollapsedHoverStyleClass = null;
		groupCollapsedStyleClass = null;
		groupContentStyleClass = null;
		groupExpandedHoverStyleClass = null;
		groupExpandedStyleClass = null;
		style = null;
		styleClass = null;
	}

	public void setGroupCollapsedHoverStyleClass(ValueExpression newValue) {
		groupCollapsedHoverStyleClass = newValue;
	}

	public void setGroupCollapsedStyleClass(ValueExpression newValue) {
		groupCollapsedStyleClass = newValue;
	}

	public void setGroupContentStyleClass(ValueExpression newValue) {
		groupContentStyleClass = newValue;
	}

	public void setGroupExpandedHoverStyleClass(ValueExpression newValue) {
		groupExpandedHoverStyleClass = newValue;
	}

	public void setGroupExpandedStyleClass(ValueExpression newValue) {
		groupExpandedStyleClass = newValue;
	}

	public void setStyle(ValueExpression newValue) {
		style = newValue;
	}

	public void setStyleClass(ValueExpression newValue) {
		styleClass = newValue;
	}

	/**
	 * @see com.lorvotor.faces.shared.version.UnifiedComponentTag#setProperties(javax.faces.component.UIComponent)
	 */
	protected void setProperties(UIComponent component) {
		// Base properties are applied before the stackbar-specific ones. The cast then requires
		// the created component to be an HtmlStackbar, or a ClassCastException is thrown.
		super.setProperties(component);
		HtmlStackbar targetComponent = (HtmlStackbar) component;
		if (groupCollapsedHoverStyleClass != null) {
			// An expression is wrapped through UnificationHelper with the current FacesContext and
			// stored under the property name. Any other value is cast to String and set directly,
			// which throws ClassCastException for a non-String object.
			if (isValueExpression(groupCollapsedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),
						groupCollapsedHoverStyleClass);
				targetComponent.setUnifiedValueExpression("groupCollapsedHoverStyleClass", expr);
			} else
				targetComponent.setGroupCollapsedHoverStyleClass((String) groupCollapsedHoverStyleClass);
		}
		if (groupCollapsedStyleClass != null) {
			if (isValueExpression(groupCollapsedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),
						groupCollapsedStyleClass);
				targetComponent.setUnifiedValueExpression("groupCollapsedStyleClass", expr);
			} else
				targetComponent.setGroupCollapsedStyleClass((String) groupCollapsedStyleClass);
		}
		if (groupContentStyleClass != null) {
			if (isValueExpression(groupContentStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),
						groupContentStyleClass);
				targetComponent.setUnifiedValueExpression("groupContentStyleClass", expr);
			} else
				targetComponent.setGroupContentStyleClass((String) groupContentStyleClass);
		}
		if (groupExpandedHoverStyleClass != null) {
			if (isValueExpression(groupExpandedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),
						groupExpandedHoverStyleClass);
				targetComponent.setUnifiedValueExpression("groupExpandedHoverStyleClass", expr);
			} else
				targetComponent.setGroupExpandedHoverStyleClass((String) groupExpandedHoverStyleClass);
		}
		if (groupExpandedStyleClass != null) {
			if (isValueExpression(groupExpandedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(),
						groupExpandedStyleClass);
				targetComponent.setUnifiedValueExpression("groupExpandedStyleClass", expr);
			} else
				targetComponent.setGroupExpandedStyleClass((String) groupExpandedStyleClass);
		}
		if (style != null) {
			if (isValueExpression(style)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), style);
				targetComponent.setUnifiedValueExpression("style", expr);
			} else
				targetComponent.setStyle((String) style);
		}
		// The last property applied. Every block reads only its own field, so the order of the
		// blocks does not affect the values set.
		if (styleClass != null) {
			if (isValueExpression(styleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), styleClass);
				targetComponent.setUnifiedValueExpression("styleClass", expr);
			} else
				targetComponent.setStyleClass((String) styleClass);
		}
	}
}
