package com.valmedor.data.local.roomdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class DatabaseClient {

    public final AppDatabase database;
    public static DatabaseClient instance;

    public DatabaseClient(Context context) {

        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "SampleAppRoomDb");

        builder.l = false;
        builder.m = true;
        database = (AppDatabase) builder.b();
    }

    /**
     * Synchronized so concurrent first calls build one client; only the first caller's context is
     * used to open the database.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }
}
