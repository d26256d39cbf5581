package com.lorvotor.faces.bar.component;

import com.lorvotor.faces.shared.version.UnifiedComponentBase;

/**
 * A bar of stacked groups, the ancestor that StackbarGroup.getStackbar() looks for.
 */
public abstract class Stackbar extends UnifiedComponentBase
{
}
