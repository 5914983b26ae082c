/*
 * Binding for layout_hot_promo that keeps its two views, the container and tvText, passed to the
 * constructor. inflate builds it through ViewDataBinding.inflateInternal with the default binding
 * component, and a subclass supplies setCount.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

/**
 * Views of the hot promo entry (layout_hot_promo): the container and the text that shows the count.
 */
public abstract class HotPromoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView tvText;
    /**
     * Protected so the subclass that implements setCount can keep the value it binds.
     */
    protected int mCount;

    protected HotPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              @NonNull FrameLayout container, @NonNull AppCompatTextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvText = tvText;
    }

    @NonNull
    public static HotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // root and attachToRoot are passed on unchanged; with a null root and false, the caller
        // must add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_hot_promo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCount(int count);

}
