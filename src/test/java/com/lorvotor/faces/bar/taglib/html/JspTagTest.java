/*
 * Drives each JSP tag's setProperties directly on a fresh component and checks how attributes
 * arrive. Deferred expressions stay bound and follow later changes to the request's look map;
 * literal ones become plain property values with no stored expression. The map changes only after
 * every tag has been applied, so each assertion shows whether a property still reads it.
 */
package com.lorvotor.faces.bar.taglib.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
import com.lorvotor.faces.shared.version.UnifiedComponentTag;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentClassicTagBase;
import javax.faces.webapp.UIComponentELTag;

import org.junit.Test;

/**
 * Applies each JSP tag to the component it creates, as the JSP container would after setting the
 * tag's attributes: #{...} as deferred expressions, plain text as literal ones.
 */
public class JspTagTest extends BarTestCase {

	@Test
	public void deferredExpressionsAreStoredAndPlainTextIsSetAsWritten() throws Exception {
		Map<String, Object> look = new HashMap<String, Object>();
		look.put("barClass", "blue");
		look.put("text", "Mail");
		look.put("open", Boolean.TRUE);
		look.put("init", "onInit");
		request.setAttribute("look", look);

		StackbarTag stackbarTag = new StackbarTag();
		stackbarTag.setStyleClass(expression("#{look.barClass}"));
		// A literal expression: the assertions expect the style set as written and no value
		// expression stored for it.
		stackbarTag.setStyle(expression("color: red"));
		HtmlStackbar bar = apply(stackbarTag);

		StackbarGroupTag groupTag = new StackbarGroupTag();
		groupTag.setText(expression("#{look.text}"));
		groupTag.setTooltip(expression("Tip"));
		// The literal "TRUE" is expected to give true and "yes" false, as Boolean.valueOf reads
		// them. Neither keeps an expression.
		groupTag.setExpanded(expression("TRUE"));
		// The same tag is applied three times with a different expanded attribute. Each apply
		// creates a new component, so g1, g2 and g3 are separate.
		HtmlStackbarGroup g1 = apply(groupTag);
		groupTag.setExpanded(expression("#{look.open}"));
		HtmlStackbarGroup g2 = apply(groupTag);
		groupTag.setExpanded(expression("yes"));
		HtmlStackbarGroup g3 = apply(groupTag);

		SidebarTag sidebarTag = new SidebarTag();
		sidebarTag.setGroupExpandedStyleClass(expression("#{look.barClass}"));
		sidebarTag.setStyleClass(expression("plain"));
		HtmlSidebar side = apply(sidebarTag);

		SidebarGroupTag sidebarGroupTag = new SidebarGroupTag();
		sidebarGroupTag.setShortcut(expression("#{look.text}"));
		sidebarGroupTag.setHoverStyleClass(expression("hot"));
		sidebarGroupTag.setExpanded(expression("#{look.open}"));
		HtmlSidebarGroup g4 = apply(sidebarGroupTag);

		BarClientEventsTag eventsTag = new BarClientEventsTag();
		eventsTag.setInitialize(expression("#{look.init}"));
		eventsTag.setGroupExpanded(expression("onExpanded"));
		HtmlBarClientEvents events = apply(eventsTag);

		look.put("barClass", "green");
		look.put("text", "News");
		look.put("open", Boolean.FALSE);
		look.put("init", "onStart");

		assertEquals("green", bar.getStyleClass());
		assertEquals("color: red", bar.getStyle());
		assertNull(bar.getValueExpression("style"));
		assertEquals(HtmlStackbar.RENDERER_TYPE, bar.getRendererType());
		assertEquals("News", g1.getText());
		assertEquals("Tip", g1.getTooltip());
		assertTrue(g1.isExpanded());
		assertNull(g1.getValueExpression("expanded"));
		// g2 keeps #{look.open}, so it reads false after the map change and true again once the
		// entry is set back.
		assertFalse(g2.isExpanded());
		look.put("open", Boolean.TRUE);
		assertTrue(g2.isExpanded());
		assertFalse(g3.isExpanded());
		assertEquals("green", side.getGroupExpandedStyleClass());
		assertEquals("plain", side.getStyleClass());
		assertEquals("News", g4.getShortcut());
		assertEquals("hot", g4.getHoverStyleClass());
		assertTrue(g4.isExpanded());
		// Handlers come out as initialize then groupExpanded. initialize is onStart because it
		// stayed bound to look.init.
		assertEquals("{name: \"initialize\", handler: \"onStart\"}, {name: \"groupExpanded\", handler: \"onExpanded\"}",
				events.getEventsAsList());
	}

	/** A deferred expression for #{...}, else a literal one, as the JSP container passes them. */
	private ValueExpression expression(String text) {
		ExpressionFactory factory = application.getExpressionFactory();
		// A deferred expression needs the ELContext to resolve look later. The literal form is
		// built from the text alone and always yields that text.
		return text.contains("#{") ? factory.createValueExpression(facesContext.getELContext(), text, Object.class)
				: factory.createValueExpression(text, Object.class);
	}

	@SuppressWarnings("unchecked")
	private <T extends UIComponent> T apply(UnifiedComponentTag tag) throws Exception {
		// The tag runs outside a JSP page, so the FacesContext a page would supply is put into the
		// private context field by reflection.
		Field context = UIComponentClassicTagBase.class.getDeclaredField("context");
		context.setAccessible(true);
		context.set(tag, facesContext);
		UIComponent component = application.createComponent(tag.getComponentType());
		// setProperties is protected on UIComponentELTag, so it is looked up there and made
		// accessible. The invocation still runs the tag subclass's override.
		Method setProperties = UIComponentELTag.class.getDeclaredMethod("setProperties", UIComponent.class);
		setProperties.setAccessible(true);
		setProperties.invoke(tag, component);
		return (T) component;
	}
}
