package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

/**
 * A value expression as the tags hand it to the components, whether the JSP container or the
 * application's ExpressionFactory created it.
 */
public class UnifiedValueExpression
{
  private final ValueExpression valueExpression;

  public UnifiedValueExpression(ValueExpression p_valueExpression)
  {
    valueExpression = p_valueExpression;
  }

  public ValueExpression getValueExpression() { return valueExpression; }
  public String getExpressionString() { return valueExpression.getExpressionString(); }
  public boolean isLiteral() { return valueExpression.isLiteralText(); }

  public Object getValue(FacesContext context)
  {
    return valueExpression.getValue(context.getELContext());
  }
}
