/*
 * Loads every category row from the local Room database in order_category order on a background
 * thread and hands the list to the listener on the main thread. doInBackground first maps each
 * cursor row to a CategoryEntity. It then overwrites each entity's background image with a path
 * built from a stored CDN prefix, the config table's cpx value and the entity's own icon.
 * onPostExecute forwards the finished list unchanged.
 */
package com.valmedor.asynctask;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valmedor.activities.BaseActivity;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.CategoryDao_Impl;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.interfaces.AsyncCompleteListener;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetCategories extends AsyncTask<Void, Void, List<CategoryEntity>> {


    /**
     * Receives the category list in onPostExecute, on the main thread.
     */
    public final AsyncCompleteListener listener;
    /**
     * Serves as the Context for both the database client and SharedPrefUtil.
     */
    public final BaseActivity activity;



    public GetCategories(BaseActivity activity,AsyncCompleteListener listener) {

        this.listener = listener;
        this.activity = activity;
        new SharedPrefUtil(this.activity);

    }

    @Override
    public final List<CategoryEntity> doInBackground(Void... Void) {
        // The cast to the generated implementation gives access to its database field, so the
        // query below can run directly against Room.
        CategoryDao_Impl categoryDao = (CategoryDao_Impl) DatabaseClient.getInstance(this.activity).appDatabase.categoryDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity ORDER BY order_category ASC", 0);
        RoomDatabase roomDatabase = categoryDao.database;
        // Room throws here if the calling thread is inside a suspending transaction, so the
        // blocking query below never runs inside one.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        List<CategoryEntity> lst_category;
        try {
            // Each lookup throws if the column is missing, so a renamed or dropped column in
            // CategoryEntity fails here rather than reading the wrong field.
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
            // Sizing the list to the row count avoids regrowth; an empty table yields an empty
            // list, not null.
            lst_category = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int categoryId = cursor.getInt(idxCategoryId);
                String name = cursor.getString(idxName);
                int orderCategory = cursor.getInt(idxOrderCategory);
                // background_img and banner_txt are the only columns checked for SQL NULL; the
                // other columns are read directly.
                String backgroundImg = cursor.isNull(idxBackgroundImg) ? null : cursor.getString(idxBackgroundImg);
                String icon = cursor.getString(idxIcon);
                long createTime = cursor.getLong(idxCreateTime);
                long updateTime = cursor.getLong(idxUpdateTime);
                int totalPages = cursor.getInt(idxTotalPages);
                int isSynced = cursor.getInt(idxIsSynced);
                String bannerTxt = cursor.isNull(idxBannerTxt) ? null : cursor.getString(idxBannerTxt);
                int fctid = cursor.getInt(idxFctid);
                lst_category.add(new CategoryEntity(categoryId, name, orderCategory, backgroundImg, icon, createTime, updateTime, totalPages, isSynced, bannerTxt, fctid));
            }
        } finally {
            // The finally block closes the cursor and returns the query object to Room's pool even
            // if mapping a row throws.
            cursor.close();
            query.release();
        }
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this.activity);
        // Holds whatever getGenericString returns; if that call throws, the catch below replaces
        // it with a fixed fallback prefix.
        String cdnPrefix = "";
        try{
            cdnPrefix = sharedPrefUtil.getGenericString("CDN_PREFIX");

        }catch(Exception ex)
        {
            ex.printStackTrace();
            cdnPrefix = "https://cdn.app.example/content";
        }

        String cpx = DatabaseClient.getInstance(this.activity).appDatabase.configDao().getCpx();
        for(CategoryEntity entity : lst_category){
            // The three parts are joined with no separator, so any slashes must already be in
            // them; for example, prefix "P/", cpx "c/" and icon "a.png" give "P/c/a.png".
            entity.setBackgroundImg(cdnPrefix + cpx + entity.getIcon());
        }
        return lst_category;

    }
    /**
     * Runs on the main thread after doInBackground and passes the list, which may be empty,
     * straight to the listener.
     */
    @Override
    public final void onPostExecute(List<CategoryEntity> result) {
        super.onPostExecute(result);
        Objects.toString(result);
        this.listener.onAsyncComplete(result);
    }
}
