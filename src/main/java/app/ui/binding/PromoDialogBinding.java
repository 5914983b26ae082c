/*
 * Declares typed references to the views of a promo dialog: guidelines, an action button, close
 * and image views, a logo, a rating bar and three text views. It also holds a protected PromoApp
 * presenter field. The views are set once through the constructor, and the subclass reads the
 * presenter each time it rebinds or handles a click.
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

public abstract class PromoDialogBinding extends ViewDataBinding {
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
    public final AppCompatImageView ivLogo;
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
     * Null means no data; the subclass then binds null texts and null image URIs.
     */
    @Nullable
    protected PromoApp mPresenter;

    /**
     * Guidelines lead the argument list, followed by the button and image views, then the root
     * layout, the rating bar and the text views. Subclasses pass views in this positional order,
     * which differs from the field order.
     */
    protected PromoDialogBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 @NonNull Guideline guideBottom,
                                 @NonNull Guideline guideEnd,
                                 @NonNull Guideline guideStart,
                                 @NonNull Guideline guideTop,
                                 @NonNull AppCompatButton btnAction,
                                 @NonNull AppCompatImageView ivClose,
                                 @NonNull AppCompatImageView ivImage,
                                 @NonNull AppCompatImageView ivLogo,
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
        this.ivLogo = ivLogo;
        this.layoutRoot = layoutRoot;
        this.ratingBar = ratingBar;
        this.tvDescription = tvDescription;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
