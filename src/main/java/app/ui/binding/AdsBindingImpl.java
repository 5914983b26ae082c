/*
 * Binds the ads layout by locating its six views once, at construction, and keeping a dirty-flag
 * word whose only effect is to mark a rebind as pending. There are no bound expressions, so
 * executeBindings just clears the flags, and hasPendingBindings turns false after the first rebind
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class AdsBindingImpl extends AdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.otherApps, 1);
        sViewsWithIds.put(ViewIds.smallContainer, 2);
        sViewsWithIds.put(ViewIds.ad1, 3);
        sViewsWithIds.put(ViewIds.ad2, 4);
        sViewsWithIds.put(ViewIds.ad3, 5);
    }

    // 0x1: full rebind; this layout has no bound expressions
    private long mDirtyFlags = -1L;

    public AdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (com.lw.internalmarkiting.ui.view.AnimatingAdView) inBindings[3]
            , (com.lw.internalmarkiting.ui.view.AnimatingAdView) inBindings[4]
            , (com.lw.internalmarkiting.ui.view.AnimatingAdView) inBindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) inBindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) inBindings[0]
            );
        // Clears the root's tag once mapping has used it; setRootTag then records this binding on
        // the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks a full rebind as pending and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value, so a binding is pending from
            // construction until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the reset is left to do, since no view property depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
