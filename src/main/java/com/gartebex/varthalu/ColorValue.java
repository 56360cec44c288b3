package com.gartebex.varthalu;

/** A colour as an ARGB value; 0 stands for none. */
public final class ColorValue {
  /**
   * 0 means none, so fully transparent black cannot be used as a colour.
   */
  public final int color;

  public ColorValue(int color) {
    this.color = color;
  }
}
