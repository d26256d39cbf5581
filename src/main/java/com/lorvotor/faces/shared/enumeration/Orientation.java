package com.lorvotor.faces.shared.enumeration;

/**
 * The direction in which LayoutRenderer lays out a component's children.
 */
public enum Orientation
{
  VERTICAL
}
