package com.lorvotor.faces.bar.component;

/**
 * A bar of groups set apart by spacers, the ancestor that HtmlSidebarGroup.getSidebar() looks for.
 */
public abstract class Sidebar extends AbstractBar
{
}
