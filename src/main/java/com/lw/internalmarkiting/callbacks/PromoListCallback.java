package com.lw.internalmarkiting.callbacks;

import app.promo.model.PromoApp;

/**
 * Receives the count of a type's promos, then each promo, then onComplete.
 */
public interface PromoListCallback extends CountCallback {
    /**
     * Called once per promo after onCount; onComplete follows the last call.
     */
    void onPromo(PromoApp promoApp);

    void onComplete();
}
