/*
 * Exposes one promo row's icon, name and description views as final fields and leaves binding a
 * PromoApp into them to the subclass through setPresenter. inflate builds the row from
 * LayoutIds.item_promo_app with the default binding component.
 */
package app.client.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.promo.model.PromoApp;

/**
 * Views of one promo app row (item_promo_app): icon, name and description.
 */
public abstract class ItemPromoAppBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvName;
    /**
     * The app the row shows; ItemPromoAppBindingImpl reads it on each rebind and again when the
     * row is tapped.
     */
    @Nullable
    protected PromoApp mPresenter;

    protected ItemPromoAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull AppCompatImageView ivIcon,
                                  @NonNull AppCompatTextView tvName,
                                  @NonNull AppCompatTextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // With attachToRoot false, as PageAdapter passes, the parent only supplies layout params
        // and RecyclerView adds the row itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_promo_app, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPresenter(@Nullable PromoApp presenter);

}
