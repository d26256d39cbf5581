/*
 * Concrete sidebar that only ties the Sidebar base to its component family and renderer type; its
 * properties and saved state all come from AbstractBar.
 */
package com.lorvotor.faces.bar.component.html;

import com.lorvotor.faces.bar.component.Sidebar;

/**
 * Sidebar component.
 */
public class HtmlSidebar extends Sidebar
{
  public static String COMPONENT_FAMILY = "com.lorvotor.faces.bar.Sidebar";
  public static String COMPONENT_TYPE = "com.lorvotor.faces.bar.HtmlSidebar";
  public static String RENDERER_TYPE = "com.lorvotor.faces.bar.SidebarRenderer";

  public HtmlSidebar()
  {
    setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
    return COMPONENT_FAMILY;
  }
}
