/*
 * Binds an ItemViewModel, an ItemModel, an image URL and a presenter to the six views of a card,
 * using bits in a long so that each change redoes only the work it needs. Setters and observed
 * property changes set bits under the object's lock and request a rebind. executeBindings takes
 * and clears the bits under the same lock, reads values from the view model only for set bits,
 * resolves colours with the presenter and then updates the views. Clicks and long clicks on the
 * card come back through generated listeners and are forwarded to the view model with the current
 * item model.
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
 * Binding for the full card. Bits in dirtyFlags: 1 viewModel, 2 presenter, 4 imageUrl, 16
 * itemModel, 32 to 8192 property changes on the view model, 0x4000 the full initial bind; 0x8000
 * to 0x40000 are set only inside executeBindings().
 */
public final class CardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView dateView;
    public final View dividerView;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    private ItemModel itemModel;
    private String imageUrl;
    /**
     * Passed to resolveColor with each colour. It is observed in slot 1, so a property change on
     * it sets bit 2 and redoes both colours.
     */
    private CardItemBinding presenter;
    private int textSize;
    private ItemViewModel viewModel;
    /**
     * Both listeners call back into this object. They are attached to the card only on the full
     * bind, so replacing the view model needs no reattachment.
     */
    private final android.view.View.OnClickListener clickListener;
    private final android.view.View.OnLongClickListener longClickListener;
    /**
     * Starts at -1 so every bit is set, but the constructor calls invalidateAll() and replaces it with 0x4000.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 the
        // presenter.
        super(bindingComponent, root, 2);
        // mapBindings returns the six views by binding index, with index 0 being the card itself.
        // Each view's tag is cleared after the view is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[5];
        subtitleView.setTag(null);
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
        // Called after both listeners are created, because the full bind it schedules attaches
        // them to the card.
        invalidateAll();
    }

    /**
     * Turns a view model property id into a dirty bit. Id 0 sets bit 1, the same bit as replacing
     * the view model, so every value from the view model is redone; each listed id sets one bit
     * from 32 to 8192. For example, id 52 sets 2048, which is in mask 0x4803 and redoes the
     * subtitle colour. Any other id returns false and leaves the bits unchanged.
     */
    private boolean setFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 17) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 64L;
                return true;
            }
        }
        if (fieldId == 55) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 128L;
                return true;
            }
        }
        if (fieldId == 28) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 256L;
                return true;
            }
        }
        if (fieldId == 38) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 512L;
                return true;
            }
        }
        if (fieldId == 3) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 1024L;
                return true;
            }
        }
        if (fieldId == 52) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 2048L;
                return true;
            }
        }
        if (fieldId == 10) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 4096L;
                return true;
            }
        }
        if (fieldId == 22) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 0 on the presenter counts; it sets bit 2, which both colour masks include.
     */
    private boolean setPresenterDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the fields when the click happens, so the current item model is passed. With no view
     * model the click does nothing.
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
     * Without a view model it returns false, so the long click is not consumed.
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

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for the
        // presenter.
        switch (localFieldId) {
            case 0:
                return setFieldDirty(fieldId);
            case 1:
                return setPresenterDirty(fieldId);
        }
        return false;
    }

    /**
     * Handles variable ids 9, 36, 11, 14 and 50. Each id except 14 stores the value, sets its
     * dirty bit, notifies listeners of that id and requests a rebind, while 14 only stores
     * textSize. Unknown ids return false. A value of the wrong type throws ClassCastException, and
     * null for id 14 throws NullPointerException on unboxing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (9 == variableId) {
            ItemViewModel variableValue = (ItemViewModel) variable;
            // Registering in slot 0 moves the property observer from the old view model to the new
            // one, so the new one's changes reach setFieldDirty.
            updateRegistration(0, variableValue);
            viewModel = variableValue;
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 1L;
                result = true;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (36 == variableId) {
            CardItemBinding variableValue = (CardItemBinding) variable;
            updateRegistration(1, variableValue);
            presenter = variableValue;
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 2L;
                result = true;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else if (11 == variableId) {
            imageUrl = (String) variable;
            synchronized (CardItemBinding.this) {
                dirtyFlags |= 4L;
                result = true;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (14 == variableId) {
            this.textSize = (Integer) variable;
        } else if (50 == variableId) {
            // Bit 16 appears in no mask in executeBindings, so a new item model changes no view;
            // it is read only by the click callbacks.
            itemModel = (ItemModel) variable;
            synchronized (CardItemBinding.this) {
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
        // Taking and clearing the bits together under the lock means a change made while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String itemViewModelHeader = null;
        android.support.v7.graphics.Palette itemViewModelPalette = null;
        com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelIcon = null;
        java.lang.CharSequence itemViewModelSubtitle = null;
        int viewSubtitleVisible = 0;
        java.lang.CharSequence itemViewModelDate = null;
        int viewTitleVisible = 0;
        ColorStateList cardBackgroundColor = null;
        android.content.res.ColorStateList viewSubtitleColorColor = null;
        // Variables are copied to locals once, so a setter called during this pass cannot mix old
        // and new values.
        com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        CardItemBinding presenter = this.presenter;
        com.gartebex.varthalu.ColorValue colorValueImage = null;
        com.gartebex.varthalu.ColorValue colorValueTitle = null;
        com.gartebex.varthalu.ColorValue colorValueCard = null;
        java.lang.String imageUrl = this.imageUrl;
        // Mask 0x7fe3 holds every bit except 4 and 16, the two that need no view model reads.
        // Inside, each block re-reads its value when its own bit, bit 1 or 0x4000 is set. With a
        // null view model the value stays null or false.
        if ((dirtyFlags & 0x7fe3) != 0) {
            if (((dirtyFlags & 0x4081) != 0)) {
                if (viewModel != null) {
                    colorValueImage = viewModel.getColorValue(1);
                }
            }
            if (((dirtyFlags & 0x4401) != 0)) {
                if (viewModel != null) {
                    itemViewModelHeader = viewModel.getHeader();
                }
            }
            if (((dirtyFlags & 0x5001) != 0)) {
                boolean itemViewModelShowSubtitle = false;
                if (viewModel != null) {
                    itemViewModelShowSubtitle = viewModel.showSubtitle();
                }
                if ((dirtyFlags & 0x5001) != 0) {
                    if (itemViewModelShowSubtitle) {
                        dirtyFlags |= 0x40000;
                    } else {
                        dirtyFlags |= 0x20000;
                    }
                }
                // False, including the false left by a null view model, gives GONE.
                viewSubtitleVisible = (itemViewModelShowSubtitle) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x4201) != 0)) {
                boolean itemViewModelShowHeader = false;
                if (viewModel != null) {
                    itemViewModelShowHeader = viewModel.showHeader();
                }
                if ((dirtyFlags & 0x4201) != 0) {
                    if (itemViewModelShowHeader) {
                        dirtyFlags |= 0x10000;
                    } else {
                        dirtyFlags |= 0x8000;
                    }
                }
                viewTitleVisible = (itemViewModelShowHeader) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x4101) != 0)) {
                if (viewModel != null) {
                    itemViewModelDate = viewModel.getDate();
                }
            }
            if (((dirtyFlags & 0x6001) != 0)) {
                if (viewModel != null) {
                    itemViewModelSubtitle = viewModel.getSubtitle();
                }
            }
            // The icon builder is changed in place: mode becomes 1 and colorRes takes
            // iconColorRes. Then tint, given the colour list from colorStateListOf, yields the
            // value passed to setIcon. With no builder the icon stays null.
            if (((dirtyFlags & 0x4041) != 0)) {
                int itemViewModelImageHolderResId = 0;
                com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelImageHolder = null;
                android.content.Context rootContext = null;
                android.content.res.ColorStateList itemViewModelIconColor = null;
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
            // Colour 0 is resolved against subtitleView below and becomes its text colour.
            if (((dirtyFlags & 0x4803) != 0)) {
                if (viewModel != null) {
                    colorValueTitle = viewModel.getColorValue(0);
                }
            }
            // cardColorFrom is given the palette just read, so both are read again together.
            if (((dirtyFlags & 0x4023) != 0)) {
                if (viewModel != null) {
                    itemViewModelPalette = viewModel.getPalette();
                }
                if (viewModel != null) {
                    colorValueCard = viewModel.cardColorFrom(itemViewModelPalette);
                }
            }
        }
        // Resolving colours needs the presenter, so bit 2 is in both masks. A presenter change
        // redoes only the card and subtitle colours, not the texts.
        if (((dirtyFlags & 0x4823) != 0)) {
            if (((dirtyFlags & 0x4023) != 0)) {
                if (viewModel != null) {
                    cardBackgroundColor = viewModel.resolveColor(colorValueCard, cardView, presenter);
                }
            }
            if (((dirtyFlags & 0x4803) != 0)) {
                if (viewModel != null) {
                    viewSubtitleColorColor = viewModel.resolveColor(colorValueTitle, subtitleView, presenter);
                }
            }
        }
        if (((dirtyFlags & 0x4201) != 0)) {
            this.titleView.setVisibility(viewTitleVisible);
        }
        if (((dirtyFlags & 0x4401) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemViewModelHeader);
        }
        // Runs only on the full bind. The title, subtitle and date paddings come from
        // DimensionUtils line heights computed with 16.0f and 12.0f, and the card gets its click
        // and long-click listeners once.
        if (((dirtyFlags & 0x4000) != 0)) {
            ViewHelper.setFontPaddingDp(this.titleView, DimensionUtils.lineHeight(root.getContext(), 16.0f));
            ViewHelper.setFontPaddingDp(this.subtitleView, DimensionUtils.bodyLineHeight(root.getContext(), 16.0f));
            this.cardView.setOnClickListener(this.clickListener);
            this.cardView.setOnLongClickListener(this.longClickListener);
            ViewHelper.setFontPaddingDp(this.dateView, DimensionUtils.lineHeight(root.getContext(), 12.0f));
        }
        if (((dirtyFlags & 0x4803) != 0)) {
            // A null colour list, whether from a null view model or from resolveColor, leaves the
            // subtitle's colour unchanged.
            ViewHelper.setTextColorList(this.subtitleView, viewSubtitleColorColor);
        }
        if (((dirtyFlags & 0x5001) != 0)) {
            this.subtitleView.setVisibility(viewSubtitleVisible);
        }
        if (((dirtyFlags & 0x6001) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemViewModelSubtitle);
        }
        // The image and the divider both take imageUrl as their referenced id; a null URL leaves
        // their constraints alone.
        if (((dirtyFlags & 0x4004) != 0)) {
            ViewHelper.setConstraintChildRef(this.imageView, imageUrl);
            ViewHelper.setConstraintChildRef(this.dividerView, imageUrl);
        }
        if (((dirtyFlags & 0x4041) != 0)) {
            ItemViewModel.setIcon(this.imageView, itemViewModelIcon);
        }
        if (((dirtyFlags & 0x4081) != 0)) {
            // With a null view model the value is null, so the image background is cleared.
            ViewHelper.setBackgroundColor(this.imageView, colorValueImage);
        }
        if (((dirtyFlags & 0x4023) != 0)) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if (((dirtyFlags & 0x4101) != 0)) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemViewModelDate);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x4000 is set, and every mask in executeBindings() includes it, so the next pass
            // rebuilds all views.
            dirtyFlags = 0x4000;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
