package com.valmedor.data.local.roomdb.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.valmedor.data.local.roomdb.AppDatabase_Impl;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.model.response.CategoryConfig;
import com.valmedor.model.response.Config;

import java.util.List;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoKt_Impl implements CategoryDaoKt {
  // Shared database that the query callables reach through outer.database.
  public final AppDatabase_Impl database;

  public CategoryDaoKt_Impl(final AppDatabase_Impl database) {
    this.database = database;
  }

  /**
   * Both reads of the default method run in one transaction.
   */
  @Override
  public Object getCategoryListAsCategoryViewModel(final String cdnUrl,
      final Continuation<? super CategoryConfig> continuation) {
    return RoomDatabaseKt.withTransaction(database,
        (__cont) -> CategoryDaoKt.DefaultImpls.getCategoryListAsCategoryViewModel(CategoryDaoKt_Impl.this, cdnUrl, __cont),
        continuation);
  }

  @Override
  public Object getConfig(final Continuation<? super Config> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Config WHERE _id = 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new CategoryDaoKt_Impl$2(this, _statement), continuation);
  }

  @Override
  public Object getCategoryList(final Continuation<? super List<CategoryEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity ORDER BY order_category ASC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new CategoryDaoKt_Impl$1(this, _statement), continuation);
  }
}
