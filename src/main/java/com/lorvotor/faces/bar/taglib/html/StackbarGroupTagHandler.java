/*
 * Applies the attributes written on a Facelets stackbar-group tag to the HtmlStackbarGroup
 * component that the tag creates. Each field holds the TagAttribute for one property, or null when
 * the page omits that attribute. The ComponentHandler base calls onComponentCreated once the
 * component exists, and the fields are handled in a fixed order. For each attribute that is
 * present, one of three routes is taken: store a unified value expression, pass the literal text,
 * or evaluate the attribute now and hand the result to the typed setter. No state is shared
 * between attributes, so each property is set independently of the others.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * Facelets tag handler for a group within the stackbar component.
 */
public class StackbarGroupTagHandler extends ComponentHandler {
	/**
	 * Field initializers run after super(config) returns, so getAttribute can already read the tag
	 * that the base constructor stored. An attribute absent from the page yields null, and its
	 * property is then left untouched on the component.
	 */
	private TagAttribute contentStyleClass = getAttribute("contentStyleClass");
	private TagAttribute expanded = getAttribute("expanded");
	private TagAttribute expandedHoverStyleClass = getAttribute("expandedHoverStyleClass");
	private TagAttribute expandedStyleClass = getAttribute("expandedStyleClass");
	private TagAttribute hoverIconUrl = getAttribute("hoverIconUrl");
	private TagAttribute hoverStyleClass = getAttribute("hoverStyleClass");
	private TagAttribute iconUrl = getAttribute("iconUrl");
	private TagAttribute expandedIconUrl = getAttribute("expandedIconUrl");
	private TagAttribute shortcut = getAttribute("shortcut");
	private TagAttribute style = getAttribute("style");
	private TagAttribute styleClass = getAttribute("styleClass");
	private TagAttribute text = getAttribute("text");
	private TagAttribute tooltip = getAttribute("tooltip");

	/**
	 * StackbarGroupTagHandler Constructor
 	 * <p>Retrieves tag attributes for processing
	 *
	 * @param config {@link ComponentConfig} used by superclass
	 */
	public StackbarGroupTagHandler(ComponentConfig config) {
		super(config);
	}

	/**
	 * onComponentCreated Callback
	 * <p>Processes the attributes of this tag and applies them to the created component
	 *
	 * @param ctx The current Facelet Context
	 * @param c The current UIComponent
	 * @param parent The Parent UIComponent
	 */
	@Override
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
		// The cast requires the handler to be registered for HtmlStackbarGroup; any other
		// component type throws ClassCastException here, before any attribute is applied.
		HtmlStackbarGroup targetComponent = (HtmlStackbarGroup) c;
		if (contentStyleClass != null) {
			// The raw text is tested with isValueExpression before isLiteral, so text it accepts
			// is never treated as a literal. In that case the component receives an expression
			// object built with the current FacesContext, keyed by the property name, instead of a
			// resolved string.
			if (UnifiedComponentTag.isValueExpression(contentStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("contentStyleClass", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), contentStyleClass.getValue()));
			else if (contentStyleClass.isLiteral())
				targetComponent.setContentStyleClass(contentStyleClass.getValue());
			else {
				// Reached only for text that isValueExpression rejects and that is not literal.
				// getObject evaluates it against the Facelet context now; a String result goes
				// straight to the setter. A null result fails the instanceof test, is evaluated
				// again, and reaches the setter as null.
				Object o = contentStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setContentStyleClass((String) o);
				} else
					targetComponent.setContentStyleClass((String) contentStyleClass.getObject(ctx));
			}
		}
		// Follows the same three routes, but the setter takes a Boolean. Literal text goes through
		// Boolean.valueOf, so "true" in any letter case gives true, and anything else, such as
		// "yes" or "1", gives false.
		if (expanded != null) {
			if (UnifiedComponentTag.isValueExpression(expanded.getValue()))
				targetComponent.setUnifiedValueExpression("expanded", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), expanded.getValue()));
			else if (expanded.isLiteral())
				targetComponent.setExpanded(Boolean.valueOf(expanded.getValue()));
			else {
				// An evaluated Boolean is used as is. Any other result is evaluated a second time
				// and parsed as text, so an expression yielding "TRUE" sets true, and one yielding
				// null sets false, because Boolean.valueOf(null) is false.
				Object o = expanded.getObject(ctx);
				if (o instanceof Boolean) {
					targetComponent.setExpanded((Boolean) o);
				} else
					targetComponent.setExpanded(Boolean.valueOf((String) expanded.getObject(ctx)));
			}
		}
		if (expandedHoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(expandedHoverStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("expandedHoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), expandedHoverStyleClass.getValue()));
			else if (expandedHoverStyleClass.isLiteral())
				targetComponent.setExpandedHoverStyleClass(expandedHoverStyleClass.getValue());
			else {
				Object o = expandedHoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setExpandedHoverStyleClass((String) o);
				} else
					targetComponent.setExpandedHoverStyleClass((String) expandedHoverStyleClass.getObject(ctx));
			}
		}
		if (expandedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(expandedStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("expandedStyleClass", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), expandedStyleClass.getValue()));
			else if (expandedStyleClass.isLiteral())
				targetComponent.setExpandedStyleClass(expandedStyleClass.getValue());
			else {
				Object o = expandedStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setExpandedStyleClass((String) o);
				} else
					targetComponent.setExpandedStyleClass((String) expandedStyleClass.getObject(ctx));
			}
		}
		// URL values take the plain string route: the text or evaluated result is passed on as
		// given, with no resolution or checking done in this handler.
		if (hoverIconUrl != null) {
			if (UnifiedComponentTag.isValueExpression(hoverIconUrl.getValue()))
				targetComponent.setUnifiedValueExpression("hoverIconUrl", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), hoverIconUrl.getValue()));
			else if (hoverIconUrl.isLiteral())
				targetComponent.setHoverIconUrl(hoverIconUrl.getValue());
			else {
				Object o = hoverIconUrl.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setHoverIconUrl((String) o);
				} else
					targetComponent.setHoverIconUrl((String) hoverIconUrl.getObject(ctx));
			}
		}
		if (hoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(hoverStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("hoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), hoverStyleClass.getValue()));
			else if (hoverStyleClass.isLiteral())
				targetComponent.setHoverStyleClass(hoverStyleClass.getValue());
			else {
				Object o = hoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setHoverStyleClass((String) o);
				} else
					targetComponent.setHoverStyleClass((String) hoverStyleClass.getObject(ctx));
			}
		}
		if (iconUrl != null) {
			if (UnifiedComponentTag.isValueExpression(iconUrl.getValue()))
				targetComponent.setUnifiedValueExpression("iconUrl", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), iconUrl.getValue()));
			else if (iconUrl.isLiteral())
				targetComponent.setIconUrl(iconUrl.getValue());
			else {
				Object o = iconUrl.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setIconUrl((String) o);
				} else
					targetComponent.setIconUrl((String) iconUrl.getObject(ctx));
			}
		}
		if (expandedIconUrl != null) {
			if (UnifiedComponentTag.isValueExpression(expandedIconUrl.getValue()))
				targetComponent.setUnifiedValueExpression("expandedIconUrl", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), expandedIconUrl.getValue()));
			else if (expandedIconUrl.isLiteral())
				targetComponent.setExpandedIconUrl(expandedIconUrl.getValue());
			else {
				Object o = expandedIconUrl.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setExpandedIconUrl((String) o);
				} else
					targetComponent.setExpandedIconUrl((String) expandedIconUrl.getObject(ctx));
			}
		}
		// The shortcut text is passed on without any check of its format or length here.
		if (shortcut != null) {
			if (UnifiedComponentTag.isValueExpression(shortcut.getValue()))
				targetComponent.setUnifiedValueExpression("shortcut", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), shortcut.getValue()));
			else if (shortcut.isLiteral())
				targetComponent.setShortcut(shortcut.getValue());
			else {
				Object o = shortcut.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setShortcut((String) o);
				} else
					targetComponent.setShortcut((String) shortcut.getObject(ctx));
			}
		}
		// Each expression is stored under the same name as the property its setter writes, for
		// example "style" for setStyle.
		if (style != null) {
			if (UnifiedComponentTag.isValueExpression(style.getValue()))
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), style.getValue()));
			else if (style.isLiteral())
				targetComponent.setStyle(style.getValue());
			else {
				Object o = style.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyle((String) o);
				} else
					targetComponent.setStyle((String) style.getObject(ctx));
			}
		}
		if (styleClass != null) {
			if (UnifiedComponentTag.isValueExpression(styleClass.getValue()))
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), styleClass.getValue()));
			else if (styleClass.isLiteral())
				targetComponent.setStyleClass(styleClass.getValue());
			else {
				Object o = styleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setStyleClass((String) o);
				} else
					targetComponent.setStyleClass((String) styleClass.getObject(ctx));
			}
		}
		if (text != null) {
			if (UnifiedComponentTag.isValueExpression(text.getValue()))
				targetComponent.setUnifiedValueExpression("text", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), text.getValue()));
			else if (text.isLiteral())
				targetComponent.setText(text.getValue());
			else {
				Object o = text.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setText((String) o);
				} else
					targetComponent.setText((String) text.getObject(ctx));
			}
		}
		if (tooltip != null) {
			if (UnifiedComponentTag.isValueExpression(tooltip.getValue()))
				targetComponent.setUnifiedValueExpression("tooltip", UnificationHelper.createUnifiedValueExpression(ctx
						.getFacesContext(), tooltip.getValue()));
			else if (tooltip.isLiteral())
				targetComponent.setTooltip(tooltip.getValue());
			else {
				Object o = tooltip.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setTooltip((String) o);
				} else
					targetComponent.setTooltip((String) tooltip.getObject(ctx));
			}
		}
	}
}
