/*
 * Binds an ItemViewModel, an ItemModel, an image URL and a presenter to the five views of a
 * compact card, which has no subtitle view. Its title view shows the subtitle text, follows
 * showSubtitle for visibility and takes colour 0. Dirty bits set by setters and by observed
 * property changes decide which values executeBindings reads from the view model and which views
 * it updates, with 0x1000 marking the full bind. Card clicks come back through generated listeners
 * and are forwarded with the current item model.
 */
package com.gartebex.varthalu.databinding;

import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartebex.varthalu.DimensionUtils;
import com.gartebex.varthalu.ItemModel;
import com.gartebex.varthalu.ItemViewModel;
import com.gartebex.varthalu.ViewHelper;

/**
 * Binding for the compact card. Bits: 1 viewModel, 2 presenter, 4 imageUrl, 16 itemModel, 32 to
 * 2048 property changes, 0x1000 the full initial bind; 0x2000 and 0x4000 are set only inside
 * executeBindings().
 */
public final class CompactCardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateView;
    public final View dividerView;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView titleView;
    private ItemModel itemModel;
    private String imageUrl;
    private CompactCardItemBinding presenter;
    private int textSize;
    private ItemViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    private final android.view.View.OnLongClickListener longClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1000.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CompactCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for the presenter.
        super(bindingComponent, root, 2);
        // Five views by binding index, with index 0 being the card. Each tag is cleared once its
        // view is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        dividerView = (View) bindings[2];
        dividerView.setTag(null);
        dateView = (TextView) bindings[3];
        dateView.setTag(null);
        setRootTag(root);
        longClickListener = new android.databinding.generated.callback.OnLongClickListener(this);
        clickListener = new android.databinding.generated.callback.OnClickListener(this);
        // Runs after the listeners are created, because the full bind attaches them to the card.
        invalidateAll();
    }

    /**
     * Maps a view model property id to a bit: id 0 sets bit 1, and each listed id sets one bit
     * from 32 to 2048. Ids 38 and 3, which the full card uses for the header, are not listed, so
     * they return false here. For example, id 22 sets 2048, which is in mask 0x1801 and re-reads
     * the subtitle into titleView.
     */
    private boolean setFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 17) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 55) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 28) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 512L;
                return true;
            }
        }
        if (fieldId == 10) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 1024L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Presenter id 0 sets bit 2, which is part of both colour masks.
     */
    private boolean setPresenterDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the click with the item model as it is at click time; nothing happens without a
     * view model.
     */
    @Override
    public final void _internalCallbackOnClick(View view) {
        final com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        final com.gartebex.varthalu.ItemModel itemModel = this.itemModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(view, itemModel);
        }
    }

    /**
     * Returns false when no view model is set, leaving the long click unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick() {
        final com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        final com.gartebex.varthalu.ItemModel itemModel = this.itemModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        boolean viewModelOnItemLongClick = false;
        if (viewModelJavaLangObjectNull) {
            viewModelOnItemLongClick = viewModel.onItemLongClick(itemModel);
        }
        return viewModelOnItemLongClick;
    }

    /**
     * Slot 0 is the view model and slot 1 the presenter, as registered in setVariable.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setFieldDirty(fieldId);
            case 1:
                return setPresenterDirty(fieldId);
        }
        return false;
    }

    /**
     * Ids 9, 36, 11 and 50 store the value, set bits 1, 2, 4 and 16 in turn, notify and request a
     * rebind. Id 14 only stores textSize and requests nothing. Other ids return false. A mistyped
     * value throws ClassCastException, and null for id 14 throws NullPointerException on unboxing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (9 == variableId) {
            ItemViewModel variableValue = (ItemViewModel) variable;
            // Moves the property observer from the previous view model to this one.
            updateRegistration(0, variableValue);
            viewModel = variableValue;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 1L;
                result = true;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (36 == variableId) {
            CompactCardItemBinding variableValue = (CompactCardItemBinding) variable;
            updateRegistration(1, variableValue);
            presenter = variableValue;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 2L;
                result = true;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else if (11 == variableId) {
            imageUrl = (String) variable;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 4L;
                result = true;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (14 == variableId) {
            this.textSize = (Integer) variable;
        } else if (50 == variableId) {
            // Bit 16 is in no mask, so this changes no view; the item model is read only by the
            // click callbacks.
            itemModel = (ItemModel) variable;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 16L;
                result = true;
            }
            notifyPropertyChanged(50);
            super.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are swapped out under the lock, so changes made during this pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int viewTitleVisible = 0;
        com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelIcon = null;
        java.lang.CharSequence itemViewModelSubtitle = null;
        java.lang.CharSequence itemViewModelDate = null;
        android.content.res.ColorStateList itemViewModelIconColor = null;
        android.support.v7.graphics.Palette itemViewModelPalette = null;
        com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        CompactCardItemBinding presenter = this.presenter;
        com.gartebex.varthalu.ColorValue itemViewModelImageBackground = null;
        android.content.res.ColorStateList viewTitleColorColor = null;
        ColorStateList cardBackgroundColor = null;
        java.lang.String imageUrl = this.imageUrl;
        com.gartebex.varthalu.ColorValue itemViewModelCardBackground = null;
        com.gartebex.varthalu.ColorValue colorValueTitle = null;
        // 0x1fe3 covers every bit except 4 and 16. Each block reads the view model when its own
        // bit, bit 1 or 0x1000 is set, and leaves null or false when the view model is null.
        if ((dirtyFlags & 0x1fe3) != 0) {
            if (((dirtyFlags & 0x1081) != 0)) {
                if (viewModel != null) {
                    itemViewModelImageBackground = viewModel.getColorValue(1);
                }
            }
            if (((dirtyFlags & 0x1401) != 0)) {
                boolean itemViewModelShowSubtitle = false;
                if (viewModel != null) {
                    itemViewModelShowSubtitle = viewModel.showSubtitle();
                }
                if ((dirtyFlags & 0x1401) != 0) {
                    if (itemViewModelShowSubtitle) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                // The title view's visibility follows showSubtitle, not a header flag; false or a
                // null view model gives GONE.
                viewTitleVisible = (itemViewModelShowSubtitle) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x1101) != 0)) {
                if (viewModel != null) {
                    itemViewModelDate = viewModel.getDate();
                }
            }
            if (((dirtyFlags & 0x1801) != 0)) {
                if (viewModel != null) {
                    itemViewModelSubtitle = viewModel.getSubtitle();
                }
            }
            // The icon builder is edited in place: mode is set to 1 and colorRes is taken from
            // iconColorRes. It is then tinted with the list from colorStateListOf, which gives the
            // icon for setIcon. Without a builder the icon stays null.
            if (((dirtyFlags & 0x1041) != 0)) {
                int itemViewModelImageHolderResId = 0;
                com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelImageHolder = null;
                android.content.Context rootContext = null;
                if (viewModel != null) {
                    itemViewModelImageHolder = viewModel.getIconBuilder();
                    itemViewModelImageHolderResId = viewModel.iconColorRes;
                }
                boolean itemViewModelImageHolderJavaLangObjectNull = (itemViewModelImageHolder != null);
                if (itemViewModelImageHolderJavaLangObjectNull) {
                    itemViewModelImageHolder.mode = 1;
                }
                boolean rootContextNotNull = (root.getContext() != null);
                if (rootContextNotNull) {
                    rootContext = root.getContext();
                }
                if (viewModel != null) {
                    itemViewModelIconColor = ItemViewModel.colorStateListOf(itemViewModelImageHolderResId, rootContext);
                }
                if (itemViewModelImageHolderJavaLangObjectNull) {
                    itemViewModelImageHolder.colorRes = itemViewModelImageHolderResId;
                }
                if (itemViewModelImageHolderJavaLangObjectNull) {
                    itemViewModelIcon = itemViewModelImageHolder.tint(itemViewModelIconColor);
                }
            }
            // Colour 0 is resolved against titleView and becomes its text colour.
            if (((dirtyFlags & 0x1203) != 0)) {
                if (viewModel != null) {
                    colorValueTitle = viewModel.getColorValue(0);
                }
            }
            if (((dirtyFlags & 0x1023) != 0)) {
                if (viewModel != null) {
                    itemViewModelPalette = viewModel.getPalette();
                }
                if (viewModel != null) {
                    itemViewModelCardBackground = viewModel.cardColorFrom(itemViewModelPalette);
                }
            }
        }
        // Bit 2 is in both masks because resolveColor takes the presenter. A presenter change
        // redoes only the card and title colours.
        if (((dirtyFlags & 0x1223) != 0)) {
            if (((dirtyFlags & 0x1023) != 0)) {
                if (viewModel != null) {
                    cardBackgroundColor = viewModel.resolveColor(itemViewModelCardBackground, this.cardView, presenter);
                }
            }
            if (((dirtyFlags & 0x1203) != 0)) {
                if (viewModel != null) {
                    viewTitleColorColor = viewModel.resolveColor(colorValueTitle, titleView, presenter);
                }
            }
        }
        // A null list leaves titleView's current text colour in place.
        if (((dirtyFlags & 0x1203) != 0)) {
            ViewHelper.setTextColorList(titleView, viewTitleColorColor);
        }
        if (((dirtyFlags & 0x1401) != 0)) {
            titleView.setVisibility(viewTitleVisible);
        }
        // The subtitle text goes into titleView, the only text view besides the date.
        if (((dirtyFlags & 0x1801) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, itemViewModelSubtitle);
        }
        // Runs only on the full bind: it sets paddings for the title and date and attaches the
        // card's listeners. Here the title uses bodyLineHeight, whereas the full card's title uses
        // lineHeight.
        if (((dirtyFlags & 0x1000) != 0)) {
            ViewHelper.setFontPaddingDp(this.titleView, DimensionUtils.bodyLineHeight(root.getContext(), 16.0f));
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setOnLongClickListener(longClickListener);
            ViewHelper.setFontPaddingDp(this.dateView, DimensionUtils.lineHeight(root.getContext(), 12.0f));
        }
        // A null imageUrl leaves the image and divider constraints unchanged.
        if (((dirtyFlags & 0x1004) != 0)) {
            ViewHelper.setConstraintChildRef(this.imageView, imageUrl);
            ViewHelper.setConstraintChildRef(this.dividerView, imageUrl);
        }
        if (((dirtyFlags & 0x1041) != 0)) {
            ItemViewModel.setIcon(imageView, itemViewModelIcon);
        }
        if (((dirtyFlags & 0x1081) != 0)) {
            // A null or zero colour clears the image background.
            ViewHelper.setBackgroundColor(this.imageView, itemViewModelImageBackground);
        }
        if (((dirtyFlags & 0x1023) != 0)) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if (((dirtyFlags & 0x1101) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(dateView, itemViewModelDate);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings() contains 0x1000, so this forces a full rebind on the next pass.
            dirtyFlags = 0x1000;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True for any set bit, even bit 16 alone, which updates no view.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
