/*
 * Creates the generated binding object for an inflated layout, as a data binding mapper. The
 * static table turns each R.layout id into a local index from 1 to 9. getDataBinder switches on
 * that index, checks that the root view's tag equals the expected "layout/<name>_0" string, and
 * builds the matching binding class. Layouts missing from the table give null. collectDependencies
 * returns the base adapters mapper alongside this one.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AdsBindingImpl;
import app.ui.binding.InterstitialDialogBindingImpl;
import app.client.main.binding.ItemNavAdBindingImpl;
import app.client.main.binding.ItemPromoAppBindingImpl;
import app.client.main.binding.LayoutHotPromoBindingImpl;
import app.client.main.binding.LayoutInternalPromoBindingImpl;
import app.ui.binding.MainContentBindingImpl;
import app.ui.binding.PromoDialogBindingImpl;
import app.ui.binding.StartPromoDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Sized for the nine entries below. SparseIntArray.get returns 0 for an absent key, so index 0
     * is never assigned and the check "> 0" means "layout handled here".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_hot_apps, 1);
        layoutIds.put(R.layout.activity_interstitial, 2);
        layoutIds.put(R.layout.dialog_interstitial, 3);
        layoutIds.put(R.layout.dialog_start_promo, 4);
        layoutIds.put(R.layout.exit_promo, 5);
        layoutIds.put(R.layout.item_nav_ad, 6);
        layoutIds.put(R.layout.item_promo_app, 7);
        layoutIds.put(R.layout.layout_hot_promo, 8);
        layoutIds.put(R.layout.layout_internal_promo, 9);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_nav_ad maps to 6, and case 6 builds ItemNavAdBindingImpl only
        // if the tag is "layout/item_nav_ad_0".
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is compared against the expected layout string below, so an untagged view
            // cannot be matched and fails fast instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                    // Binding class names do not follow the layout names: activity_hot_apps builds
                    // MainContentBindingImpl and exit_promo builds AdsBindingImpl. Keep each
                    // case's tag string, layout and class in step with the table above when
                    // editing.
                    if ("layout/activity_hot_apps_0".equals(tag)) {
                        return new MainContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_apps is invalid. Received: " + tag);
                case  2:
                    if ("layout/activity_interstitial_0".equals(tag)) {
                        return new InterstitialDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
                case  3:
                    if ("layout/dialog_interstitial_0".equals(tag)) {
                        return new PromoDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_interstitial is invalid. Received: " + tag);
                case  4:
                    if ("layout/dialog_start_promo_0".equals(tag)) {
                        return new StartPromoDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_promo is invalid. Received: " + tag);
                case  5:
                    if ("layout/exit_promo_0".equals(tag)) {
                        return new AdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for exit_promo is invalid. Received: " + tag);
                case  6:
                    if ("layout/item_nav_ad_0".equals(tag)) {
                        return new ItemNavAdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nav_ad is invalid. Received: " + tag);
                case  7:
                    if ("layout/item_promo_app_0".equals(tag)) {
                        return new ItemPromoAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_promo_app is invalid. Received: " + tag);
                case  8:
                    if ("layout/layout_hot_promo_0".equals(tag)) {
                        return new LayoutHotPromoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hot_promo is invalid. Received: " + tag);
                case  9:
                    if ("layout/layout_internal_promo_0".equals(tag)) {
                        return new LayoutInternalPromoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_internal_promo is invalid. Received: " + tag);
            }
        }
        // Null for a layout id not in the table lets the caller try another mapper, such as the
        // one from collectDependencies.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is never read out
        // of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
