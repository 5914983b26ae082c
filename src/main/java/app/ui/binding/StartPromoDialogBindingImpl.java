/*
 * Binds a PromoApp presenter to the start promo dialog: three text views, an icon loaded by URL
 * and two click targets. setPresenter sets the presenter bit and invalidateAll sets the
 * full-rebind bit, and each is followed by a rebind request. executeBindings swaps the dirty word
 * for zero under a lock and applies the updates those bits select. Clicks come back through
 * onClick with an id that picks openStore or recordImpression on the current presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingVariables;
import app.ViewIds;
import app.promo.model.PromoApp;
import app.promo.core.event.click.ClickHandler;
import app.promo.core.ui.util.ViewBindingAdapters;

public class StartPromoDialogBindingImpl extends StartPromoDialogBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views occupy slots 6 to 11. Slot 0 is rootCard and slots 1 to 5 are the views with
     * bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.glStart, 6);
        sViewsWithIds.put(ViewIds.glEnd, 7);
        sViewsWithIds.put(ViewIds.glTop, 8);
        sViewsWithIds.put(ViewIds.glBottom, 9);
        sViewsWithIds.put(ViewIds.cancel, 10);
        sViewsWithIds.put(ViewIds.rb, 11);
    }

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public StartPromoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root card, five bound views and six views with ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StartPromoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) inBindings[10], (androidx.appcompat.widget.AppCompatTextView) inBindings[4], (androidx.constraintlayout.widget.Guideline) inBindings[9], (androidx.constraintlayout.widget.Guideline) inBindings[7], (androidx.constraintlayout.widget.Guideline) inBindings[6], (androidx.constraintlayout.widget.Guideline) inBindings[8], (androidx.appcompat.widget.AppCompatImageView) inBindings[1], (androidx.cardview.widget.CardView) inBindings[0], (androidx.appcompat.widget.AppCompatButton) inBindings[5], (androidx.appcompat.widget.AppCompatRatingBar) inBindings[11], (androidx.appcompat.widget.AppCompatTextView) inBindings[2], (androidx.appcompat.widget.AppCompatTextView) inBindings[3]);
        // Clears the tags used during mapping on each bound view and the root card; setRootTag
        // then links this binding to the root.
        this.tvTitle.setTag(null);
        this.ivIcon.setTag(null);
        this.rootCard.setTag(null);
        this.btnAction.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Starts with just the full-rebind bit, 0x2, which also passes the 0x3 presenter mask.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the word for zero under the lock means a setPresenter call during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterAppName = null;
        String presenterAppDescription = null;
        String presenterImageUrl = null;
        String presenterAccountName = null;
        PromoApp presenter = mPresenter;

        // 0x3 covers presenter-changed and full rebind. For example, after setPresenter alone the
        // word is 0x1, and 0x1 & 0x3 = 1, so the values are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {


            if (presenter != null) {
                // read presenter.getAppName()
                presenterAppName = presenter.getAppName();
                // read presenter.getAccountName()
                presenterAccountName = presenter.getAccountName();
                // read presenter.getAppDescription()
                presenterAppDescription = presenter.getAppDescription();
                // read presenter.getImageUrl()
                presenterImageUrl = presenter.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvDescription shows the app name, tvSubtitle the account name and tvTitle the app
            // description. When there is no presenter, all three get null and loadImage receives
            // null.
            TextViewBindingAdapter.setText(this.tvDescription, presenterAppName);
            TextViewBindingAdapter.setText(this.tvSubtitle, presenterAccountName);
            TextViewBindingAdapter.setText(this.tvTitle, presenterAppDescription);
            ViewBindingAdapters.loadImage(this.ivIcon, presenterImageUrl);
        }
        // Only the full-rebind bit reattaches listeners. Since 0x1 & 0x2 = 0, a setPresenter call
        // alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAction.setOnClickListener(mCallback2);
            this.tvSubtitle.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Reading into a local keeps the check and the call on the same presenter; a click
                // before any presenter is set does nothing.
                PromoApp presenter = mPresenter;
                if (presenter != null) {
                    presenter.openStore();
                }
                break;
            }
            case 2: {
                PromoApp presenter = mPresenter;
                if (presenter != null) {
                    presenter.recordImpression();
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(@Nullable PromoApp presenter) {
        // Only the dirty-bit update is locked. notifyPropertyChanged then reports the
        // startPromoApp variable change to observers of this binding.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.startPromoApp);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word rather than OR-ing into it, so a pending presenter bit is
            // dropped. The full-rebind bit alone still rebinds the presenter views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
