/*
 * Exposes the views of the main content screen together with two bindable variables: a PageAdapter
 * for the list and a nullable Boolean for tips visibility. The screen has an app bar with a
 * toolbar, a list, a progress bar, an icon and several text views. A subclass fills the views once
 * in the constructor and implements the setters, which store the values in the protected fields
 * for its next rebind pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.core.ui.adapter.PageAdapter;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvEmptyState;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    protected PageAdapter mAdapter;
    /**
     * Boxed so it can be null; the subclass reads null as false.
     */
    @Nullable
    protected Boolean mTipsVisible;

    /**
     * The title and subtitle text views lead the argument list and tvEmptyState comes last, so
     * positional arguments must follow this order, not the field order.
     */
    protected MainContentBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 @NonNull AppCompatTextView tvTitle,
                                 @NonNull AppCompatTextView tvSubtitle,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull AppCompatImageView ivIcon,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull AppCompatTextView tvTips,
                                 @NonNull Toolbar toolbar,
                                 @NonNull AppCompatTextView tvEmptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.ivIcon = ivIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvEmptyState = tvEmptyState;
        this.tvSubtitle = tvSubtitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations install the adapter on recyclerView during the next rebind pass, not at the
     * moment of the call.
     */
    public abstract void setAdapter(@Nullable PageAdapter adapter);

    /**
     * Implementations turn this value into a visibility during the next rebind pass, with null
     * read as false.
     */
    public abstract void setTipsVisible(@Nullable Boolean tipsVisible);

}
