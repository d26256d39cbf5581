/*
 * Applies the same seven sidebar appearance attributes as SidebarTag when a Facelets page builds
 * an HtmlSidebar. The constructor looks up each attribute once from the tag's configuration.
 * onComponentCreated then pushes the values onto the new component. One handler instance serves
 * every build of its tag, so the TagAttribute fields are shared, and per-build values come only
 * from the FaceletContext passed in. Each attribute is resolved by a three-step choice: bind it as
 * an expression, set its literal text, or evaluate it now and set the result.
 */
package com.lorvotor.faces.bar.taglib.html;

import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;
import com.sun.facelets.FaceletContext;
import com.sun.facelets.tag.TagAttribute;
import com.sun.facelets.tag.jsf.ComponentConfig;
import com.sun.facelets.tag.jsf.ComponentHandler;

import javax.faces.component.UIComponent;

public class SidebarTagHandler extends ComponentHandler {

	/**
	 * A field is null when the tag in the page does not carry that attribute; every block in
	 * onComponentCreated skips on null.
	 */
	private TagAttribute groupCollapsedHoverStyleClass;
	private TagAttribute groupCollapsedStyleClass;
	private TagAttribute groupContentStyleClass;
	private TagAttribute groupExpandedHoverStyleClass;
	private TagAttribute groupExpandedStyleClass;
	private TagAttribute style;
	private TagAttribute styleClass;

	/**
	 * Each attribute name is looked up once here and must match the property key later passed to
	 * setUnifiedValueExpression and the setter used for it.
	 */
	public SidebarTagHandler(ComponentConfig config) {
		super(config);
		groupCollapsedHoverStyleClass = getAttribute("groupCollapsedHoverStyleClass");
		groupCollapsedStyleClass = getAttribute("groupCollapsedStyleClass");
		groupContentStyleClass = getAttribute("groupContentStyleClass");
		groupExpandedHoverStyleClass = getAttribute("groupExpandedHoverStyleClass");
		groupExpandedStyleClass = getAttribute("groupExpandedStyleClass");
		style = getAttribute("style");
		styleClass = getAttribute("styleClass");
	}

	/**
	 * ComponentHandler calls this only when it has just created the component, so these values are
	 * not reapplied to a component restored from an existing view. The cast assumes the configured
	 * component type produces an HtmlSidebar.
	 */
	protected void onComponentCreated(FaceletContext ctx, UIComponent c, UIComponent parent) {
		HtmlSidebar targetComponent = (HtmlSidebar)c;

		// The expression test on the raw attribute text comes before the literal test, so
		// expression text is bound to the component and re-evaluated on each read instead of being
		// frozen here.
		if (this.groupCollapsedHoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.groupCollapsedHoverStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("groupCollapsedHoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupCollapsedHoverStyleClass.getValue()));
			} else if (this.groupCollapsedHoverStyleClass.isLiteral()) {
				targetComponent.setGroupCollapsedHoverStyleClass(this.groupCollapsedHoverStyleClass.getValue());
			} else {
		        // Any remaining attribute is evaluated once against the current FaceletContext,
		        // and the result is stored as a fixed value on the component.
		        Object o = this.groupCollapsedHoverStyleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setGroupCollapsedHoverStyleClass((String) o);
		        } else {
		        	targetComponent.setGroupCollapsedHoverStyleClass((String)this.groupCollapsedHoverStyleClass.getObject(ctx));
		        }
			}
		}

		// The remaining attributes repeat the same three-step choice, each keyed by its own
		// property name.
		if (this.groupCollapsedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.groupCollapsedStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("groupCollapsedStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupCollapsedStyleClass.getValue()));
			} else if (this.groupCollapsedStyleClass.isLiteral()) {
				targetComponent.setGroupCollapsedStyleClass(this.groupCollapsedStyleClass.getValue());
			} else {
		        Object o = this.groupCollapsedStyleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setGroupCollapsedStyleClass((String) o);
		        } else {
		        	targetComponent.setGroupCollapsedStyleClass((String)this.groupCollapsedStyleClass.getObject(ctx));
		        }
			}
		}

		if (this.groupContentStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.groupContentStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("groupContentStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupContentStyleClass.getValue()));
			} else if (this.groupContentStyleClass.isLiteral()) {
				targetComponent.setGroupContentStyleClass(this.groupContentStyleClass.getValue());
			} else {
		        Object o = this.groupContentStyleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setGroupContentStyleClass((String) o);
		        } else {
		        	targetComponent.setGroupContentStyleClass((String)this.groupContentStyleClass.getObject(ctx));
		        }
			}
		}

		if (this.groupExpandedHoverStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.groupExpandedHoverStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("groupExpandedHoverStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupExpandedHoverStyleClass.getValue()));
			} else if (this.groupExpandedHoverStyleClass.isLiteral()) {
				targetComponent.setGroupExpandedHoverStyleClass(this.groupExpandedHoverStyleClass.getValue());
			} else {
		        Object o = this.groupExpandedHoverStyleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setGroupExpandedHoverStyleClass((String) o);
		        } else {
		        	targetComponent.setGroupExpandedHoverStyleClass((String)this.groupExpandedHoverStyleClass.getObject(ctx));
		        }
			}
		}

		if (this.groupExpandedStyleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.groupExpandedStyleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("groupExpandedStyleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), groupExpandedStyleClass.getValue()));
			} else if (this.groupExpandedStyleClass.isLiteral()) {
				targetComponent.setGroupExpandedStyleClass(this.groupExpandedStyleClass.getValue());
			} else {
		        Object o = this.groupExpandedStyleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setGroupExpandedStyleClass((String) o);
		        } else {
		        	targetComponent.setGroupExpandedStyleClass((String)this.groupExpandedStyleClass.getObject(ctx));
		        }
			}
		}

		// style and styleClass follow the same expression, literal or evaluate-now order as the
		// group classes.
		if (this.style != null) {
			if (UnifiedComponentTag.isValueExpression(this.style.getValue())) {
				targetComponent.setUnifiedValueExpression("style", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), style.getValue()));
			} else if (this.style.isLiteral()) {
				targetComponent.setStyle(this.style.getValue());
			} else {
		        Object o = this.style.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setStyle((String) o);
		        } else {
		        	targetComponent.setStyle((String)this.style.getObject(ctx));
		        }
			}
		}

		if (this.styleClass != null) {
			if (UnifiedComponentTag.isValueExpression(this.styleClass.getValue())) {
				targetComponent.setUnifiedValueExpression("styleClass", UnificationHelper.createUnifiedValueExpression(ctx.getFacesContext(), styleClass.getValue()));
			} else if (this.styleClass.isLiteral()) {
				targetComponent.setStyleClass(this.styleClass.getValue());
			} else {
		        Object o = this.styleClass.getObject(ctx);
		        if (o instanceof String) {
		        	targetComponent.setStyleClass((String) o);
		        } else {
		        	targetComponent.setStyleClass((String)this.styleClass.getObject(ctx));
		        }
			}
		}
	}
}
