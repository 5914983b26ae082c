/*
 * Fills a promo row from its PromoApp. setPresenter stores the app and schedules a rebind;
 * executeBindings takes and clears the dirty bits under the lock, then loads the icon URL and sets
 * both texts. One ClickHandler with source id 1 is attached to the root on a full rebind.
 */
package app.client.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingVariables;
import app.promo.model.PromoApp;
import app.promo.core.event.click.ClickHandler;
import app.promo.core.ui.util.ViewBindingAdapters;

/**
 * Dirty flags: 0x1 presenter, 0x2 full rebind. A tap on the row opens the app's store page.
 */
public class ItemPromoAppBindingImpl extends ItemPromoAppBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: presenter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemPromoAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the casts below: root at 0, then icon, name and description at 1 to
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPromoAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) inBindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[3]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) inBindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit is enough, since executeBindings tests the icon
                // and texts against the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable PromoApp presenter) {
        // Calls made before the next rebind merge: the bit stays set and executeBindings reads
        // only the latest mPresenter.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.promoApp);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setPresenter arriving during the
            // view writes below sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        String presenterAppName = null;
        String presenterAppDescription = null;
        String presenterImageUrl = null;
        // Read once into a local so the icon and both texts come from the same app.
        PromoApp presenter = mPresenter;

        // 0x3 = presenter bit or full rebind; a null presenter clears the row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                presenterAppName = presenter.getAppName();
                presenterAppDescription = presenter.getAppDescription();
                presenterImageUrl = presenter.getImageUrl();
            }
            ViewBindingAdapters.loadImage(this.ivIcon, presenterImageUrl);
            TextViewBindingAdapter.setText(this.tvName, presenterAppName);
            TextViewBindingAdapter.setText(this.tvDescription, presenterAppDescription);
        }
        // The listener reads mPresenter at click time, so it is set on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId goes unused; the root's listener, made with id 1, is the only ClickHandler this
        // binding creates. A tap before any presenter is set does nothing.
        PromoApp presenter = mPresenter;
        if (presenter != null) {
            presenter.openStore();
        }
    }
}
