package com.gartebex.varthalu;

import android.databinding.ViewDataBinding;
import android.view.View;

/** Hands a caller the views of a card's binding. */
public interface ViewResolver {
  /**
   * The tests expect null for a view that a binding lacks, such as the compact card's title.
   */
  View getDividerView(ViewDataBinding binding);

  View getTitleView(ViewDataBinding binding);

  View getSubtitleView(ViewDataBinding binding);

  View getDateView(ViewDataBinding binding);

  View getImageView(ViewDataBinding binding);

  View getCardView(ViewDataBinding binding);
}
