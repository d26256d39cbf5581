/*
 * Carries everything a group's header link needs to render: text, URL, tooltip, shortcut, the
 * expanded flag, and classes and icons for the normal, hover and expanded looks. Accessors are
 * plain field reads and writes with no binding lookup, so whoever builds the link must copy
 * resolved values in before rendering. The renderer picks the expanded class and icon when
 * expanded is true, and otherwise the style class, falling back to the default class.
 */
package com.lorvotor.faces.shared.component.html;

import javax.faces.component.UIComponentBase;

/**
 * The header link of a group. A renderer builds it fresh on every render and never adds it to the
 * tree, so its properties are plain fields and it keeps no state.
 */
public class HtmlHeaderLink extends UIComponentBase
{
  public static String COMPONENT_FAMILY = "com.lorvotor.faces.shared.HeaderLink";
  public static String RENDERER_TYPE = "com.lorvotor.faces.shared.HeaderLinkRenderer";

  /**
   * Used only when styleClass is null and the link is not expanded. For example, styleClass null
   * and this set to "grp" give class "grp".
   */
  private String defaultStyleClass = null;
  /**
   * A primitive flag that starts false, so a link whose builder never calls setExpanded renders
   * collapsed.
   */
  private boolean expanded = false;
  private String expandedHoverStyleClass = null;
  /**
   * When the link is expanded and this is null, no img element is written, even if iconUrl is set.
   */
  private String expandedIconUrl = null;
  /**
   * When the link is expanded and this is null, the renderer writes no class attribute at all
   * rather than falling back to styleClass.
   */
  private String expandedStyleClass = null;
  private String hoverIconUrl = null;
  private String hoverStyleClass = null;
  private String iconUrl = null;
  private String shortcut = null;
  private String style = null;
  private String styleClass = null;
  private String tooltip = null;
  private String url = null;
  private String value = null;

  public HtmlHeaderLink()
  {
    setRendererType(RENDERER_TYPE);
  }

  public String getFamily()
  {
    return COMPONENT_FAMILY;
  }

//<editor-fold default state="collapsed" desc="Properties getters & setters">

  public String getDefaultStyleClass() { return defaultStyleClass; }
  public boolean isExpanded() { return expanded; }
  public String getExpandedHoverStyleClass() { return expandedHoverStyleClass; }
  public String getExpandedIconUrl() { return expandedIconUrl; }
  public String getExpandedStyleClass() { return expandedStyleClass; }
  public String getHoverIconUrl() { return hoverIconUrl; }
  public String getHoverStyleClass() { return hoverStyleClass; }
  public String getIconUrl() { return iconUrl; }
  public String getShortcut() { return shortcut; }
  public String getStyle() { return style; }
  public String getStyleClass() { return styleClass; }
  public String getTooltip() { return tooltip; }
  public String getUrl() { return url; }
  public String getValue() { return value; }

  public void setDefaultStyleClass(String p_defaultStyleClass) { defaultStyleClass = p_defaultStyleClass; }
  public void setExpanded(boolean p_expanded) { expanded = p_expanded; }
  public void setExpandedHoverStyleClass(String p_expandedHoverStyleClass) { expandedHoverStyleClass = p_expandedHoverStyleClass; }
  public void setExpandedIconUrl(String p_expandedIconUrl) { expandedIconUrl = p_expandedIconUrl; }
  public void setExpandedStyleClass(String p_expandedStyleClass) { expandedStyleClass = p_expandedStyleClass; }
  public void setHoverIconUrl(String p_hoverIconUrl) { hoverIconUrl = p_hoverIconUrl; }
  public void setHoverStyleClass(String p_hoverStyleClass) { hoverStyleClass = p_hoverStyleClass; }
  public void setIconUrl(String p_iconUrl) { iconUrl = p_iconUrl; }
  public void setShortcut(String p_shortcut) { shortcut = p_shortcut; }
  public void setStyle(String p_style) { style = p_style; }
  public void setStyleClass(String p_styleClass) { styleClass = p_styleClass; }
  public void setTooltip(String p_tooltip) { tooltip = p_tooltip; }
  public void setUrl(String p_url) { url = p_url; }
  public void setValue(String p_value) { value = p_value; }

//</editor-fold>
}
