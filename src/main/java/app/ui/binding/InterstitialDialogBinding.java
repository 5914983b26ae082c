/*
 * Declares typed references to every view of the interstitial dialog layout, a nullable PromoApp
 * presenter slot, and the two setters a concrete binding must supply. The views are fixed at
 * construction. The presenter is protected state that the subclass writes in setPresenter and
 * reads when it rebinds or handles clicks. Callers set the presenter after creating the binding,
 * and the views refresh on the next rebind pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.promo.model.PromoApp;

import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

public abstract class InterstitialDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAction;
    @NonNull
    public final Guideline guideBottom;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideTop;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Stays null until setPresenter is called; the subclass treats null as no data and leaves the
     * texts and image empty.
     */
    @Nullable
    protected PromoApp mPresenter;

    /**
     * Stores each view in its final field. Guidelines come first in the argument list and text
     * views last, so callers must follow this order rather than the field order.
     */
    protected InterstitialDialogBinding(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        @NonNull Guideline guideBottom,
                                        @NonNull Guideline guideEnd,
                                        @NonNull Guideline guideStart,
                                        @NonNull Guideline guideTop,
                                        @NonNull AppCompatButton btnAction,
                                        @NonNull AppCompatImageView ivClose,
                                        @NonNull AppCompatImageView ivImage,
                                        @NonNull ConstraintLayout layoutRoot,
                                        @NonNull AppCompatRatingBar ratingBar,
                                        @NonNull AppCompatTextView tvTitle,
                                        @NonNull AppCompatTextView tvSubtitle,
                                        @NonNull AppCompatTextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.guideBottom = guideBottom;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.guideTop = guideTop;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.layoutRoot = layoutRoot;
        this.ratingBar = ratingBar;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the presenter, flag it dirty and request a rebind instead of updating
     * the views directly.
     */
    public abstract void setPresenter(@Nullable PromoApp presenter);

    public abstract void bindActivity(@Nullable InterstitialActivity.PlaceholderState activityOpt);

}
