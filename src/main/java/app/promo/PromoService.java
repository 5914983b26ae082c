package app.promo;

import com.lw.internalmarkiting.callbacks.CountCallback;

import java.util.List;

import app.data.PromoCallback;
import app.promo.model.PromoApp;

/**
 * The app's promo store as the screens use it: results come on the main thread.
 */
public interface PromoService {
    /**
     * Returns at once; the rows are saved later, and count observers are told after that.
     */
    void savePromos(List<PromoApp> promos);

    /**
     * Items come one at a time, then onComplete.
     */
    void loadPromos(String type, PromoCallback<PromoApp> callback);

    /**
     * Hands the count of the type's promos to the callback now and again after every save.
     */
    void observeCount(String type, CountCallback callback);
}
