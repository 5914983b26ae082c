/*
 * Builds the internal promo layout's binding: mapBindings walks the inflated tree once into a
 * three-slot array, with the root at slot 0 and the views named in the id map at slots 1 and 2,
 * which the constructor hands to the parent. There are no expressions, so a rebind only clears the
 * dirty flag.
 */
package app.client.main.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class LayoutInternalPromoBindingImpl extends LayoutInternalPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slot indexes read back by the constructor, which casts slot 1 to
        // AppCompatTextView and slot 2 to AppCompatImageView.
        sViewsWithIds.put(ViewIds.tvPromoLabel, 1);
        sViewsWithIds.put(ViewIds.ivPromoImage, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: full rebind; this layout has no bound expressions
    private long mDirtyFlags = -1L;

    public LayoutInternalPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInternalPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) inBindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) inBindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) inBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested; hasPendingBindings stays true until
        // executeBindings clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
