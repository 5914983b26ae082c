/*
 * Room database type that hands out the app's single DAO.
 */
package com.miravio.screencallerid.callertheme.storage;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public abstract AppDao getDao();
}
