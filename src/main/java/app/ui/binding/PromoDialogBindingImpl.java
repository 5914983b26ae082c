/*
 * Binds a PromoApp presenter to the promo dialog's two images, three text views and two click
 * targets. The dirty word holds a presenter bit and a full-rebind bit, and invalidateAll sets the
 * full-rebind bit. executeBindings swaps the word for zero under a lock and refreshes only what
 * the set bits cover. Images are set by URI from the presenter's feature and image URLs, and
 * clicks are routed by id to openStore or recordImpression.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ViewIds;
import app.promo.model.PromoApp;
import app.promo.core.event.click.ClickHandler;

public class PromoDialogBindingImpl extends PromoDialogBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views fill slots 7 to 13. Slots 0 to 6 are the root card and the six views that
     * carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.layout_root, 7);
        sViewsWithIds.put(ViewIds.glTop, 8);
        sViewsWithIds.put(ViewIds.glBottom, 9);
        sViewsWithIds.put(ViewIds.glStart, 10);
        sViewsWithIds.put(ViewIds.glEnd, 11);
        sViewsWithIds.put(ViewIds.rb, 12);
        sViewsWithIds.put(ViewIds.ivClose, 13);
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public PromoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root card, six bound views and seven views with ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PromoDialogBindingImpl(DataBindingComponent bindingComponent,
                                   View root, Object[] inBindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) inBindings[9], (androidx.constraintlayout.widget.Guideline) inBindings[11], (androidx.constraintlayout.widget.Guideline) inBindings[10], (androidx.constraintlayout.widget.Guideline) inBindings[8], (androidx.appcompat.widget.AppCompatButton) inBindings[6], (androidx.appcompat.widget.AppCompatImageView) inBindings[13], (androidx.appcompat.widget.AppCompatImageView) inBindings[5], (androidx.appcompat.widget.AppCompatImageView) inBindings[1], (androidx.constraintlayout.widget.ConstraintLayout) inBindings[7], (androidx.appcompat.widget.AppCompatRatingBar) inBindings[12], (androidx.appcompat.widget.AppCompatTextView) inBindings[3], (androidx.appcompat.widget.AppCompatTextView) inBindings[4], (androidx.appcompat.widget.AppCompatTextView) inBindings[2]);
        // Clears the tags that mapping used on every bound view and on the root card; setRootTag
        // then ties this binding to the root.
        this.btnAction.setTag(null);
        this.ivImage.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (CardView) inBindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word rather than OR-ing into it, which drops any pending
            // presenter bit. This is harmless because the full-rebind bit alone also passes the
            // 0x3 presenter mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Taking the flags and zeroing them in one locked step means bits set by a concurrent
        // change survive for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appDescription = null;
        String appName = null;
        String featureUrl = null;
        String imageUrl = null;
        String accountName = null;
        PromoApp presenter = mPresenter;
        // 0x3 means presenter-changed or full rebind, so the first pass (0x2) already reads the
        // presenter. A null presenter leaves all five values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter.getAppDescription()
                appDescription = presenter.getAppDescription();
                // read presenter.getFeatureUrl()
                featureUrl = presenter.getFeatureUrl();
                // read presenter.getAccountName()
                accountName = presenter.getAccountName();
                // read presenter.getAppName()
                appName = presenter.getAppName();
                // read presenter.getImageUrl()
                imageUrl = presenter.getImageUrl();
            }
        }
        // Listeners never change, so they are attached only when the full-rebind bit is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAction.setOnClickListener(mCallback2);
            this.tvTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageUri parses the string as a URI, and a null string clears the image. ivImage
            // takes the feature URL and ivLogo takes the image URL.
            ImageViewBindingAdapter.setImageUri(this.ivImage, featureUrl);
            ImageViewBindingAdapter.setImageUri(this.ivLogo, imageUrl);
            // tvDescription gets the app name, tvSubtitle the app description and tvTitle the
            // account name.
            TextViewBindingAdapter.setText(this.tvDescription, appName);
            TextViewBindingAdapter.setText(this.tvSubtitle, appDescription);
            TextViewBindingAdapter.setText(this.tvTitle, accountName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // Copying the field to a local makes the null check and the call use the same
                // presenter; with no presenter set, the click is ignored.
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
}
