/*
 * Builds the components of bars.xhtml under the form with Facelets, then changes every entry of
 * the request's look map and checks which properties follow the change. A property showing the new
 * value is stored as a value expression. One keeping the build-time value was evaluated once while
 * the page was built, and plain text stays as written.
 */
package com.lorvotor.faces.bar.taglib.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
import com.sun.facelets.compiler.Compiler;
import com.sun.facelets.compiler.SAXCompiler;
import com.sun.facelets.impl.DefaultFaceletFactory;
import com.sun.facelets.impl.ResourceResolver;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.myfaces.test.el.MockExpressionFactory;
import org.junit.Test;

/**
 * Builds bars.xhtml with Facelets' own compiler, which finds the tags through the jar's taglib.
 */
public class FaceletsTagHandlerTest extends BarTestCase {

	@Test
	public void deferredExpressionsAreStoredPlainTextIsSetAndImmediateOnesEvaluatedOnce() throws Exception {
		Map<String, Object> look = new HashMap<String, Object>();
		look.put("barClass", "blue");
		look.put("content", "boxed");
		look.put("text", "Mail");
		look.put("icon", "m.gif");
		look.put("open", Boolean.TRUE);
		look.put("init", "onInit");
		request.setAttribute("look", look);

		SAXCompiler compiler = new SAXCompiler();
		// Facelets creates its expressions with the same mock factory as the test environment, so
		// they resolve look from the request attribute.
		compiler.setFeature(Compiler.EXPRESSION_FACTORY, MockExpressionFactory.class.getName());
		new DefaultFaceletFactory(compiler, new ResourceResolver() {
			public URL resolveUrl(String path) {
				// The absolute path is resolved against the test classpath.
				return getClass().getResource(path);
			}
		}).getFacelet("/bars.xhtml").apply(facesContext, form);

		HtmlStackbar bar = (HtmlStackbar) form.findComponent("bar");
		HtmlStackbarGroup g1 = (HtmlStackbarGroup) bar.findComponent("g1");
		HtmlStackbarGroup g2 = (HtmlStackbarGroup) bar.findComponent("g2");
		HtmlStackbarGroup g3 = (HtmlStackbarGroup) bar.findComponent("g3");
		HtmlStackbarGroup g4 = (HtmlStackbarGroup) bar.findComponent("g4");
		HtmlBarClientEvents events = (HtmlBarClientEvents) bar.findComponent("events");
		HtmlSidebar side = (HtmlSidebar) form.findComponent("side");
		HtmlSidebarGroup g5 = (HtmlSidebarGroup) side.findComponent("g5");

		// These new values separate the two kinds below: boxed, m.gif and onInit are old entries,
		// while green, News and onStart are new ones.
		look.put("barClass", "green");
		look.put("content", "open");
		look.put("text", "News");
		look.put("icon", "n.gif");
		look.put("open", Boolean.FALSE);
		look.put("init", "onStart");

		assertEquals("green", bar.getStyleClass());
		assertEquals("color: red", bar.getStyle());
		assertEquals("boxed", bar.getGroupContentStyleClass());
		assertEquals("News", g1.getText());
		assertEquals("Tip", g1.getTooltip());
		assertEquals("m.gif", g1.getIconUrl());
		// g1 stays expanded although look.open is now false, so its value was taken once. g2 is
		// false and keeps an expanded value expression, so it follows the map.
		assertTrue(g1.isExpanded());
		assertFalse(g2.isExpanded());
		assertTrue(g3.isExpanded());
		assertFalse(g4.isExpanded());
		assertNotNull(g2.getValueExpression("expanded"));
		// Three handlers, each set a different way: initialize stays bound (onStart),
		// groupCollapsed kept its build-time value (onInit), and groupExpanded is plain text.
		assertEquals("{name: \"initialize\", handler: \"onStart\"}, {name: \"groupCollapsed\", handler: \"onInit\"},"
				+ " {name: \"groupExpanded\", handler: \"onExpanded\"}", events.getEventsAsList());
		// The events component is built without a renderer type, while the sidebar group keeps its
		// own.
		assertNull(events.getRendererType());
		assertEquals("green", side.getGroupExpandedStyleClass());
		assertEquals("plain", side.getStyleClass());
		assertEquals("boxed", side.getStyle());
		assertEquals("News", g5.getShortcut());
		assertEquals("hot", g5.getHoverStyleClass());
		assertEquals("m.gif", g5.getText());
		assertFalse(g5.isExpanded());
		assertEquals(HtmlSidebarGroup.RENDERER_TYPE, g5.getRendererType());
	}
}
