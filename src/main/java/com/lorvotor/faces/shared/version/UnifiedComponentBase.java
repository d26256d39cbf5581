package com.lorvotor.faces.shared.version;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;

/**
 * Base of the library's components. Expressions are kept as the component's value expressions,
 * so UIComponentBase saves and restores them with the view; a literal one is applied to its
 * property at once.
 */
public abstract class UnifiedComponentBase extends UIComponentBase
{
  public UnifiedValueExpression getUnifiedValueExpression(String name)
  {
    ValueExpression expression = getValueExpression(name);
    return expression == null ? null : new UnifiedValueExpression(expression);
  }

  public void setUnifiedValueExpression(String name, UnifiedValueExpression expression)
  {
    setValueExpression(name, expression.getValueExpression());
  }
}
