/*
 * Shows a formatted promo count in tvText. setCount stores the value in the inherited mCount, sets
 * its dirty bit and schedules a rebind; executeBindings reads and clears the bits under the lock
 * and, when either bit is set, formats R.string.promo_hot_count with the count. The root
 * FrameLayout serves as the container field.
 */
package app.client.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingVariables;
import app.ui.binding.HotPromoBinding;

import com.miravio.screencallerid.callertheme.R;

/**
 * Dirty flags: 0x1 count, 0x2 full rebind.
 */
public class LayoutHotPromoBindingImpl extends HotPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: count changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public LayoutHotPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, matching the casts below: the root FrameLayout and the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutHotPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) inBindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[1]
            );
        this.container.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone refreshes the text, so a fresh binding shows the count
                // string before any setCount.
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
    public void setCount(int count) {
        // Example: setCount(5) twice before a frame leaves one pending rebind that formats 5 once.
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.count);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;

        // 0x3 = count bit or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // Resolving through tvText's resources gives the string for the view's current
            // configuration, with count filling its format argument.
            TextViewBindingAdapter.setText(this.tvText, this.tvText.getResources().getString(R.string.promo_hot_count, count));
        }
    }
}
