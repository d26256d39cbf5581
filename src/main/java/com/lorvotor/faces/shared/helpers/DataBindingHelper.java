package com.lorvotor.faces.shared.helpers;

import com.lorvotor.faces.shared.version.UnifiedValueExpression;

import javax.faces.context.FacesContext;

/**
 * Resolves a component property: the locally set value wins, else the value expression stored
 * under the property's name is evaluated, else there is no value.
 */
public final class DataBindingHelper
{
  private DataBindingHelper()
  {
  }

  public static String getBoundProperty(FacesContext context, String localValue, UnifiedValueExpression expression)
  {
    if (localValue != null)
    {
      return localValue;
    }
    Object value = getValue(context, expression);
    return value == null ? null : value.toString();
  }

  /**
   * The boolean form: without a local value or expression, or for a null result, it is false.
   */
  public static boolean getBoundProperty(FacesContext context, Boolean localValue, UnifiedValueExpression expression)
  {
    if (localValue != null)
    {
      return localValue.booleanValue();
    }
    return Boolean.valueOf(String.valueOf(getValue(context, expression))).booleanValue();
  }

  private static Object getValue(FacesContext context, UnifiedValueExpression expression)
  {
    return expression == null ? null : expression.getValue(context);
  }
}
