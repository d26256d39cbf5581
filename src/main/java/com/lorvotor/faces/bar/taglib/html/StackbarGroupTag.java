/*
 * Transfers thirteen stackbar group attributes from a JSF component tag onto an HtmlStackbarGroup.
 * The container calls the setters, then the superclass creates the component and calls
 * setProperties, and release clears all fields for the next use. Twelve attributes are handled as
 * strings. Each is bound as a unified value expression when isValueExpression reports one, and
 * otherwise set as a fixed string. expanded is converted to a Boolean, and a literal expression
 * for it is parsed immediately instead of being bound.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class StackbarGroupTag extends UnifiedComponentTag {

	private Object contentStyleClass;
	/**
	 * The only attribute whose component setter takes a Boolean rather than a String;
	 * setProperties gives it its own branch.
	 */
	private Object expanded;
	private Object expandedHoverStyleClass;
	private Object expandedStyleClass;
	private Object hoverIconUrl;
	private Object hoverStyleClass;
	private Object iconUrl;
	private Object expandedIconUrl;
	private Object shortcut;
	private Object style;
	private Object styleClass;
	private Object text;
	private Object tooltip;

	/**
	 * Determines the component class the superclass instantiates, which setProperties then casts
	 * to HtmlStackbarGroup.
	 */
	public String getComponentType() {
		return HtmlStackbarGroup.COMPONENT_TYPE;
	}

	public String getRendererType() {
		return HtmlStackbarGroup.RENDERER_TYPE;
	}

	/**
	 * All thirteen fields are nulled after the superclass cleanup so no attribute leaks into a
	 * later reuse of this tag instance.
	 */
	public void release() {
		super.release();

		contentStyleClass = null;
		expanded = null;
		expandedHoverStyleClass = null;
		expandedStyleClass = null;
		hoverIconUrl = null;
		hoverStyleClass = null;
		iconUrl = null;
		expandedIconUrl = null;
		shortcut = null;
		style = null;
		styleClass = null;
		text = null;
		tooltip = null;
	}

	/**
	 * Setters store the expression unevaluated; setProperties decides whether to bind it or
	 * convert it.
	 */
	public void setContentStyleClass(ValueExpression newValue) {
		this.contentStyleClass = newValue;
	}

	public void setExpanded(ValueExpression newValue) {
		this.expanded = newValue;
	}

	public void setExpandedHoverStyleClass(ValueExpression newValue) {
		this.expandedHoverStyleClass = newValue;
	}

	public void setExpandedStyleClass(ValueExpression newValue) {
		this.expandedStyleClass = newValue;
	}

	public void setHoverIconUrl(ValueExpression newValue) {
		this.hoverIconUrl = newValue;
	}

	public void setHoverStyleClass(ValueExpression newValue) {
		this.hoverStyleClass = newValue;
	}

	public void setIconUrl(ValueExpression newValue) {
		this.iconUrl = newValue;
	}
	
	/**
	 * Behaves like the other setters despite its differently named parameter.
	 */
	public void setExpandedIconUrl(ValueExpression expandedIconUrl) {
		this.expandedIconUrl = expandedIconUrl;
	}

	public void setShortcut(ValueExpression newValue) {
		this.shortcut = newValue;
	}

	public void setStyle(ValueExpression newValue) {
		this.style = newValue;
	}

	public void setStyleClass(ValueExpression newValue) {
		this.styleClass = newValue;
	}

	public void setText(ValueExpression newValue) {
		this.text = newValue;
	}

	public void setTooltip(ValueExpression newValue) {
		this.tooltip = newValue;
	}

	/**
	 * Inherited attributes are applied first by super.setProperties; each block below then skips
	 * when its field is null.
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		HtmlStackbarGroup targetComponent = (HtmlStackbarGroup)component;

		if (this.contentStyleClass != null) {
			if (isValueExpression(this.contentStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), contentStyleClass);
				targetComponent.setUnifiedValueExpression("contentStyleClass",expr);
			} else {
				targetComponent.setContentStyleClass((String) this.contentStyleClass);
			}
		}

		if (this.expanded != null) {
			// A non-literal expression for expanded is bound so the group's state can follow the
			// model when the component reads it.
			if (isValueExpression(this.expanded)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), expanded);
				if (!expr.isLiteral()) {
					targetComponent.setUnifiedValueExpression("expanded", expr);
				} else {
					targetComponent.setExpanded(Boolean.valueOf(expr.getExpressionString()));
				}
			} else {
				// The non-expression branch parses the stored string the same way, so any text
				// other than a case-insensitive "true" sets expanded to false.
				targetComponent.setExpanded(Boolean.valueOf((String) this.expanded));
			}
		}

		// The remaining string attributes share one rule: bind under the property name when
		// isValueExpression reports an expression, otherwise cast to String and set directly.
		if (this.expandedHoverStyleClass != null) {
			if (isValueExpression(this.expandedHoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), expandedHoverStyleClass);
				targetComponent.setUnifiedValueExpression("expandedHoverStyleClass",expr);
			} else {
				targetComponent.setExpandedHoverStyleClass((String) this.expandedHoverStyleClass);
			}
		}

		if (this.expandedStyleClass != null) {
			if (isValueExpression(this.expandedStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), expandedStyleClass);
				targetComponent.setUnifiedValueExpression("expandedStyleClass",expr);
			} else {
				targetComponent.setExpandedStyleClass((String) this.expandedStyleClass);
			}
		}

		if (this.hoverIconUrl != null) {
			if (isValueExpression(this.hoverIconUrl)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), hoverIconUrl);
				targetComponent.setUnifiedValueExpression("hoverIconUrl",expr);
			} else {
				targetComponent.setHoverIconUrl((String) this.hoverIconUrl);
			}
		}

		if (this.hoverStyleClass != null) {
			if (isValueExpression(this.hoverStyleClass)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), hoverStyleClass);
				targetComponent.setUnifiedValueExpression("hoverStyleClass",expr);
			} else {
				targetComponent.setHoverStyleClass((String) this.hoverStyleClass);
			}
		}

		if (this.iconUrl != null) {
			if (isValueExpression(this.iconUrl)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), iconUrl);
				targetComponent.setUnifiedValueExpression("iconUrl",expr);
			} else {
				targetComponent.setIconUrl((String) this.iconUrl);
			}
		}

		// expandedIconUrl is keyed as "expandedIconUrl" and is set independently of iconUrl and
		// hoverIconUrl.
		if (this.expandedIconUrl != null) {
			if (isValueExpression(this.expandedIconUrl)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), expandedIconUrl);
				targetComponent.setUnifiedValueExpression("expandedIconUrl",expr);
			} else {
				targetComponent.setExpandedIconUrl((String) this.expandedIconUrl);
			}
		}

		if (this.shortcut != null) {
			if (isValueExpression(this.shortcut)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), shortcut);
				targetComponent.setUnifiedValueExpression("shortcut",expr);
			} else {
				targetComponent.setShortcut((String) this.shortcut);
			}
		}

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

		// text and tooltip follow the same rule.
		if (this.text != null) {
			if (isValueExpression(this.text)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), text);
				targetComponent.setUnifiedValueExpression("text",expr);
			} else {
				targetComponent.setText((String) this.text);
			}
		}

		if (this.tooltip != null) {
			if (isValueExpression(this.tooltip)) {
				UnifiedValueExpression expr = UnificationHelper.createUnifiedValueExpression(getFacesContext(), tooltip);
				targetComponent.setUnifiedValueExpression("tooltip",expr);
			} else {
				targetComponent.setTooltip((String) this.tooltip);
			}
		}
	}
}
