/*
 * Holds final, typed references to the views of a layout with three AnimatingAdView views, a text
 * view and two constraint layouts, so callers reach each view without looking it up. A subclass
 * fills every field once, through the protected constructor, from the views it maps out of the
 * inflated tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdsBinding extends ViewDataBinding {
    @NonNull
    public final com.lw.internalmarkiting.ui.view.AnimatingAdView ad1;
    @NonNull
    public final com.lw.internalmarkiting.ui.view.AnimatingAdView ad2;
    @NonNull
    public final com.lw.internalmarkiting.ui.view.AnimatingAdView ad3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView otherApps;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout smallContainer;

    /**
     * Passes the binding component, root and observable-field count to ViewDataBinding, then
     * stores each view. The parameter order differs from the field order, so a subclass must pass
     * the views by position.
     */
    protected AdsBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull com.lw.internalmarkiting.ui.view.AnimatingAdView ad1, @NonNull com.lw.internalmarkiting.ui.view.AnimatingAdView ad2, @NonNull com.lw.internalmarkiting.ui.view.AnimatingAdView ad3, @NonNull androidx.appcompat.widget.AppCompatTextView otherApps, @NonNull androidx.constraintlayout.widget.ConstraintLayout smallContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad1 = ad1;
        this.ad2 = ad2;
        this.ad3 = ad3;
        this.otherApps = otherApps;
        this.smallContainer = smallContainer;
        this.layoutRoot = layoutRoot;
    }

}
