/*
 * Writes an updated User into the locally kept session. When status and contact are both present,
 * it first marks the user's Room row as profile-updated. It then copies the names and contact into
 * the activity's userInfo, saves that object as JSON under login_info and sets update_drawer_menu.
 * Last, it runs an EXISTS query on the User table and posts AccountSettingsNew$8 to the
 * main-thread executor, so that follow-up runs on the UI thread after the storage writes.
 */
package com.valmedor.activities.newdesign;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.UserDao;
import com.valmedor.data.local.roomdb.dao.UserDao_Impl;
import com.valmedor.model.response.User;
import com.valmedor.util.AppPref;

public final class UserSaveTask implements Runnable {
    public final AccountSettingsNew accountSettings;
    public final User user;

    public UserSaveTask(AccountSettingsNew accountSettings2, User user2) {
        this.accountSettings = accountSettings2;
        this.user = user2;
    }

    @Override
    public final void run() {
        AccountSettingsNew activity = this.accountSettings;
        User updatedUser = this.user;
        String status = updatedUser.getStatus();
        String contact = updatedUser.getContact();
        // The profile status row is updated only when status is non-empty and contact is
        // non-empty. A null contact counts as empty.
        if (status != null && !status.isEmpty() && contact != null && !contact.isEmpty()) {
            UserDao dao = DatabaseClient.getInstance(activity).appDatabase.userDao();
            int userId = updatedUser.getId();
            ((UserDao_Impl) dao).markProfileUpdated(userId);
        }
        // The display name joins the parts that are present. First A and last B give "A B", only
        // last B gives " B" with a leading space, and neither gives an empty string. A null part
        // leaves that stored part unchanged.
        StringBuilder builder = new StringBuilder();
        if (updatedUser.getFirstName() != null) {
            activity.userInfo.getUser().setFirstName(updatedUser.getFirstName());
            builder.append(updatedUser.getFirstName());
        }
        if (updatedUser.getLastName() != null) {
            activity.userInfo.getUser().setLastName(updatedUser.getLastName());
            builder.append(" ");
            builder.append(updatedUser.getLastName());
        }
        activity.userInfo.getUser().setName(builder.toString());
        // Contact is copied as read, even when null or empty, unlike the guarded update above.
        activity.userInfo.getUser().setContact(contact);
        // The whole userInfo object is serialized with Gson, so the saved JSON includes the edits
        // made just above.
        AppPref.setString(activity, "login_info", new Gson().toJson(activity.userInfo));
        AppPref.setBoolean(activity, "update_drawer_menu", true);
        UserDao_Impl impl = (UserDao_Impl) DatabaseClient.getInstance(activity).appDatabase.userDao();
        // The query has no bind arguments, hence 0. acquire takes the query from Room's pool, and
        // release below returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM User WHERE isProfileUpdatedInLocalDb = 1)",
                0);
        RoomDatabase database = impl.database;
        // Room throws here when called inside a suspending transaction, because this query blocks.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // the result of the check is read but not used
            if (cursor.moveToFirst()) {
                cursor.getInt(0);
            }
        } finally {
            // The cursor and the query are released even if reading fails.
            cursor.close();
            query.release();
        }
        AppExecutors.getInstance().mainThread.execute(new AccountSettingsNew$8(activity));
    }
}
