/*
 * Implements the category DAO's suspend functions in Java by taking the coroutine Continuation
 * directly. Each read acquires a RoomSQLiteQuery and wraps the cursor mapping in a small Callable,
 * which holds this DAO to reach its database. The Callable goes to CoroutinesRoom.execute, which
 * runs it on Room's query dispatcher and resumes the continuation with the result. The view-model
 * read instead reuses the interface's default body inside a Room transaction. Every Callable
 * closes its cursor and releases its statement when it finishes, so each call needs a freshly
 * acquired statement.
 */
package com.valmedor.data.local.roomdb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.valmedor.data.local.roomdb.AppDatabase_Impl;
import com.valmedor.data.local.roomdb.MapTypeConverter;
import com.valmedor.data.local.roomdb.entity.CategoryEntity;
import com.valmedor.model.response.CategoryConfig;
import com.valmedor.model.response.Config;
import com.valmedor.model.response.OfferValid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoKt_Impl implements CategoryDaoKt {
  // The generated database, shared with both Callables, which reach it through their outer field.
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
    // The lambda hands this instance to the interface's default body. Any DAO call that body makes
    // therefore routes back through this class while the transaction is open.
    return RoomDatabaseKt.withTransaction(database,
        (__cont) -> CategoryDaoKt.DefaultImpls.getCategoryListAsCategoryViewModel(CategoryDaoKt_Impl.this, cdnUrl, __cont),
        continuation);
  }

  @Override
  public Object getConfig(final Continuation<? super Config> continuation) {
    // There are no bind arguments, hence the count of 0. Only the row with _id 1 is read; if it is
    // absent, the continuation resumes with null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Config WHERE _id = 1", 0);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this single read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new ConfigCallable(this, _statement), continuation);
  }

  // Suspends until the Callable has read every category row.
  @Override
  public Object getCategoryList(final Continuation<? super List<CategoryEntity>> continuation) {
    // Ordered by order_category ascending; rows that share an order value come back in no
    // guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CategoryEntity ORDER BY order_category ASC", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal,
        new CategoryListCallable(this, _statement), continuation);
  }

  // Maps every row of the category query to a CategoryEntity. A new one is built for each call
  // because it owns and releases its statement.
  static class CategoryListCallable implements Callable<List<CategoryEntity>> {
    public final CategoryDaoKt_Impl outer;

    public final RoomSQLiteQuery statement;

    public CategoryListCallable(final CategoryDaoKt_Impl _this,
        final RoomSQLiteQuery var) {
      this.outer = _this;
      this.statement = var;
    }

    /**
     * Runs on the dispatcher CoroutinesRoom chose and reads through the outer DAO's database.
     */
    public final List<CategoryEntity> call() {
      final AppDatabase_Impl _db = this.outer.database;
      final RoomSQLiteQuery _statement = statement;
      // The false argument asks for the cursor as returned rather than an in-memory copy.
      final Cursor _cursor = DBUtil.query(_db, _statement, false);
      try {
        // Each index lookup throws if its column is missing, so a schema that drifts from these
        // names fails here before any row is built.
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
        // Presized to the row count; an empty table gives an empty list, never null.
        final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryEntity _item;
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final String _tmpName;
          // name and icon are read without the isNull check that background_img and banner_txt
          // get, so only those two text columns are mapped to null explicitly.
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpOrderCategory;
          _tmpOrderCategory = _cursor.getInt(_cursorIndexOfOrderCategory);
          final String _tmpBackgroundImg;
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
          // Eleven positional arguments, whose order must match CategoryEntity's constructor
          // exactly. Several are ints, so a swap would still compile and silently mix up values.
          _item = new CategoryEntity(_tmpCategoryId,_tmpName,_tmpOrderCategory,_tmpBackgroundImg,_tmpIcon,_tmpCreateTime,_tmpUpdateTime,_tmpTotalPages,_tmpIsSynced,_tmpBannerTxt,_tmpFctid);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs on success and on any exception: the cursor is closed and the statement goes back
        // to Room's pool, after which it must not be reused.
        _cursor.close();
        _statement.release();
      }
    }

  }

  // Maps the first row of the Config query to a Config. It decodes two JSON text columns with Gson
  // and turns integer flag columns into Booleans.
  static class ConfigCallable implements Callable<Config> {
    public final CategoryDaoKt_Impl outer;

    public final RoomSQLiteQuery statement;

    public ConfigCallable(final CategoryDaoKt_Impl _this,
        final RoomSQLiteQuery var) {
      this.outer = _this;
      this.statement = var;
    }

    /**
     * Executed once per getConfig call and reads through the outer DAO's database.
     */
    public final Config call() {
      final AppDatabase_Impl _db = this.outer.database;
      final RoomSQLiteQuery _statement = statement;
      final Cursor _cursor = DBUtil.query(_db, _statement, false);
      try {
        // Column names must match the Config table as written, including iscal, lastFreeDate and
        // fmoft, which differ from the variable names they are stored in.
        final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexUc = CursorUtil.getColumnIndexOrThrow(_cursor, "uc");
        final int _cursorIndexUcr = CursorUtil.getColumnIndexOrThrow(_cursor, "ucr");
        final int _cursorIndexEipx = CursorUtil.getColumnIndexOrThrow(_cursor, "eipx");
        final int _cursorIndexEspx = CursorUtil.getColumnIndexOrThrow(_cursor, "espx");
        final int _cursorIndexCusybl = CursorUtil.getColumnIndexOrThrow(_cursor, "cusybl");
        final int _cursorIndexCpx = CursorUtil.getColumnIndexOrThrow(_cursor, "cpx");
        final int _cursorIndexOfftime = CursorUtil.getColumnIndexOrThrow(_cursor, "offtime");
        final int _cursorIndexOffcal = CursorUtil.getColumnIndexOrThrow(_cursor, "iscal");
        final int _cursorIndexUsefm = CursorUtil.getColumnIndexOrThrow(_cursor, "usefm");
        final int _cursorIndexUsdToInr = CursorUtil.getColumnIndexOrThrow(_cursor, "usdToInr");
        final int _cursorIndexFmofft = CursorUtil.getColumnIndexOrThrow(_cursor, "fmoft");
        final int _cursorIndexFmo = CursorUtil.getColumnIndexOrThrow(_cursor, "fmo");
        final int _cursorIndexPurchasedDeals = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasedDeals");
        final int _cursorIndexFirstSessionRateOverrideEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSessionRateOverrideEnabled");
        final int _cursorIndexIsSessionTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "isSessionTaken");
        final int _cursorIndexLastFreeSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFreeDate");
        final int _cursorIndexOfrvldNew = CursorUtil.getColumnIndexOrThrow(_cursor, "ofrvld");
        final int _cursorIndexEgpx = CursorUtil.getColumnIndexOrThrow(_cursor, "egpx");
        final int _cursorIndexEvpx = CursorUtil.getColumnIndexOrThrow(_cursor, "evpx");
        final Config _result;
        // Only the first row is used; if there is no row, the result is null.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndex_id);
          final String _tmpUc;
          // SQL NULL becomes a Java null here, and the typed getter is called only for a present
          // value. The same pattern repeats for the columns below.
          if (_cursor.isNull(_cursorIndexUc)) {
            _tmpUc = null;
          } else {
            _tmpUc = _cursor.getString(_cursorIndexUc);
          }
          final Float _tmpF1;
          if (_cursor.isNull(_cursorIndexUcr)) {
            _tmpF1 = null;
          } else {
            _tmpF1 = _cursor.getFloat(_cursorIndexUcr);
          }
          final String _tmpEipx;
          if (_cursor.isNull(_cursorIndexEipx)) {
            _tmpEipx = null;
          } else {
            _tmpEipx = _cursor.getString(_cursorIndexEipx);
          }
          final String _tmpEspx;
          if (_cursor.isNull(_cursorIndexEspx)) {
            _tmpEspx = null;
          } else {
            _tmpEspx = _cursor.getString(_cursorIndexEspx);
          }
          final String _tmpF2;
          if (_cursor.isNull(_cursorIndexCusybl)) {
            _tmpF2 = null;
          } else {
            _tmpF2 = _cursor.getString(_cursorIndexCusybl);
          }
          final String _tmpCpx;
          if (_cursor.isNull(_cursorIndexCpx)) {
            _tmpCpx = null;
          } else {
            _tmpCpx = _cursor.getString(_cursorIndexCpx);
          }
          final Integer _tmpI1;
          if (_cursor.isNull(_cursorIndexOfftime)) {
            _tmpI1 = null;
          } else {
            _tmpI1 = _cursor.getInt(_cursorIndexOfftime);
          }
          final Integer _tmpI2;
          if (_cursor.isNull(_cursorIndexOffcal)) {
            _tmpI2 = null;
          } else {
            _tmpI2 = _cursor.getInt(_cursorIndexOffcal);
          }
          final Boolean _tmpB1;
          final Integer _tmpI4;
          // iscal reaches a Boolean in two steps. A stored 5 becomes 1 and then true; 0 stays 0
          // and becomes false; NULL stays null.
          if (_tmpI2 == null) {
            _tmpI4 = null;
          } else {
            _tmpI4 = (_tmpI2 != 0) ? 1 : 0;
          }
          if (_tmpI4 == null) {
            _tmpB1 = null;
          } else {
            _tmpB1 = _tmpI4 != 0;
          }
          final Integer _tmpI3;
          if (_cursor.isNull(_cursorIndexUsefm)) {
            _tmpI3 = null;
          } else {
            _tmpI3 = _cursor.getInt(_cursorIndexUsefm);
          }
          final Boolean _tmpB2;
          final Integer _tmpI5;
          // usefm is converted the same way as iscal, which keeps NULL distinct from false.
          if (_tmpI3 == null) {
            _tmpI5 = null;
          } else {
            _tmpI5 = (_tmpI3 != 0) ? 1 : 0;
          }
          if (_tmpI5 == null) {
            _tmpB2 = null;
          } else {
            _tmpB2 = _tmpI5 != 0;
          }
          final Double _tmpD1;
          if (_cursor.isNull(_cursorIndexUsdToInr)) {
            _tmpD1 = null;
          } else {
            // usdToInr is the only column read as a double.
            _tmpD1 = _cursor.getDouble(_cursorIndexUsdToInr);
          }
          final Integer _tmpI6;
          if (_cursor.isNull(_cursorIndexFmofft)) {
            _tmpI6 = null;
          } else {
            _tmpI6 = _cursor.getInt(_cursorIndexFmofft);
          }
          final Integer _tmpI7;
          if (_cursor.isNull(_cursorIndexFmo)) {
            _tmpI7 = null;
          } else {
            _tmpI7 = _cursor.getInt(_cursorIndexFmo);
          }
          final String _tmpPurchasedDeals;
          if (_cursor.isNull(_cursorIndexPurchasedDeals)) {
            _tmpPurchasedDeals = null;
          } else {
            _tmpPurchasedDeals = _cursor.getString(_cursorIndexPurchasedDeals);
          }
          final MapTypeConverter converter = MapTypeConverter.INSTANCE;
          final List _tmpListPurchasedDealObject;
          // A NULL purchasedDeals yields an empty list, not null. Otherwise Gson parses the JSON
          // with the list type from MapTypeConverter. Malformed JSON makes fromJson throw out of
          // call, and the finally block still closes the cursor.
          if (_tmpPurchasedDeals == null) {
            _tmpListPurchasedDealObject = EmptyList.INSTANCE;
          } else {
            MapTypeConverter.StringToPurchasedDealObjectListType listType = new MapTypeConverter.StringToPurchasedDealObjectListType();
            final Type listType1 = listType.getType();
            // A new Gson is built for each decoded column, at most once per read, since only one
            // row is mapped.
            Gson gson = new Gson();
            _tmpListPurchasedDealObject = gson.fromJson(_tmpPurchasedDeals, listType1);
          }
          final Boolean _tmpB3;
          final Integer _tmpI9;
          // Unlike iscal, this flag maps straight from the integer: any nonzero value is true.
          if (_cursor.isNull(_cursorIndexFirstSessionRateOverrideEnabled)) {
            _tmpI9 = null;
          } else {
            _tmpI9 = _cursor.getInt(_cursorIndexFirstSessionRateOverrideEnabled);
          }
          if (_tmpI9 == null) {
            _tmpB3 = null;
          } else {
            _tmpB3 = _tmpI9 != 0;
          }
          final Boolean _tmpB4;
          final Integer _tmpI10;
          if (_cursor.isNull(_cursorIndexIsSessionTaken)) {
            _tmpI10 = null;
          } else {
            _tmpI10 = _cursor.getInt(_cursorIndexIsSessionTaken);
          }
          if (_tmpI10 == null) {
            _tmpB4 = null;
          } else {
            _tmpB4 = _tmpI10 != 0;
          }
          final Long _tmpL1;
          if (_cursor.isNull(_cursorIndexLastFreeSessionTime)) {
            _tmpL1 = null;
          } else {
            // lastFreeDate is read as a long and kept as a Long, so NULL remains null.
            _tmpL1 = _cursor.getLong(_cursorIndexLastFreeSessionTime);
          }
          final String _tmpOfrvldNew;
          if (_cursor.isNull(_cursorIndexOfrvldNew)) {
            _tmpOfrvldNew = null;
          } else {
            _tmpOfrvldNew = _cursor.getString(_cursorIndexOfrvldNew);
          }
          final OfferValid _tmpOfrvld;
          // A NULL ofrvld yields a new OfferValid rather than null, so this argument to Config is
          // never null.
          if (_tmpOfrvldNew == null) {
            _tmpOfrvld = new OfferValid();
          } else {
            MapTypeConverter.StringToOfferValidObjectListType listType2 = new MapTypeConverter.StringToOfferValidObjectListType();
            final Type listType3 = listType2.getType();
            Gson gson2 = new Gson();
            _tmpOfrvld = gson2.fromJson(_tmpOfrvldNew, listType3);
          }
          final String _tmpEgpx;
          if (_cursor.isNull(_cursorIndexEgpx)) {
            _tmpEgpx = null;
          } else {
            _tmpEgpx = _cursor.getString(_cursorIndexEgpx);
          }
          final String _tmpEvpx;
          if (_cursor.isNull(_cursorIndexEvpx)) {
            _tmpEvpx = null;
          } else {
            _tmpEvpx = _cursor.getString(_cursorIndexEvpx);
          }
          // Twenty positional arguments in the order of Config's constructor. For example, cusybl
          // goes sixth, and the two Gson-decoded values go fourteenth and eighteenth.
          _result = new Config(_tmp,_tmpUc,_tmpF1,_tmpEipx,_tmpEspx,_tmpF2,_tmpCpx,_tmpI1,_tmpB1,_tmpB2,_tmpD1,_tmpI6,_tmpI7,_tmpListPurchasedDealObject,_tmpB3,_tmpB4,_tmpL1,_tmpOfrvld,_tmpEgpx,_tmpEvpx);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closes the cursor and releases the statement whether the mapping succeeded or Gson
        // threw.
        _cursor.close();
        _statement.release();
      }
    }
  }
}
