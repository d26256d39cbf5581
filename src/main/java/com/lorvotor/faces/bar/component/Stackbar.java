package com.lorvotor.faces.bar.component;

/**
 * A bar of stacked groups, the ancestor that StackbarGroup.getStackbar() looks for.
 */
public abstract class Stackbar extends AbstractBar
{
}
