/*
 * Checks the stackbar and sidebar renderers without encodeBegin, which cannot pass here because
 * LicenseService.isLicensed answers false for every product. encodeEnd writes the event queue
 * field and a script that starts the bar on page load. encodeChildren writes spacer divs between
 * children.
 */
package com.lorvotor.faces.bar.renderkit.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;

import org.junit.Test;

public class BarRendererTest extends BarTestCase {

	/**
	 * The hidden field is named after the bar's client id plus _eventQueue and starts empty. A div
	 * end tag follows; since encodeBegin never runs, no matching start tag appears.
	 */
	private static final String QUEUE_AND_CLOSE = "<input type=\"hidden\" id=\"f:bar_eventQueue\""
			+ " name=\"f:bar_eventQueue\" value=\"\"/></div>";

	@Test
	public void stackbarEndWritesItsEventQueueAndInitialisesTheBarOnLoad() throws Exception {
		HtmlStackbar bar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");

		bar.encodeEnd(facesContext);

		// Without a BarClientEvents child, the second argument to initBar is null.
		assertEquals(QUEUE_AND_CLOSE + "<script type=\"text/javascript\">window.addEventListener(\"load\","
				+ " function () { ig.bar.initBar(\"f:bar\", null); }, false);</script>", output());
	}

	@Test
	public void barClientEventsChildListsItsHandlersForInitBar() throws Exception {
		HtmlStackbar bar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlBarClientEvents events = add(bar, HtmlBarClientEvents.COMPONENT_TYPE, "events");
		events.setGroupExpanded("onExpanded");
		events.setInitialize("onInit");

		bar.encodeEnd(facesContext);

		// Handlers come out as initialize before groupExpanded even though groupExpanded was set
		// first, so their order does not follow the order of setter calls.
		assertTrue(output(), output().endsWith("ig.bar.initBar(\"f:bar\", [{name: \"initialize\", handler: \"onInit\"},"
				+ " {name: \"groupExpanded\", handler: \"onExpanded\"}]); }, false);</script>"));
	}

	@Test
	public void sidebarWritesASpacerAfterEachChildThenItsQueueAndInit() throws Exception {
		HtmlSidebar bar = add(form, HtmlSidebar.COMPONENT_TYPE, "bar");
		add(bar, HtmlSidebarGroup.COMPONENT_TYPE, "g1");
		add(bar, HtmlSidebarGroup.COMPONENT_TYPE, "g2");
		HtmlBarClientEvents events = add(bar, HtmlBarClientEvents.COMPONENT_TYPE, "events");
		events.setGroupCollapsing("onCollapsing");

		// encodeChildren writes a spacer after every child, the events child included. Three
		// children give three spacers, two of them in a row before the queue.
		bar.encodeChildren(facesContext);
		bar.encodeEnd(facesContext);

		String spacer = "<div class=\"igSidebarBetweenGroup\"/>";
		String html = output();
		assertTrue(html, html.startsWith("<a id=\"f:g1\""));
		assertTrue(html, html.contains("/>" + spacer + "<a id=\"f:g2\""));
		assertTrue(html, html.contains("/>" + spacer + spacer + QUEUE_AND_CLOSE));
		assertTrue(html, html.contains("ig.bar.initBar(\"f:bar\", [{name: \"groupCollapsing\", handler: \"onCollapsing\"}]);"));
	}

	@Test
	public void licenceRefusalStopsBothBarsBeforeAnyMarkup() throws Exception {
		assertRefused(add(form, HtmlStackbar.COMPONENT_TYPE, "bar"));
		assertRefused(add(form, HtmlSidebar.COMPONENT_TYPE, "side"));
	}

	private void assertRefused(UIComponent bar) throws Exception {
		try {
			bar.encodeBegin(facesContext);
			fail("the licence check passed");
		} catch (FacesException expected) {
			// The refusal message names the product, WebBar.
			assertTrue(expected.getMessage(), expected.getMessage().contains("WebBar"));
		}
		// output is cumulative, so an empty string after the second bar shows that neither refusal
		// wrote any markup.
		assertEquals("", output());
	}
}
