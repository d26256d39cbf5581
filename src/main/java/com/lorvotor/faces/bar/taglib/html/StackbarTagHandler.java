/*
 * Applies the attributes of a Facelets stackbar tag to the HtmlStackbar component it creates,
 * covering five group class-name properties plus style and styleClass. Attribute lookups happen
 * once, as the handler is built. onComponentCreated, invoked by the ComponentHandler base after it
 * creates the component, then handles each present attribute in declaration order. An attribute is
 * stored as a unified value expression when its raw text is recognised as one, set directly when
 * literal, and otherwise evaluated now against the FaceletContext and passed to the String setter.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

/**
 * Facelets tag handler for the stackbar component.
 */
public class StackbarTagHandler extends ComponentHandler {
	/**
	 * Initialized after super(config) finishes, since field initializers run once the base
	 * constructor returns. getAttribute gives null for an attribute missing from the tag, and that
	 * property is then skipped in onComponentCreated.
	 */
	private TagAttribute groupCollapsedHoverStyleClass = getAttribute("groupCollapsedHoverStyleClass");
	private TagAttribute groupCollapsedStyleClass = getAttribute("groupCollapsedStyleClass");
	private TagAttribute groupContentStyleClass = getAttribute("groupContentStyleClass");
	private TagAttribute groupExpandedHoverStyleClass = getAttribute("groupExpandedHoverStyleClass");
	private TagAttribute groupExpandedStyleClass = getAttribute("groupExpandedStyleClass");
	private TagAttribute style = getAttribute("style");
	private TagAttribute styleClass = getAttribute("styleClass");

	/**
	 * StackbarTagHandler Constructor
 	 * <p>Retrieves tag attributes for processing
	 *
	 * @param config {@link ComponentConfig} used by superclass
	 */
	public StackbarTagHandler(ComponentConfig config) {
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
		// The handler must be registered for HtmlStackbar; another component type fails this cast
		// before any property is set.
		HtmlStackbar targetComponent = (HtmlStackbar) c;
		if (groupCollapsedHoverStyleClass != null) {
			// The expression check comes before isLiteral, so recognised expression text is handed
			// over as an expression object keyed by the property name, not as a plain string.
			if (UnifiedComponentTag.isValueExpression(groupCollapsedHoverStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("groupCollapsedHoverStyleClass", UnificationHelper
						.createUnifiedValueExpression(ctx.getFacesContext(), groupCollapsedHoverStyleClass.getValue()));
			else if (groupCollapsedHoverStyleClass.isLiteral())
				targetComponent.setGroupCollapsedHoverStyleClass(groupCollapsedHoverStyleClass.getValue());
			else {
				// Non-literal text that is not recognised as an expression is evaluated here. A
				// String result is used directly; otherwise the attribute is evaluated again and
				// the result cast to String, so a null result reaches the setter as null.
				Object o = groupCollapsedHoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setGroupCollapsedHoverStyleClass((String) o);
				} else
					targetComponent.setGroupCollapsedHoverStyleClass((String) groupCollapsedHoverStyleClass.getObject(ctx));
			}
		}
		if (groupCollapsedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(groupCollapsedStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("groupCollapsedStyleClass", UnificationHelper
						.createUnifiedValueExpression(ctx.getFacesContext(), groupCollapsedStyleClass.getValue()));
			else if (groupCollapsedStyleClass.isLiteral())
				targetComponent.setGroupCollapsedStyleClass(groupCollapsedStyleClass.getValue());
			else {
				Object o = groupCollapsedStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setGroupCollapsedStyleClass((String) o);
				} else
					targetComponent.setGroupCollapsedStyleClass((String) groupCollapsedStyleClass.getObject(ctx));
			}
		}
		if (groupContentStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(groupContentStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("groupContentStyleClass", UnificationHelper
						.createUnifiedValueExpression(ctx.getFacesContext(), groupContentStyleClass.getValue()));
			else if (groupContentStyleClass.isLiteral())
				targetComponent.setGroupContentStyleClass(groupContentStyleClass.getValue());
			else {
				Object o = groupContentStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setGroupContentStyleClass((String) o);
				} else
					targetComponent.setGroupContentStyleClass((String) groupContentStyleClass.getObject(ctx));
			}
		}
		if (groupExpandedHoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(groupExpandedHoverStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("groupExpandedHoverStyleClass", UnificationHelper
						.createUnifiedValueExpression(ctx.getFacesContext(), groupExpandedHoverStyleClass.getValue()));
			else if (groupExpandedHoverStyleClass.isLiteral())
				targetComponent.setGroupExpandedHoverStyleClass(groupExpandedHoverStyleClass.getValue());
			else {
				Object o = groupExpandedHoverStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setGroupExpandedHoverStyleClass((String) o);
				} else
					targetComponent.setGroupExpandedHoverStyleClass((String) groupExpandedHoverStyleClass.getObject(ctx));
			}
		}
		if (groupExpandedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(groupExpandedStyleClass.getValue()))
				targetComponent.setUnifiedValueExpression("groupExpandedStyleClass", UnificationHelper
						.createUnifiedValueExpression(ctx.getFacesContext(), groupExpandedStyleClass.getValue()));
			else if (groupExpandedStyleClass.isLiteral())
				targetComponent.setGroupExpandedStyleClass(groupExpandedStyleClass.getValue());
			else {
				Object o = groupExpandedStyleClass.getObject(ctx);
				if (o instanceof String) {
					targetComponent.setGroupExpandedStyleClass((String) o);
				} else
					targetComponent.setGroupExpandedStyleClass((String) groupExpandedStyleClass.getObject(ctx));
			}
		}
		// style and styleClass go through the same three routes as the group class names above,
		// keyed as "style" and "styleClass".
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
	}
}
