package com.lorvotor.faces.shared.helpers;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public final class UIComponentHelper
{
  private UIComponentHelper()
  {
  }

  /**
   * Encodes the component and its children through the component's own renderer.
   */
  public static void renderComponent(FacesContext context, UIComponent component) throws IOException
  {
    component.encodeAll(context);
  }

  /**
   * Returns the first child that is an instance of the given class, or null.
   */
  public static UIComponent getChildFromClass(UIComponent parent, Class type)
  {
    Iterator children = parent.getChildren().iterator();
    while (children.hasNext())
    {
      UIComponent child = (UIComponent) children.next();
      if (type.isInstance(child))
      {
        return child;
      }
    }
    return null;
  }
}
