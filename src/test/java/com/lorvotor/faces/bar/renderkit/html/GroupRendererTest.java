/*
 * Checks the markup a stackbar or sidebar group writes: a header link carrying state classes,
 * icons and shortcut, then a content div holding each child in a div of its own. Several
 * assertions render one group again after changing a property. render cuts out only the new
 * markup, and classes and icon pick the header and content classes or the image source out of it.
 */
package com.lorvotor.faces.bar.renderkit.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.AbstractGroup;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class GroupRendererTest extends BarTestCase {

	@Test
	public void stackbarGroupRendersHeaderLinkThenContent() throws Exception {
		HtmlStackbar bar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlStackbarGroup group = add(bar, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		group.setText("Mail");
		group.setTooltip("Open mail");
		group.setShortcut("Alt+M");
		group.setIconUrl("c.gif");
		group.setExpandedIconUrl("e.gif");
		group.setStyleClass("own");
		group.setExpanded(true);
		text(group, "Inbox");
		text(group, "Sent");

		group.encodeAll(facesContext);

		// Expanded, the header class is the default expanded class, while the own class goes to dc
		// and the expanded class to edc. The img shows e.gif because the group is expanded. The
		// content style is just "overflow: auto", as StyleRenderer.getScrollableStyle(null)
		// returns.
		assertEquals("<a id=\"f:g1\" uiType=\"StackbarGroup\" class=\"igStackbarGroupExpanded\""
				+ " style=\"display: block;\" href=\"javascript:void(0)\" title=\"Open mail\""
				+ " dc=\"own\" edc=\"igStackbarGroupExpanded\" ic=\"c.gif\" eic=\"e.gif\">"
				+ "<img src=\"e.gif\" alt=\"\"/>Mail<span>Alt+M</span></a>"
				+ "<div id=\"f:g1_content\" class=\"igStackbarGroupContent\" style=\"overflow: auto\">"
				+ "<div>Inbox</div><div>Sent</div></div>", output());
	}

	@Test
	public void sidebarGroupRendersHeaderLinkThenHiddenContent() throws Exception {
		HtmlSidebar bar = add(form, HtmlSidebar.COMPONENT_TYPE, "side");
		bar.setGroupCollapsedStyleClass("sideGroup");
		bar.setGroupContentStyleClass("sideContent");
		HtmlSidebarGroup group = add(bar, HtmlSidebarGroup.COMPONENT_TYPE, "g2");
		group.setText("Tasks");
		group.setTooltip("Open tasks");
		group.setShortcut("Alt+T");
		group.setIconUrl("t.gif");
		group.setHoverIconUrl("th.gif");
		group.setHoverStyleClass("hot");
		group.setStyle("height: 5em");
		text(group, "Today");

		group.encodeAll(facesContext);

		// Collapsed, the header takes the bar's groupCollapsedStyleClass "sideGroup". Unlike the
		// stackbar header, the href ends with a semicolon, and the hover class and icon go to hc
		// and hic. The content style is "height: 5em", then "; overflow: auto", then display:none
		// because the group is collapsed.
		assertEquals("<a id=\"f:g2\" uiType=\"SidebarGroup\" class=\"sideGroup\""
				+ " style=\"display: block;\" href=\"javascript:void(0);\" title=\"Open tasks\""
				+ " hc=\"hot\" ic=\"t.gif\" hic=\"th.gif\">"
				+ "<img src=\"t.gif\" alt=\"\"/>Tasks<span>Alt+T</span></a>"
				+ "<div id=\"f:g2_content\" class=\"sideContent\""
				+ " style=\"height: 5em; overflow: auto; display:none;\"><div>Today</div></div>", output());
	}

	@Test
	public void headerAndContentClassesComeFromGroupThenBarThenDefault() throws Exception {
		HtmlStackbar stackbar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlStackbarGroup stackbarGroup = add(stackbar, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		// Each class resolves in order: group, then bar, then built-in default. Here neither group
		// nor bar sets one, so both defaults show.
		assertEquals("igStackbarGroup igStackbarGroupContent", classes(stackbarGroup));
		stackbar.setGroupCollapsedStyleClass("barGroup");
		stackbar.setGroupContentStyleClass("barContent");
		assertEquals("barGroup barContent", classes(stackbarGroup));
		stackbarGroup.setStyleClass("own");
		stackbarGroup.setContentStyleClass("ownContent");
		assertEquals("own ownContent", classes(stackbarGroup));
		// Once expanded, the group's styleClass "own" no longer applies and the header falls back
		// along the expanded chain instead. The content class does not depend on the state.
		stackbarGroup.setExpanded(true);
		assertEquals("igStackbarGroupExpanded ownContent", classes(stackbarGroup));
		stackbar.setGroupExpandedStyleClass("barExpanded");
		assertEquals("barExpanded ownContent", classes(stackbarGroup));
		stackbarGroup.setExpandedStyleClass("ownExpanded");
		assertEquals("ownExpanded ownContent", classes(stackbarGroup));

		HtmlSidebar sidebar = add(form, HtmlSidebar.COMPONENT_TYPE, "side");
		HtmlSidebarGroup sidebarGroup = add(sidebar, HtmlSidebarGroup.COMPONENT_TYPE, "g2");
		sidebarGroup.setExpanded(true);
		assertEquals("igSidebarGroupExpanded igSidebarGroupContent", classes(sidebarGroup));
		sidebar.setGroupExpandedStyleClass("barExpanded");
		assertEquals("barExpanded igSidebarGroupContent", classes(sidebarGroup));
		sidebarGroup.setExpandedStyleClass("ownExpanded");
		assertEquals("ownExpanded igSidebarGroupContent", classes(sidebarGroup));

		// Outside a bar only the sidebar group's header keeps a default class.
		HtmlStackbarGroup looseStackbarGroup = add(form, HtmlStackbarGroup.COMPONENT_TYPE, "g3");
		HtmlSidebarGroup looseSidebarGroup = add(form, HtmlSidebarGroup.COMPONENT_TYPE, "g4");
		// An empty result means neither the header nor the content div wrote a class attribute.
		assertEquals("", classes(looseStackbarGroup));
		assertEquals("igSidebarGroup", classes(looseSidebarGroup));
	}

	@Test
	public void headerIconFollowsTheGroupsState() throws Exception {
		HtmlStackbar bar = add(form, HtmlStackbar.COMPONENT_TYPE, "bar");
		HtmlStackbarGroup group = add(bar, HtmlStackbarGroup.COMPONENT_TYPE, "g1");
		// With no icon URL at all, no img element is written.
		assertFalse(render(group).contains("<img"));
		group.setIconUrl("c.gif");
		assertEquals("c.gif", icon(group));
		group.setExpanded(true);
		// Expanded without an expandedIconUrl, the header falls back to iconUrl.
		assertEquals("c.gif", icon(group));
		group.setExpandedIconUrl("e.gif");
		assertEquals("e.gif", icon(group));
		group.setExpanded(false);
		assertEquals("c.gif", icon(group));
		group.setIconUrl(null);
		// Collapsed without an iconUrl, it falls back the other way, to expandedIconUrl.
		assertEquals("e.gif", icon(group));
	}

	private String render(AbstractGroup group) throws Exception {
		// output returns everything written since setup, so the length before encoding marks where
		// this group's markup begins. This lets one test render the same group repeatedly.
		int start = output().length();
		group.encodeAll(facesContext);
		return output().substring(start);
	}

	/** The header's class then the content's class, each left out when not written. */
	private String classes(AbstractGroup group) throws Exception {
		// Matches only an a tag or a div with an id attribute, so the content div counts and the
		// plain wrapper divs around children do not. The lazy [^>]*? takes the first class
		// attribute inside that tag.
		Matcher matcher = Pattern.compile("<(?:a|div id=\"[^\"]*\") [^>]*?class=\"([^\"]*)\"").matcher(render(group));
		StringBuilder classes = new StringBuilder();
		while (matcher.find()) {
			classes.append(classes.length() == 0 ? "" : " ").append(matcher.group(1));
		}
		return classes.toString();
	}

	private String icon(AbstractGroup group) throws Exception {
		Matcher matcher = Pattern.compile("<img src=\"([^\"]*)\"").matcher(render(group));
		// Fails the test when no img was written, instead of returning nothing.
		assertTrue(matcher.find());
		return matcher.group(1);
	}
}
