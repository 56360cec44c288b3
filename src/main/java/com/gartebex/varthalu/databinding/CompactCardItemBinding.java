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
 * 2048 property changes, 0x1000 the full initial bind; 0x2000 and 0x4000 are set only inside d().
 */
public final class CompactCardItemBinding extends ViewDataBinding implements android.databinding.b.a.a_2.a_3, android.databinding.b.a.b.a_2 {
    private static final ViewDataBinding.b sIncludes;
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
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CompactCardItemBinding(android.databinding.f bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // 5 views are collected; the indices follow their order in the layout, and index 4 is the
        // single text view used for the subtitle.
        Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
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
        b_(root);
        longClickListener = new android.databinding.b.a.b(this);
        clickListener = new android.databinding.b.a.a_2(this);
        e();
    }

    /**
     * Same property ids as the full card except 38 and 3, which have no view here; those ids
     * return false.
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

    private boolean setPresenterDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a(View view) {
        final com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        final com.gartebex.varthalu.ItemModel itemModel = this.itemModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(view, itemModel);
        }
    }

    @Override
    public final boolean a() {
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
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setFieldDirty(fieldId);
            case 1:
                return setPresenterDirty(fieldId);
        }
        return false;
    }

    @Override
    public final boolean a(int variableId, Object variable) {
        boolean result = true;
        if (9 == variableId) {
            ItemViewModel variableValue = (ItemViewModel) variable;
            a(0, variableValue);
            viewModel = variableValue;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 1L;
                result = true;
            }
            a(9);
            super.g();
        } else if (36 == variableId) {
            CompactCardItemBinding variableValue = (CompactCardItemBinding) variable;
            a(1, variableValue);
            presenter = variableValue;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 2L;
                result = true;
            }
            a(36);
            super.g();
        } else if (11 == variableId) {
            imageUrl = (String) variable;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 4L;
                result = true;
            }
            a(11);
            super.g();
        } else if (14 == variableId) {
            this.textSize = (Integer) variable;
        } else if (50 == variableId) {
            itemModel = (ItemModel) variable;
            synchronized (CompactCardItemBinding.this) {
                dirtyFlags |= 16L;
                result = true;
            }
            a(50);
            super.g();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void d() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so concurrent changes schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int viewTitleVisible = 0;
        com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelColorValueCardHolderGetIcon = null;
        java.lang.CharSequence itemViewModelColorValueDecoderTitle = null;
        java.lang.CharSequence itemViewModelColorValueDecoderDate = null;
        android.content.res.ColorStateList colorValueDecoderDrawableColor = null;
        android.support.v7.graphics.Palette colorValueDecoderPalette = null;
        com.gartebex.varthalu.ItemViewModel viewModel = this.viewModel;
        CompactCardItemBinding presenter = this.presenter;
        com.gartebex.varthalu.ColorValue itemViewModelImageBackground = null;
        android.content.res.ColorStateList viewTitleColorColor = null;
        ColorStateList cardBackgroundColor = null;
        java.lang.String imageUrl = this.imageUrl;
        com.gartebex.varthalu.ColorValue itemViewModelCardBackground = null;
        com.gartebex.varthalu.ColorValue colorValueTitle = null;
        if ((dirtyFlags & 0x1fe3) != 0) {
            if (((dirtyFlags & 0x1081) != 0)) {
                if (viewModel != null) {
                    itemViewModelImageBackground = viewModel.getColorValue(1);
                }
            }
            if (((dirtyFlags & 0x1401) != 0)) {
                // The compact layout has no header view, so titleView shows the subtitle and
                // follows showSubtitle().
                boolean itemViewModelShowTitle = false;
                if (viewModel != null) {
                    itemViewModelShowTitle = viewModel.showSubtitle();
                }
                if ((dirtyFlags & 0x1401) != 0) {
                    if (itemViewModelShowTitle) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                viewTitleVisible = (itemViewModelShowTitle) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x1101) != 0)) {
                if (viewModel != null) {
                    itemViewModelColorValueDecoderDate = viewModel.getDate();
                }
            }
            if (((dirtyFlags & 0x1801) != 0)) {
                if (viewModel != null) {
                    itemViewModelColorValueDecoderTitle = viewModel.getSubtitle();
                }
            }
            if (((dirtyFlags & 0x1041) != 0)) {
                int itemViewModelColorValueCardHolderResId = 0;
                com.gartebex.varthalu.ItemViewModel.Icon.Builder itemViewModelColorValueCardHolder = null;
                android.content.Context rootContext = null;
                if (viewModel != null) {
                    itemViewModelColorValueCardHolder = viewModel.getIconBuilder();
                    itemViewModelColorValueCardHolderResId = viewModel.iconColorRes;
                }
                boolean itemViewModelColorValueCardHolderJavaLangObjectNull = (itemViewModelColorValueCardHolder != null);
                if (itemViewModelColorValueCardHolderJavaLangObjectNull) {
                    // mode and colorRes are set on the builder before tint() is called, so the
                    // returned icon carries both.
                    itemViewModelColorValueCardHolder.mode = 1;
                }
                boolean rootContextNotNull = (b_3.getContext() != null);
                if (rootContextNotNull) {
                    rootContext = b_3.getContext();
                }
                if (viewModel != null) {
                    colorValueDecoderDrawableColor = ItemViewModel.colorStateListOf(itemViewModelColorValueCardHolderResId, rootContext);
                }
                if (itemViewModelColorValueCardHolderJavaLangObjectNull) {
                    itemViewModelColorValueCardHolder.colorRes = itemViewModelColorValueCardHolderResId;
                }
                if (itemViewModelColorValueCardHolderJavaLangObjectNull) {
                    itemViewModelColorValueCardHolderGetIcon = itemViewModelColorValueCardHolder.tint(colorValueDecoderDrawableColor);
                }
            }
            if (((dirtyFlags & 0x1203) != 0)) {
                if (viewModel != null) {
                    colorValueTitle = viewModel.getColorValue(0);
                }
            }
            if (((dirtyFlags & 0x1023) != 0)) {
                if (viewModel != null) {
                    colorValueDecoderPalette = viewModel.getPalette();
                }
                if (viewModel != null) {
                    itemViewModelCardBackground = viewModel.cardColorFrom(colorValueDecoderPalette);
                }
            }
        }
        // 0x1223 joins the card color mask 0x1023 and the title color mask 0x1203; both include
        // the presenter bit 2.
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
        if (((dirtyFlags & 0x1203) != 0)) {
            ViewHelper.setTextColorList(titleView, viewTitleColorColor);
        }
        if (((dirtyFlags & 0x1401) != 0)) {
            titleView.setVisibility(viewTitleVisible);
        }
        if (((dirtyFlags & 0x1801) != 0)) {
            android.databinding.a.a_2.a(titleView, itemViewModelColorValueDecoderTitle);
        }
        // Runs only on the full bind: listeners and font padding are set once.
        if (((dirtyFlags & 0x1000) != 0)) {
            ViewHelper.setFontPaddingDp(this.titleView, DimensionUtils.bodyLineHeight(b_3.getContext(), 16.0f));
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setOnLongClickListener(longClickListener);
            ViewHelper.setFontPaddingDp(this.dateView, DimensionUtils.lineHeight(b_3.getContext(), 12.0f));
        }
        // A null imageUrl leaves the constraints untouched.
        if (((dirtyFlags & 0x1004) != 0)) {
            ViewHelper.setConstraintChildRef(this.imageView, imageUrl);
            ViewHelper.setConstraintChildRef(this.dividerView, imageUrl);
        }
        if (((dirtyFlags & 0x1041) != 0)) {
            ItemViewModel.setIcon(imageView, itemViewModelColorValueCardHolderGetIcon);
        }
        if (((dirtyFlags & 0x1081) != 0)) {
            ViewHelper.setBackgroundColor(this.imageView, itemViewModelImageBackground);
        }
        if (((dirtyFlags & 0x1023) != 0)) {
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if (((dirtyFlags & 0x1101) != 0)) {
            android.databinding.a.a_2.a(dateView, itemViewModelColorValueDecoderDate);
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            // Every mask in d() contains 0x1000, so this forces a full rebind on the next pass.
            dirtyFlags = 0x1000;
        }
        g();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
