package com.valmedor.data.local.roomdb.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valmedor.data.local.roomdb.AppDatabase_Impl;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a CategoryEntity. Each instance runs once: the finally
 * block closes the cursor and releases the query, even when mapping a row throws.
 */
class CategoryDaoKt_Impl$1 implements Callable<List<CategoryEntity>> {
  public final CategoryDaoKt_Impl outer;

  public final RoomSQLiteQuery statement;

  public CategoryDaoKt_Impl$1(final CategoryDaoKt_Impl _this,
      final RoomSQLiteQuery var) {
    this.outer = _this;
    this.statement = var;
  }

  public final List<CategoryEntity> call() {
    final AppDatabase_Impl _db = this.outer.database;
    final RoomSQLiteQuery _statement = statement;
    final Cursor _cursor = DBUtil.query(_db, _statement, false);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "order_category");
      final int _cursorIndexOfBackgroundImg = CursorUtil.getColumnIndexOrThrow(_cursor, "background_img");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "total_pages");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfBannerTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_txt");
      final int _cursorIndexOfFctid = CursorUtil.getColumnIndexOrThrow(_cursor, "fctid");
      // Sized from the row count; an empty result gives an empty list, never null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpOrderCategory;
        _tmpOrderCategory = _cursor.getInt(_cursorIndexOfOrderCategory);
        final String _tmpBackgroundImg;
        // Only background_img and banner_txt get an explicit null check; the other columns are
        // read straight from the cursor.
        if (_cursor.isNull(_cursorIndexOfBackgroundImg)) {
          _tmpBackgroundImg = null;
        } else {
          _tmpBackgroundImg = _cursor.getString(_cursorIndexOfBackgroundImg);
        }
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmpTotalPages;
        _tmpTotalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        final int _tmpIsSynced;
        _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
        final String _tmpBannerTxt;
        if (_cursor.isNull(_cursorIndexOfBannerTxt)) {
          _tmpBannerTxt = null;
        } else {
          _tmpBannerTxt = _cursor.getString(_cursorIndexOfBannerTxt);
        }
        final int _tmpFctid;
        _tmpFctid = _cursor.getInt(_cursorIndexOfFctid);
        // Arguments are positional and must follow CategoryEntity's constructor order exactly.
        _item = new CategoryEntity(_tmpCategoryId,_tmpName,_tmpOrderCategory,_tmpBackgroundImg,_tmpIcon,_tmpCreateTime,_tmpUpdateTime,_tmpTotalPages,_tmpIsSynced,_tmpBannerTxt,_tmpFctid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
