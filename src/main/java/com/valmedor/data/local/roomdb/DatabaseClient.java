package com.valmedor.data.local.roomdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public class DatabaseClient {

    public final AppDatabase appDatabase;
    // The same database under the shorter name that many callers use.
    public final AppDatabase database;
    public static DatabaseClient instance;

    public DatabaseClient(Context context) {

        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "SampleAppRoomDb");

        // A schema change or a downgrade drops and recreates the tables instead of failing.
        builder.fallbackToDestructiveMigration();
        appDatabase = builder.build();
        database = appDatabase;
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
