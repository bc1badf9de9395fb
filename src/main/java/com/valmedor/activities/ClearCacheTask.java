/*
 * Runnable that empties one local Room table per kind: 0 clears asked questions, 1 clears customer
 * profiles, and any other value clears consultations. Each branch gets the database through
 * DatabaseClient for the stored Context. Each branch prints and swallows any exception, so a
 * failed clear leaves the table as it was and never reaches the caller. Kind 1 drives the
 * generated DAO's shared delete statement by hand instead of calling a DAO method.
 */
package com.valmedor.activities;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.AskQuestionDao_Impl;
import com.valmedor.data.local.roomdb.dao.CustomerProfileDao_Impl;
import com.valmedor.data.local.roomdb.dao.GarlaNixDao_Impl;

public final class ClearCacheTask implements Runnable {
    /**
     * 0, 1 or any other value; picks which table is cleared.
     */
    public final int kind;
    public final Context context;

    public ClearCacheTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                MainActivity instance = MainActivity.instance;
                try {
                    ((AskQuestionDao_Impl) DatabaseClient.getInstance(context).appDatabase.askQuestionDao()).deleteAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                MainActivity instance = MainActivity.instance;
                try {
                    CustomerProfileDao_Impl dao = (CustomerProfileDao_Impl) DatabaseClient.getInstance(context).appDatabase.customerProfileDao();
                    RoomDatabase database = dao.database;
                    // Room checks this before a blocking write. It throws if the call happens
                    // inside a suspending transaction, and the outer catch then prints that.
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
                    // acquire is paired with the release in the outer finally, so the shared
                    // statement goes back even when the delete throws.
                    SupportSQLiteStatement statement = deleteAllStatement.acquire();
                    // Runs the prepared statement in a transaction and always hands it back afterwards
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // Without this mark, endTransaction rolls the delete back. A throw
                            // from executeUpdateDelete skips it, so nothing is removed.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteAllStatement.release(statement);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                MainActivity instance = MainActivity.instance;
                // Any other kind lands here, so an unexpected value still clears consultations.
                try {
                    ((GarlaNixDao_Impl) DatabaseClient.getInstance(context).appDatabase.garlaNixDao()).deleteAllConsultations();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
