/*
 * Checks that each of the five bar component types keeps its state across saveState and
 * restoreState. A tooltip value expression and every library-declared read-write property are set
 * on one component, the saved state is restored into a fresh component of the same type, and each
 * property is then read from both and compared.
 */
package com.lorvotor.faces.bar.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvotor.faces.bar.BarTestCase;
import com.lorvotor.faces.bar.component.html.HtmlBarClientEvents;
import com.lorvotor.faces.bar.component.html.HtmlSidebar;
import com.lorvotor.faces.bar.component.html.HtmlSidebarGroup;
import com.lorvotor.faces.bar.component.html.HtmlStackbar;
import com.lorvotor.faces.bar.component.html.HtmlStackbarGroup;
import com.lorvotor.faces.shared.version.UnificationHelper;
import com.lorvotor.faces.shared.version.UnifiedComponentBase;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StateTest extends BarTestCase {

	@Test
	public void everyPropertyAndStoredExpressionSurvivesSaveAndRestore() throws Exception {
		String[] types = { HtmlStackbar.COMPONENT_TYPE, HtmlStackbarGroup.COMPONENT_TYPE, HtmlSidebar.COMPONENT_TYPE,
				HtmlSidebarGroup.COMPONENT_TYPE, HtmlBarClientEvents.COMPONENT_TYPE };
		for (String type : types) {
			UnifiedComponentBase component = (UnifiedComponentBase) application.createComponent(type);
			// The tooltip expression is built from text, so it goes through the application's
			// ExpressionFactory like a Facelets attribute.
			component.setUnifiedValueExpression("tooltip",
					UnificationHelper.createUnifiedValueExpression(facesContext, "#{look.tip}"));
			int count = 0;
			for (PropertyDescriptor property : properties(component)) {
				// Booleans get TRUE and every other property gets type plus name, e.g. the
				// stackbar type followed by "tooltip", so values differ from defaults and from
				// each other. A non-boolean property that cannot take a String makes invoke throw.
				property.getWriteMethod().invoke(component,
						property.getPropertyType() == boolean.class ? Boolean.TRUE : type + property.getName());
				count++;
			}
			// Guards against the properties filter finding nothing, which would let the comparison
			// loop below pass with no checks.
			assertTrue(type, count >= 5);

			UnifiedComponentBase copy = (UnifiedComponentBase) application.createComponent(type);
			copy.restoreState(facesContext, component.saveState(facesContext));

			for (PropertyDescriptor property : properties(copy)) {
				assertEquals(type + " " + property.getName(),
						property.getReadMethod().invoke(component), property.getReadMethod().invoke(copy));
			}
			// The stored expression comes back with its expression string unchanged, not just its
			// current value.
			assertEquals("#{look.tip}", copy.getUnifiedValueExpression("tooltip").getExpressionString());
		}
	}

	/** The library's own read-write properties of the component. */
	private static List<PropertyDescriptor> properties(Object component) throws Exception {
		List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
		for (PropertyDescriptor property : Introspector.getBeanInfo(component.getClass()).getPropertyDescriptors()) {
			// Keeps only properties whose setter is declared in a com.lorvotor. class, so
			// inherited JSF properties such as id or rendered are left out.
			if (property.getWriteMethod() != null && property.getReadMethod() != null
					&& property.getWriteMethod().getDeclaringClass().getName().startsWith("com.lorvotor.")) {
				properties.add(property);
			}
		}
		return properties;
	}
}
