/*
 * Holds the drawable a NativeAdTemplateView sets behind its ad view, filled through the nested
 * Builder.
 */
package com.lw.internalmarkiting.ui.view;

import android.graphics.drawable.Drawable;

/**
 * Look of a NativeAdTemplateView; only the background is styled.
 */
public class NativeAdTemplateStyle {
  private Drawable background;

  public Drawable getBackground() {
    return background;
  }

  public static class Builder {
    /**
     * The builder writes into this one object, so every build call returns the same style.
     */
    private final NativeAdTemplateStyle style = new NativeAdTemplateStyle();

    public Builder withBackground(Drawable background) {
      style.background = background;
      return this;
    }

    public NativeAdTemplateStyle build() {
      return style;
    }
  }
}
