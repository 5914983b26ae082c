package com.lw.internalmarkiting.data.room;

import app.promo.model.PromoApp;

import java.util.List;

/**
 * Access to stored PromoApp rows keyed by package name and type.
 */
public interface PromoDao {

    /**
     * Counts the stored promo apps of the given type.
     * @return  number of matching rows
     */
    int countByType(String type);

    /**
     * Returns every row whose type equals the argument; an empty list when none match.
     */
    List<PromoApp> getByType(String type);

    /**
     * Replaces any existing row with the same packageName and type; returns the new row id.
     */
    Long insert(PromoApp data);
}
