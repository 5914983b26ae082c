/*
 * Exposes the start promo dialog's views, with a CardView as the root, and a PromoApp presenter
 * that a subclass binds into them. The static inflate methods create the binding from the
 * dialog_start_promo layout without a parent, so the caller decides where the root card goes. The
 * presenter setter is abstract; the concrete binding stores the presenter and refreshes the views
 * on its next rebind pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.promo.model.PromoApp;

public abstract class StartPromoDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAction;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView cancel;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Null until setPresenter is called; while it is null the texts are empty and no image is
     * loaded.
     */
    @Nullable
    protected PromoApp mPresenter;

    /**
     * The argument order starts with cancel and tvTitle and ends with tvDescription and
     * tvSubtitle. Subclasses pass views by this position, which differs from the field order.
     */
    protected StartPromoDialogBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      @NonNull AppCompatImageView cancel,
                                      @NonNull AppCompatTextView tvTitle,
                                      @NonNull Guideline guideBottom,
                                      @NonNull Guideline guideEnd,
                                      @NonNull Guideline guideStart,
                                      @NonNull Guideline guideTop,
                                      @NonNull AppCompatImageView ivIcon,
                                      @NonNull CardView rootCard,
                                      @NonNull AppCompatButton btnAction,
                                      @NonNull AppCompatRatingBar ratingBar,
                                      @NonNull AppCompatTextView tvDescription,
                                      @NonNull AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.tvTitle = tvTitle;
        this.guideBottom = guideBottom;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.ivIcon = ivIcon;
        this.rootCard = rootCard;
        this.btnAction = btnAction;
        this.ratingBar = ratingBar;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil, so any component
     * registered there applies.
     */
    @NonNull
    public static StartPromoDialogBinding inflate(@NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartPromoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot set to false returns the root card detached from any
        // view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_start_promo,
                null, false, component);
    }

    /**
     * The concrete binding stores the presenter, sets its dirty bit and requests a rebind instead
     * of touching the views directly.
     */
    public abstract void setPresenter(@Nullable PromoApp presenter);

}
