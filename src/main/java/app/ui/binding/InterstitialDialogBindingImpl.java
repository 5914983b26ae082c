/*
 * Binds a PromoApp presenter to the interstitial dialog's image, three text views and two click
 * targets. setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views that
 * depend on them. Clicks reach onClick through two ClickHandler listeners, and their ids select
 * whether the presenter opens the store or records an impression. The presenter is read fresh at
 * bind time and at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingVariables;
import app.ViewIds;
import app.promo.model.PromoApp;
import app.promo.core.event.click.ClickHandler;
import app.promo.core.ui.util.ViewBindingAdapters;

import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

public class InterstitialDialogBindingImpl extends InterstitialDialogBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.layout_root, 6);
        sViewsWithIds.put(ViewIds.glTop, 7);
        sViewsWithIds.put(ViewIds.glBottom, 8);
        sViewsWithIds.put(ViewIds.glStart, 9);
        sViewsWithIds.put(ViewIds.glEnd, 10);
        sViewsWithIds.put(ViewIds.rb, 11);
        sViewsWithIds.put(ViewIds.ivClose, 12);
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: presenter changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public InterstitialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root card, the five bound views and the seven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InterstitialDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) inBindings[8]
            , (androidx.constraintlayout.widget.Guideline) inBindings[10]
            , (androidx.constraintlayout.widget.Guideline) inBindings[9]
            , (androidx.constraintlayout.widget.Guideline) inBindings[7]
            , (androidx.appcompat.widget.AppCompatButton) inBindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) inBindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) inBindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) inBindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) inBindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[2]
            );
        // Clears the tags that mapping relied on, for each bound view and the root card, before
        // setRootTag attaches this binding to the root.
        this.btnAction.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (CardView) inBindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones start value with only the full-rebind bit, which already covers
        // both the listeners and the presenter-driven views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the start value is all ones, until executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable PromoApp presenter) {
        // The field is written outside the lock and only the flag update is synchronized.
        // notifyPropertyChanged then tells observers of this binding that the interstitialApp
        // variable changed.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.interstitialApp);
        super.requestRebind();
    }

    @Override
    public void bindActivity(@Nullable InterstitialActivity.PlaceholderState activityOpt) {
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterAppDescription = null;
        String presenterAppName = null;
        String presenterImageUrl = null;
        String presenterAccountName = null;
        PromoApp presenter = mPresenter;

        // 0x5 means presenter-changed or full rebind. For example, setPresenter alone leaves 0x1,
        // and 0x1 & 0x5 = 1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter every value stays null, so the texts are cleared and
                // loadImage receives null.
                if (presenter != null) {
                    // read presenter.getAppDescription()
                    presenterAppDescription = presenter.getAppDescription();
                    // read presenter.getAccountName()
                    presenterAccountName = presenter.getAccountName();
                    // read presenter.getAppName()
                    presenterAppName = presenter.getAppName();
                    // read presenter.getImageUrl()
                    presenterImageUrl = presenter.getImageUrl();
                }
        }
        // Listeners never change, so they are attached only on a full rebind. After a plain
        // setPresenter, 0x1 & 0x4 = 0 skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAction.setOnClickListener(mCallback2);
            this.tvTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvDescription gets the app name, tvSubtitle the app description and tvTitle the
            // account name. TextViewBindingAdapter.setText leaves a view alone when its text is
            // unchanged.
            ViewBindingAdapters.loadImage(this.ivImage, presenterImageUrl);
            TextViewBindingAdapter.setText(this.tvDescription, presenterAppName);
            TextViewBindingAdapter.setText(this.tvSubtitle, presenterAppDescription);
            TextViewBindingAdapter.setText(this.tvTitle, presenterAccountName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                // Reading the field into a local keeps the null check and the call on the same
                // presenter. A click with no presenter set does nothing.
                PromoApp presenter = mPresenter;
                if (presenter != null) {
                    presenter.openStore();
                }
                break;
            }
            // btnAction clicks arrive here.
            case 2: {
                PromoApp presenter = mPresenter;
                if (presenter != null) {
                    presenter.recordImpression();
                }
                break;
            }
        }
    }
}
