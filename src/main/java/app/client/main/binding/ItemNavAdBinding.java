/*
 * Exposes the two views of the nav ad item as final fields, filled once by the generated subclass
 * from the inflated layout; with no variables, any content goes into these views directly.
 */
package app.client.main.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_nav_ad; it binds no variables.
 */
public abstract class ItemNavAdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivNavAdIcon;
    @NonNull
    public final AppCompatTextView tvNavAdTitle;

    protected ItemNavAdBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatImageView ivNavAdIcon, @NonNull AppCompatTextView tvNavAdTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavAdIcon = ivNavAdIcon;
        this.tvNavAdTitle = tvNavAdTitle;
    }

}
