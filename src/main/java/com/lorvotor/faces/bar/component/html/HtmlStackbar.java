/*
 * Concrete stackbar that only binds the Stackbar base to its component family and renderer type;
 * its properties and saved state all come from AbstractBar.
 */
package com.lorvotor.faces.bar.component.html;

import com.lorvotor.faces.bar.component.Stackbar;

/**
 * Stackbar component.
 */
public class HtmlStackbar extends Stackbar
{
  public static String COMPONENT_FAMILY = "com.lorvotor.faces.bar.Stackbar";
  public static String COMPONENT_TYPE = "com.lorvotor.faces.bar.HtmlStackbar";
  public static String RENDERER_TYPE = "com.lorvotor.faces.bar.StackbarRenderer";

  public HtmlStackbar()
  {
    setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
    return COMPONENT_FAMILY;
  }
}
