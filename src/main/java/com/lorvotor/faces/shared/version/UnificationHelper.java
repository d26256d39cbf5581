package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * Builds the UnifiedValueExpression stored on a component from what a tag was given: a JSP tag
 * receives a ValueExpression from the container, a Facelets handler the attribute's text.
 */
public final class UnificationHelper
{
  private UnificationHelper()
  {
  }

  public static UnifiedValueExpression createUnifiedValueExpression(FacesContext context, Object expression)
  {
    if (expression instanceof ValueExpression)
    {
      return new UnifiedValueExpression((ValueExpression) expression);
    }
    return new UnifiedValueExpression(context.getApplication().getExpressionFactory()
        .createValueExpression(context.getELContext(), (String) expression, Object.class));
  }
}
