/*
 * Runs one of several local database reads on a background thread and passes the result to the
 * listener as a plain Object. requestType picks the read, and subType or categoryId narrow it. The
 * caller must know which type to cast to: a String for config values, a CategoryEntity or null for
 * one category, a list of ResultEmailBudget rows, or a list of Language rows. The branches are
 * separate if blocks over final fields, so at most one requestType branch runs and at most one
 * subType branch inside it.
 */
package com.valmedor.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.CategoryDao_Impl;
import com.valmedor.data.local.roomdb.dao.ConfigDao_Impl;
import com.valmedor.data.local.roomdb.dao.EmailBudgetDao_Impl;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.interfaces.AsyncCompleteListener;
import com.valmedor.model.response.Language;
import com.valmedor.model.response.ResultEmailBudget;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetFromLocalDb extends AsyncTask<Void, Void, Object> {

    /**
     * Picks the read: 1 reads a config value, 2 reads one category, 3 reads all email budget rows
     * and 4 reads all languages.
     */
    public final int requestType;
    public final AsyncCompleteListener listener;
    public final Context context;
    /**
     * Chooses the config value and is only read when requestType is 1: 2 gives cpx, 3 gives eipx
     * and 4 gives ucr.
     */
    public final int subType;
    /**
     * Is only used when requestType is 2, as the bound value of the category_id filter.
     */
    public final int categoryId;

    public GetFromLocalDb(Context context, int requestType, int subType, int categoryId, AsyncCompleteListener listener) {
        this.context = context;
        this.listener = listener;
        this.requestType = requestType;
        this.subType = subType;
        this.categoryId = categoryId;
    }

    @Override
    public final Object doInBackground(Void... Void) {

        // This empty string is returned when requestType matches no branch, or when requestType is
        // 1 and subType is not 2, 3 or 4.
        Object response_object = "";

        if(this.requestType == 1)
        {
            if(this.subType == 2)
            {
                response_object = DatabaseClient.getInstance(this.context).appDatabase.configDao().getCpx();
            }

            if(this.subType == 3)
            {
                ConfigDao_Impl configDao = (ConfigDao_Impl) DatabaseClient.getInstance(this.context).appDatabase.configDao();
                // Reads eipx directly from the Config row whose _id is 1, with no bound arguments.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT eipx FROM Config WHERE _id = 1", 0);
                RoomDatabase roomDatabase = configDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                String eipx;
                try {
                    // Column 0 is the only selected column; if there is no row with _id 1, the
                    // result is null rather than an exception.
                    eipx = cursor.moveToFirst() ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                    query.release();
                }
                response_object = eipx;
            }

            if(this.subType == 4)
            {
                float ucr = DatabaseClient.getInstance(this.context).appDatabase.configDao().getUcr();
                // The float is returned as text, for example 1.5f becomes "1.5", so the listener
                // always gets a String for requestType 1.
                response_object = String.valueOf(ucr);
            }
        }

        if(this.requestType == 2)
        {
            CategoryDao_Impl categoryDao = (CategoryDao_Impl) DatabaseClient.getInstance(this.context).appDatabase.categoryDao();
            // The single placeholder is declared with argument count 1 and bound below at index 1,
            // since SQLite bindings start at 1.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity WHERE category_id = ?", 1);
            query.bindLong(1, this.categoryId);
            RoomDatabase roomDatabase = categoryDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(roomDatabase, query, false);
            CategoryEntity categoryEntity;
            try {
                int idxCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                int idxName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int idxOrderCategory = CursorUtil.getColumnIndexOrThrow(cursor, "order_category");
                int idxBackgroundImg = CursorUtil.getColumnIndexOrThrow(cursor, "background_img");
                int idxIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                int idxCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                int idxUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                int idxTotalPages = CursorUtil.getColumnIndexOrThrow(cursor, "total_pages");
                int idxIsSynced = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
                int idxBannerTxt = CursorUtil.getColumnIndexOrThrow(cursor, "banner_txt");
                int idxFctid = CursorUtil.getColumnIndexOrThrow(cursor, "fctid");
                // Only the first returned row is mapped; an id with no matching row gives null,
                // which the listener must handle.
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(idxCategoryId);
                    String name = cursor.getString(idxName);
                    int orderCategory = cursor.getInt(idxOrderCategory);
                    String backgroundImg = cursor.isNull(idxBackgroundImg) ? null : cursor.getString(idxBackgroundImg);
                    String icon = cursor.getString(idxIcon);
                    long createTime = cursor.getLong(idxCreateTime);
                    long updateTime = cursor.getLong(idxUpdateTime);
                    int totalPages = cursor.getInt(idxTotalPages);
                    int isSynced = cursor.getInt(idxIsSynced);
                    String bannerTxt = cursor.isNull(idxBannerTxt) ? null : cursor.getString(idxBannerTxt);
                    int fctid = cursor.getInt(idxFctid);
                    categoryEntity = new CategoryEntity(id, name, orderCategory, backgroundImg, icon, createTime, updateTime, totalPages, isSynced, bannerTxt, fctid);
                } else {
                    categoryEntity = null;
                }
            } finally {
                cursor.close();
                query.release();
            }
            response_object = categoryEntity;
        }

        if(this.requestType == 3)
        {
            EmailBudgetDao_Impl emailBudgetDao = (EmailBudgetDao_Impl) DatabaseClient.getInstance(this.context).appDatabase.emailBudgetDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ResultEmailBudget", 0);
            RoomDatabase roomDatabase = emailBudgetDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(roomDatabase, query, false);
            List<ResultEmailBudget> lstResultEmailBudget;
            try {
                int idxId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int idxAmountUsd = CursorUtil.getColumnIndexOrThrow(cursor, "amountUsd");
                int idxAmountInr = CursorUtil.getColumnIndexOrThrow(cursor, "amountINR");
                int idxOperationType = CursorUtil.getColumnIndexOrThrow(cursor, "operationType");
                int idxIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int idxCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                lstResultEmailBudget = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Every column of this table is read through boxed types with an isNull check,
                    // so SQL NULLs arrive as Java nulls instead of 0 or false.
                    Integer id = cursor.isNull(idxId) ? null : Integer.valueOf(cursor.getInt(idxId));
                    Float amountUsd = cursor.isNull(idxAmountUsd) ? null : Float.valueOf(cursor.getFloat(idxAmountUsd));
                    Float amountInr = cursor.isNull(idxAmountInr) ? null : Float.valueOf(cursor.getFloat(idxAmountInr));
                    Integer operationType = cursor.isNull(idxOperationType) ? null : Integer.valueOf(cursor.getInt(idxOperationType));
                    Integer isActiveValue;
                    if (cursor.isNull(idxIsActive)) {
                        isActiveValue = null;
                    } else {
                        isActiveValue = cursor.getInt(idxIsActive);
                    }
                    // isActive is stored as an integer flag
                    Boolean isActive = isActiveValue == null ? null : Boolean.valueOf(isActiveValue.intValue() != 0);
                    Long createTime = cursor.isNull(idxCreateTime) ? null : Long.valueOf(cursor.getLong(idxCreateTime));
                    lstResultEmailBudget.add(new ResultEmailBudget(id, amountUsd, amountInr, operationType, isActive, createTime));
                }
            } finally {
                cursor.close();
                query.release();
            }
            response_object = lstResultEmailBudget;
        }

        if(this.requestType == 4)
        {
            // Unlike the other branches, this one goes through the DAO method rather than a raw
            // query.
            List<Language> lst_languages = DatabaseClient.getInstance(this.context).appDatabase.languagesDao().getAllLanguages();
            response_object = lst_languages;
        }

        return response_object;

    }
    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        Objects.toString(result);
        this.listener.onAsyncComplete(result);
    }

}
