/*
 * Looks up the divider, title, subtitle, date, image and card views of a binding. Each method
 * returns the named view only when the binding is a CardItemBinding. For any other binding it
 * returns null, and that includes CompactCardItemBinding and a null binding, so callers must check
 * the result.
 */
package com.gartebex.varthalu;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.gartebex.varthalu.databinding.CardItemBinding;

public final class BindingViewResolver implements ViewResolver {
  @Override
  public final View getDividerView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).dividerView;
    }
    // instanceof is false for null, so a null binding also ends here rather than throwing.
    return null;
  }

  @Override
  public final View getTitleView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).titleView;
    }
    return null;
  }

  @Override
  public final View getSubtitleView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).subtitleView;
    }
    return null;
  }

  @Override
  public final View getDateView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).dateView;
    }
    return null;
  }

  @Override
  public final View getImageView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).imageView;
    }
    return null;
  }

  @Override
  public final View getCardView(ViewDataBinding binding) {
    if (binding instanceof CardItemBinding) {
      return ((CardItemBinding)binding).cardView;
    }
    return null;
  }
}
