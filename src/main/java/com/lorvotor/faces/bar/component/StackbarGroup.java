package com.lorvotor.faces.bar.component;

import com.lorvotor.faces.shared.helpers.DataBindingHelper;

import javax.faces.context.FacesContext;

/**
 * A group of a stackbar, which also shows an icon of its own while expanded.
 */
public abstract class StackbarGroup extends AbstractGroup
{
  private String expandedIconUrl = null;

  public String getExpandedIconUrl() { return DataBindingHelper.getBoundProperty(getFacesContext(), expandedIconUrl, getUnifiedValueExpression("expandedIconUrl")); }
  public void setExpandedIconUrl(String p_expandedIconUrl) { expandedIconUrl = p_expandedIconUrl; }

  /**
   * Returns the nearest Stackbar ancestor, or null when the group is outside any stackbar.
   */
  public Stackbar getStackbar()
  {
    return (Stackbar) getAncestor(Stackbar.class);
  }

  public void restoreState(FacesContext context, Object state)
  {
    Object[] values = (Object[]) state;

    super.restoreState(context, values[0]);

    expandedIconUrl = (String) values[1];
  }

  public Object saveState(FacesContext context)
  {
    Object[] values = new Object[2];
    values[0] = super.saveState(context);

    values[1] = expandedIconUrl;

    return values;
  }
}
