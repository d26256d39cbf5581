/*
 * Checks UnifiedComponentTag.isValueExpression. Any ValueExpression counts, even a literal one,
 * and text counts only when a } follows a #{ anywhere in it. So ${...}, an unclosed #{ and a }
 * placed before #{ are rejected, and null fails because it is not a String.
 */
package com.lorvotor.faces.shared.version;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.myfaces.test.el.MockExpressionFactory;
import org.junit.Test;

public class UnifiedComponentTagTest {

	@Test
	public void onlyValueExpressionsAndDeferredExpressionTextAreValueExpressions() {
		assertTrue(UnifiedComponentTag.isValueExpression(new MockExpressionFactory().createValueExpression("plain", Object.class)));
		assertTrue(UnifiedComponentTag.isValueExpression("#{look.text}"));
		assertTrue(UnifiedComponentTag.isValueExpression("group #{look.text}"));
		assertFalse(UnifiedComponentTag.isValueExpression("plain"));
		assertFalse(UnifiedComponentTag.isValueExpression("${look.text}"));
		assertFalse(UnifiedComponentTag.isValueExpression("#{ unclosed"));
		assertFalse(UnifiedComponentTag.isValueExpression("} #{"));
		assertFalse(UnifiedComponentTag.isValueExpression(null));
	}
}
