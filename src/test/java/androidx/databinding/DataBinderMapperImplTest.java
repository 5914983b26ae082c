/*
 * Robolectric tests of the data binding layout mapping: each binding layout must inflate to its
 * own binding class and a plain layout to none, a root whose tag names another layout or no layout
 * must be refused, and a bound promo row must show the app's texts and open its store page on tap.
 * All tests inflate through one inflater themed with AppTheme.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.miravio.screencallerid.callertheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.main.binding.ItemNavAdBindingImpl;
import app.client.main.binding.ItemPromoAppBinding;
import app.client.main.binding.ItemPromoAppBindingImpl;
import app.client.main.binding.LayoutHotPromoBindingImpl;
import app.client.main.binding.LayoutInternalPromoBindingImpl;
import app.promo.model.PromoApp;
import app.ui.binding.AdsBindingImpl;
import app.ui.binding.InterstitialDialogBindingImpl;
import app.ui.binding.MainContentBindingImpl;
import app.ui.binding.PromoDialogBindingImpl;
import app.ui.binding.StartPromoDialogBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * The ContextThemeWrapper applies AppTheme, so layouts that read theme attributes can inflate
     * without an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachMappedLayoutGivesItsBinding() {
        // Paired by index with bindings: layouts[i] must inflate to bindings[i], for example
        // dialog_start_promo to StartPromoDialogBindingImpl; both hold nine entries, so a new
        // layout needs its class at the same position.
        int[] layouts = {R.layout.activity_hot_apps, R.layout.activity_interstitial, R.layout.dialog_interstitial,
                R.layout.dialog_start_promo, R.layout.exit_promo, R.layout.item_nav_ad, R.layout.item_promo_app,
                R.layout.layout_hot_promo, R.layout.layout_internal_promo};
        Class<?>[] bindings = {MainContentBindingImpl.class, InterstitialDialogBindingImpl.class,
                PromoDialogBindingImpl.class, StartPromoDialogBindingImpl.class, AdsBindingImpl.class,
                ItemNavAdBindingImpl.class, ItemPromoAppBindingImpl.class, LayoutHotPromoBindingImpl.class,
                LayoutInternalPromoBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            // The null binding component leaves the choice of class wholly to the mapper's lookup
            // of the layout id.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false, null);
            assertEquals(bindings[i], binding.getClass());
        }
        // A plain layout is no binding layout.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, null));
    }

    @Test
    public void wrongOrMissingTagThrows() {
        // Inflated plainly, so binding it afterwards depends only on the tag set on its root.
        View root = inflater.inflate(R.layout.layout_hot_promo, null);
        // A tag naming a different layout than the id given to bind must be rejected with
        // IllegalArgumentException.
        root.setTag("layout/item_nav_ad_0");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(null, root, R.layout.layout_hot_promo));
        // With no tag at all the test demands only some RuntimeException, not a specific type.
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(null, root, R.layout.layout_hot_promo));
    }

    @Test
    public void promoRowShowsTheAppAndATapOpensItsStorePage() {
        // Only package, name and description are set; the other fields keep their defaults.
        PromoApp promoApp = new PromoApp();
        promoApp.setPackageName("com.example.flash");
        promoApp.setAppName("Flashlight");
        promoApp.setAppDescription("A bright light");
        ItemPromoAppBinding row = ItemPromoAppBinding.inflate(inflater, null, false);
        row.setPresenter(promoApp);
        // Applies the presenter to the views at once rather than on the next frame, so the texts
        // can be read right after.
        row.executePendingBindings();
        assertEquals("Flashlight", row.tvName.getText().toString());
        assertEquals("A bright light", row.tvDescription.getText().toString());

        // The click on the row's root must start the store intent, which is read back from the
        // application's shadow and must carry the package as the market id.
        row.getRoot().performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.flash", store.getDataString());
    }
}
