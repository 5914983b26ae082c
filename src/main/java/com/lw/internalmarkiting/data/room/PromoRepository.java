/*
 * Declares access to stored promo apps by type: results are handed to callbacks rather than
 * returned, and one record can be saved.
 */
package com.lw.internalmarkiting.data.room;

import com.lw.internalmarkiting.callbacks.CountCallback;
import com.lw.internalmarkiting.callbacks.PromoListCallback;
import app.promo.model.PromoApp;

public interface PromoRepository {

    void fetchPromos(String type, PromoListCallback response);

    void fetchPromoCount(String type, CountCallback callback);

    void savePromo(PromoApp promoApp);
}
