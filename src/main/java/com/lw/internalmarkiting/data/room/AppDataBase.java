/*
 * Builds a new Room database named "AdManager" on each getInstance call and exposes its promo DAO;
 * a schema version change drops stored rows instead of migrating.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    static AppDataBase getInstance(Context context) {
        RoomDatabase.Builder builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDataBase.class, "AdManager");
        builder.fallbackToDestructiveMigration();
        return (AppDataBase) builder.build();
    }


    public abstract PromoDao promoDao();
}
