/*
 * Checks how groups read expand events from the hidden queue parameter of their enclosing bar,
 * named after the bar's client id plus _eventQueue. Entries are split by semicolons and fields by
 * vertical bars: group client id, event name, then a value. processDecodes runs on the bar, which
 * reaches the groups.
 */
package com.lorvotor.faces.bar.renderkit.html;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;

import org.junit.Test;

public class GroupDecodeTest extends BarTestCase {

	@Test
	public void expandEventsInTheBarsQueueExpandAndCollapseItsGroups() {
		HtmlStackbar stackbar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlStackbarGroup first = add(stackbar, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		HtmlStackbarGroup second = add(stackbar, HtmlStackbarGroup.COMPONENT_TYPE, "g2");
		second.setExpanded(true);
		HtmlSidebar sidebar = add(form, HtmlSidebar.COMPONENT_TYPE, "side");
		HtmlSidebarGroup third = add(sidebar, HtmlSidebarGroup.COMPONENT_TYPE, "g3");
		// g1 gets expand with true and ends expanded. g2 gets expand with no value and ends
		// collapsed, though it started expanded.
		externalContext.addRequestParameterMap("f:bar_eventQueue", "f:g1|expand|true;f:g2|expand");
		// The sidebar reads only its own parameter, so the two queues do not mix.
		externalContext.addRequestParameterMap("f:side_eventQueue", "f:g3|expand|true");

		stackbar.processDecodes(facesContext);
		sidebar.processDecodes(facesContext);

		assertTrue(first.isExpanded());
		assertFalse(second.isExpanded());
		assertTrue(third.isExpanded());
	}

	@Test
	public void onlyExpandEventsOfTheGroupItselfCountAndTheLastOneWins() {
		HtmlStackbar bar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlStackbarGroup collapsed = add(bar, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		HtmlStackbarGroup expanded = add(bar, HtmlStackbarGroup.COMPONENT_TYPE, "g2");
		HtmlStackbarGroup untouched = add(bar, HtmlStackbarGroup.COMPONENT_TYPE, "g3");
		untouched.setExpanded(true);
		// g1's second entry has no value and overrides its first. g2's entry carries false then
		// true and ends expanded. g3's entries name another event, another id (f:g3x) or lack the
		// f: prefix, so none apply and it keeps its state.
		externalContext.addRequestParameterMap("f:bar_eventQueue", "f:g1|expand|true;f:g1|expand;"
				+ "f:g2|expand|false|true;f:g3|select;f:g3x|expand;g3|expand");

		bar.processDecodes(facesContext);

		assertFalse(collapsed.isExpanded());
		assertTrue(expanded.isExpanded());
		assertTrue(untouched.isExpanded());
	}

	@Test
	public void groupsOutsideABarAreNotDecoded() {
		HtmlStackbarGroup stackbarGroup = add(form, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		HtmlSidebarGroup sidebarGroup = add(form, HtmlSidebarGroup.COMPONENT_TYPE, "g2");
		// These queues are named after the form and after each group's own client id. With no bar
		// above them, the groups ignore all three.
		externalContext.addRequestParameterMap("f_eventQueue", "f:g1|expand|true;f:g2|expand|true");
		externalContext.addRequestParameterMap("f:g1_eventQueue", "f:g1|expand|true");
		externalContext.addRequestParameterMap("f:g2_eventQueue", "f:g2|expand|true");

		stackbarGroup.processDecodes(facesContext);
		sidebarGroup.processDecodes(facesContext);

		assertFalse(stackbarGroup.isExpanded());
		assertFalse(sidebarGroup.isExpanded());
	}
}
