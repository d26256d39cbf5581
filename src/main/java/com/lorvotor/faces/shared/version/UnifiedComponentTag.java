package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the library's JSP tags.
 */
public abstract class UnifiedComponentTag extends UIComponentELTag
{
  /**
   * True for a ValueExpression and for text holding a deferred #{...} expression. Plain text and
   * ${...} are not, so the Facelets handlers set the former as written and evaluate the latter once.
   */
  public static boolean isValueExpression(Object value)
  {
    if (value instanceof ValueExpression)
    {
      return true;
    }
    if (!(value instanceof String))
    {
      return false;
    }
    String text = (String) value;
    int start = text.indexOf("#{");
    return start >= 0 && text.indexOf('}', start) > start;
  }
}
