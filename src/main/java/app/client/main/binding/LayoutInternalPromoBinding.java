/*
 * Exposes the internal promo layout's label and image views as final fields, set once by the
 * subclass constructor; with no variables, any content goes into these views directly.
 */
package app.client.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_internal_promo; it binds no variables.
 */
public abstract class LayoutInternalPromoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvPromoLabel;
    @NonNull
    public final AppCompatImageView ivPromoImage;

    /**
     * Views come label first, then image; the subclass passes slots 1 and 2 in that order.
     */
    protected LayoutInternalPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatTextView tvPromoLabel, @NonNull AppCompatImageView ivPromoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPromoLabel = tvPromoLabel;
        this.ivPromoImage = ivPromoImage;
    }

}
