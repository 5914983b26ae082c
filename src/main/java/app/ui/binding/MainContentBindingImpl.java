/*
 * Drives the main content views from two variables. The PageAdapter is installed on recyclerView,
 * and the tips flag switches ivIcon and tvEmptyState between VISIBLE and GONE. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings takes and clears all the bits at once
 * and applies only the updates whose bits are set, and the full-rebind bit forces both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingVariables;
import app.ViewIds;
import app.promo.core.ui.adapter.PageAdapter;

public class MainContentBindingImpl extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appbar, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.linearLayout, 6);
        sViewsWithIds.put(ViewIds.appCompatTextView2, 7);
        sViewsWithIds.put(ViewIds.appCompatTextView, 8);
        sViewsWithIds.put(ViewIds.textViewTips, 9);
        sViewsWithIds.put(ViewIds.progressBar, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1: adapter changed, 0x2: tips visibility changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, three bound views and seven views with ids only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[7]
            , (com.google.android.material.appbar.AppBarLayout) inBindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) inBindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) inBindings[6]
            , (android.widget.ProgressBar) inBindings[10]
            , (androidx.recyclerview.widget.RecyclerView) inBindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[9]
            , (androidx.appcompat.widget.Toolbar) inBindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[2]
            );
        // Clears the mapping tags on the bound views and the root layout before setRootTag links
        // this binding to the root.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) inBindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEmptyState.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit, which passes both masks in executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable PageAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Sets only the adapter bit, so the next pass leaves visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.adapter);
        super.requestRebind();
    }
    @Override
    public void setTipsVisible(@Nullable Boolean tipsVisible) {
        this.mTipsVisible = tipsVisible;
        synchronized(this) {
            // Sets only the tips bit, so the next pass does not set the adapter again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.tipsVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock lets a setter that runs mid-pass schedule a new pass
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageAdapter adapter = mAdapter;
        int tipsVisibility = 0;
        Boolean tipsVisible = mTipsVisible;

        // 0x6 means tips-changed or full rebind. A full rebind with tips never set gives
        // safeUnbox(null) = false, and therefore GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            if(safeUnbox(tipsVisible)) {
                tipsVisibility = View.VISIBLE;
            } else {
                // GONE also removes the views from layout, unlike INVISIBLE, which keeps their
                // space.
                tipsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivIcon.setVisibility(tipsVisibility);
            this.tvEmptyState.setVisibility(tipsVisibility);
        }
        // 0x5 means adapter-changed or full rebind. After setTipsVisible alone the word is 0x2,
        // and 0x2 & 0x5 = 0, so the adapter is not set again. A null adapter is passed through
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
}
