package com.gartebex.varthalu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/** What a card shows of an item, and what a click on the card does. */
public class ItemViewModel extends BaseObservable {
  /** The property id that the card bindings map to the card colour. */
  static final int PALETTE = 17;

  /**
   * Holds only Builder.
   */
  public static final class Icon {
    private Icon() {
    }

    /**
     * mode and colorRes are only stored here. tint stays null until tint() is called.
     */
    public static final class Builder {
      final int drawableRes;
      public int mode;
      public int colorRes;
      ColorStateList tint;

      public Builder(int drawableRes) {
        this.drawableRes = drawableRes;
      }

      public Builder tint(ColorStateList tint) {
        this.tint = tint;
        return this;
      }
    }
  }

  /**
   * Used for the share chooser, which is started with NEW_TASK because this may not be an
   * Activity.
   */
  private final Context context;
  private final String header;
  private final String subtitle;
  private final String date;
  private final ColorValue textColor;
  private final ColorValue imageBackground;
  private final Icon.Builder iconBuilder;
  public final int iconColorRes;
  private android.support.v7.graphics.Palette palette;

  public ItemViewModel(Context context, String header, String subtitle, String date, ColorValue textColor,
      ColorValue imageBackground, Icon.Builder iconBuilder, int iconColorRes) {
    this.context = context;
    this.header = header;
    this.subtitle = subtitle;
    this.date = date;
    this.textColor = textColor;
    this.imageBackground = imageBackground;
    this.iconBuilder = iconBuilder;
    this.iconColorRes = iconColorRes;
  }

  public String getHeader() {
    return header;
  }

  public boolean showHeader() {
    // Null and "" both hide the header.
    return !TextUtils.isEmpty(header);
  }

  public String getSubtitle() {
    return subtitle;
  }

  public boolean showSubtitle() {
    return !TextUtils.isEmpty(subtitle);
  }

  public String getDate() {
    return date;
  }

  /** 0 the text colour, 1 the image background. */
  public ColorValue getColorValue(int which) {
    // Any value other than 0 gives the image background, not only 1.
    return which == 0 ? textColor : imageBackground;
  }

  public Icon.Builder getIconBuilder() {
    return iconBuilder;
  }

  /** The palette of the item's image; null until the image has one. */
  public android.support.v7.graphics.Palette getPalette() {
    return palette;
  }

  public void setPalette(android.support.v7.graphics.Palette palette) {
    this.palette = palette;
    // Bindings that watch PALETTE recompute the card colour, so the field must be set before the
    // notification.
    notifyPropertyChanged(PALETTE);
  }

  /** The card colour from the image's palette; null without one. */
  public ColorValue cardColorFrom(android.support.v7.graphics.Palette palette) {
    // getDominantColor returns the default 0 when there is no dominant swatch, and ColorValue
    // reads 0 as no colour.
    return palette == null ? null : new ColorValue(palette.getDominantColor(0));
  }

  /** The colour as a list for the view; null for none. The presenter is the card's binding. */
  public ColorStateList resolveColor(ColorValue colorValue, View view, ViewDataBinding presenter) {
    // Null both for a missing value and for colour 0.
    return colorValue == null || colorValue.color == 0 ? null : ColorStateList.valueOf(colorValue.color);
  }

  /** The colour resource as a list; null for 0 or no context. */
  public static ColorStateList colorStateListOf(int colorRes, Context context) {
    // 0 is checked before the lookup, which would fail for an id that is not a colour.
    return colorRes == 0 || context == null ? null : context.getColorStateList(colorRes);
  }

  /** Shows the builder's icon with its tint; a null builder clears the image. */
  public static void setIcon(ImageView view, Icon.Builder builder) {
    Drawable icon = null;
    if (builder != null) {
      // mutate() gives this drawable its own state, so the tint does not reach other users of the
      // resource. A null tint clears any tint.
      icon = view.getContext().getDrawable(builder.drawableRes).mutate();
      icon.setTintList(builder.tint);
    }
    view.setImageDrawable(icon);
  }

  /** Opens the item's link as the HTML screens open a tapped link. */
  public void onItemClick(View view, ItemModel item) {
    // With no link the click does nothing and shows no message.
    if (item == null || TextUtils.isEmpty(item.getLink())) {
      return;
    }
    try {
      IntentUtils.openInBrowser(view.getContext(), item.getLink());
    } catch (ActivityNotFoundException e) {
      // The application context lets the toast outlive the card's screen.
      Toast.makeText(view.getContext().getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
    }
  }

  /** Offers the item's link to other apps; whether it did. */
  public boolean onItemLongClick(ItemModel item) {
    if (item == null || TextUtils.isEmpty(item.getLink())) {
      return false;
    }
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.getLink());
    try {
      // NEW_TASK is needed because context may be the application rather than an Activity.
      context.startActivity(Intent.createChooser(share, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      return true;
    } catch (ActivityNotFoundException e) {
      // Nothing could take the chooser.
      return false;
    }
  }
}
