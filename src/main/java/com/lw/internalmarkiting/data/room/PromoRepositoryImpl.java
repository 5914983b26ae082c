/*
 * Serves promo queries and saves through the DAO, delivering results to the callbacks on the
 * calling thread before each method returns.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import com.lw.internalmarkiting.callbacks.CountCallback;
import com.lw.internalmarkiting.callbacks.PromoListCallback;
import app.promo.model.PromoApp;

import java.util.List;

import timber.log.Timber;

public class PromoRepositoryImpl implements PromoRepository {

    private final AppDataBase database;

    public PromoRepositoryImpl(Context context) {
        // Each repository builds its own database instance through getInstance.
        this.database = AppDataBase.getInstance(context);
    }

    @Override
    public void fetchPromoCount(String type, CountCallback callback) {
        callback.onCount(database.promoDao().countByType(type));
    }

    @Override
    public void fetchPromos(final String type, final PromoListCallback response) {
        // The callback order is fixed: the count first, then each promo in query order, then
        // onComplete; the count and the list come from two separate queries.
        response.onCount(database.promoDao().countByType(type));
        final List<PromoApp> list = database.promoDao().getByType(type);
        // Both branches call onPromo once per item in list order; forEach needs API level 24 (N).
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            list.forEach(response::onPromo);
        else
            for (PromoApp p: list) {
                response.onPromo(p);
            }
        response.onComplete();
    }

    @Override
    public void savePromo(PromoApp promoApp) {
        Timber.d("Saving : %s",promoApp);
        database.promoDao().insert(promoApp);
    }
}
