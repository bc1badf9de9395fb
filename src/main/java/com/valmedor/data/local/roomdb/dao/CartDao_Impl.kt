/*
 * Keeps the CartItems table in step with CartItemQueryModel objects through Room. init builds two
 * reusable statements: an INSERT OR REPLACE adapter that binds all 38 model fields by position,
 * and a shared DELETE. insertAll and deleteAll run these inside explicit transactions on Room's
 * coroutine executor. findByItemMasterId reads one row back by mapping each column to a
 * constructor argument, and getCartItemCount wraps a COUNT query in LiveData that Room re-runs
 * whenever CartItems is invalidated. The INSERT column order, the bind indexes and the constructor
 * argument order in the read path must all agree, so a field added to the model has to be added in
 * all three places.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.CartItemQueryModel
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class CartDao_Impl(
  database: AppDatabase_Impl,
) : CartDao {
  /**
   * Database that every method runs against; it is used for transactions, for queries and for the
   * invalidation tracker behind the LiveData count.
   */
  private val __db: AppDatabase_Impl

  /**
   * Built once in init and reused for every insertAll call. It compiles the INSERT below and
   * binds each entity with bind().
   */
  private val __insertionAdapterOfCartItemQueryModel: EntityInsertionAdapter<CartItemQueryModel>

  /**
   * Shared DELETE statement; deleteAll acquires it and must release it after each use so later
   * calls can reuse the compiled statement.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = database
    // Anonymous adapter subclass: Room calls createQuery to compile the statement, and calls bind
    // for each entity before executing it.
    this.__insertionAdapterOfCartItemQueryModel = object :
        EntityInsertionAdapter<CartItemQueryModel>(database) {
      // OR REPLACE means a row that clashes with an existing unique or primary key replaces that
      // row instead of failing the insert. The 38 placeholders line up one to one with the column
      // list and with the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CartItems` (`id`,`cartId`,`itemMasterId`,`itemBaseAmt`,`itemDiscount`,`itemAmt`,`certificateId`,`certBaseAmt`,`certAmt`,`certDiscount`,`qty`,`grossAmount`,`cartDiscountAmt`,`taxAmount`,`tax`,`netAmount`,`productName`,`catSlug`,`itemSlug`,`img`,`certName`,`skuId`,`isOutOfStock`,`caret`,`retti`,`gram`,`designType`,`metalName`,`designName`,`metalId`,`typeId`,`designId`,`designBaseAmt`,`designDiscount`,`designAmt`,`transactionId`,`orderId`,`mobileImg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the INSERT column order exactly, so moving a column in
      // the query without moving its bind call writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CartItemQueryModel) {
        // A null value is bound as SQL NULL rather than skipped, so every placeholder is filled on
        // each call; the same pattern repeats for each nullable field.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.cartId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.cartId!!.toLong())
        }
        if (entity.itemMasterId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.itemMasterId!!.toLong())
        }
        if (entity.itemBaseAmt == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, entity.itemBaseAmt!!)
        }
        if (entity.itemDiscount == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, entity.itemDiscount!!)
        }
        if (entity.itemAmt == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, entity.itemAmt!!)
        }
        if (entity.certificateId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.certificateId!!.toLong())
        }
        if (entity.certBaseAmt == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, entity.certBaseAmt!!)
        }
        if (entity.certAmt == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, entity.certAmt!!)
        }
        if (entity.certDiscount == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, entity.certDiscount!!)
        }
        if (entity.qty == null) {
          statement.bindNull(11)
        } else {
          // Int fields are widened with toLong because the statement only binds 64-bit integers;
          // for example, qty 3 goes in as 3L.
          statement.bindLong(11, entity.qty!!.toLong())
        }
        if (entity.grossAmount == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, entity.grossAmount!!)
        }
        if (entity.cartDiscountAmt == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, entity.cartDiscountAmt!!)
        }
        if (entity.taxAmount == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, entity.taxAmount!!)
        }
        if (entity.tax == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, entity.tax!!)
        }
        if (entity.netAmount == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, entity.netAmount!!)
        }
        if (entity.productName == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.productName)
        }
        if (entity.catSlug == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.catSlug)
        }
        if (entity.itemSlug == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, entity.itemSlug)
        }
        if (entity.img == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.img)
        }
        if (entity.certName == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, entity.certName)
        }
        if (entity.skuId == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, entity.skuId)
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read path turns any nonzero value back into true.
        val _tmp: Int = if (entity.isOutOfStock) 1 else 0
        statement.bindLong(23, _tmp.toLong())
        // caret, retti and gram are bound directly with no NULL branch, unlike the nullable amount
        // columns above.
        statement.bindDouble(24, entity.caret)
        statement.bindDouble(25, entity.retti)
        statement.bindDouble(26, entity.gram)
        if (entity.designType == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, entity.designType)
        }
        if (entity.metalName == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, entity.metalName)
        }
        if (entity.designName == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, entity.designName)
        }
        // metalId, typeId, designId and transactionId are bound with no NULL branch, so these
        // columns always receive a number from this adapter.
        statement.bindLong(30, entity.metalId.toLong())
        statement.bindLong(31, entity.typeId.toLong())
        statement.bindLong(32, entity.designId.toLong())
        statement.bindDouble(33, entity.designBaseAmt)
        statement.bindDouble(34, entity.designDiscount)
        statement.bindDouble(35, entity.designAmt)
        statement.bindLong(36, entity.transactionId.toLong())
        // orderId and mobileImg are bound with bindString and no NULL branch, unlike the nullable
        // text columns above.
        statement.bindString(37, entity.orderId)
        statement.bindString(38, entity.mobileImg)
      }
    }
    // The DELETE has no parameters, so the compiled statement can be reused as is across deleteAll
    // calls with nothing to rebind.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM CartItems"
        return _query
      }
    }
  }

  /**
   * Writes the whole list in one transaction: either every item is inserted or replaced, or, if
   * any insert throws, none of them stay. An empty list commits a transaction that changes no
   * rows.
   */
  public override suspend fun insertAll(items: List<CartItemQueryModel>): Unit {
    // The true argument asks Room to run the block in its transaction context, off the caller's
    // thread; the block itself still opens and closes its own transaction.
    return CoroutinesRoom.execute(__db, true,
        Callable<Unit> {
            __db.beginTransaction()
            try {
              // The adapter acquires its compiled statement, then binds and executes it once per
              // item before releasing it.
              __insertionAdapterOfCartItemQueryModel.insert(items)
              // This is reached only when every insert succeeded; without this mark,
              // endTransaction rolls the batch back.
              __db.setTransactionSuccessful()
            } finally {
              // This sits in finally so the transaction is closed even on failure. A failed insert
              // skips setTransactionSuccessful, so the rows written so far are rolled back before
              // the exception propagates.
              __db.endTransaction()
            }
            return@Callable Unit
          })
  }

  /**
   * Removes every row from CartItems in one transaction; on an empty table it runs and changes
   * nothing.
   */
  public override suspend fun deleteAll(): Unit {
    return CoroutinesRoom.execute(__db, true,
        Callable<Unit> {
      // The statement is acquired before the transaction starts and released in the outer finally,
      // so it goes back to Room even when beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          // Runs the DELETE; the returned count of removed rows is not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returning the statement lets the next deleteAll reuse it; skipping this leaves it held.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
      return@Callable Unit
    })
  }

  /**
   * Returns the first CartItems row whose itemMasterId equals the argument, mapped to a model, or
   * null when no row matches. If several rows share the id, only the row the cursor returns first
   * is used, and without ORDER BY the SQL does not fix which row that is.
   */
  public override suspend fun findByItemMasterId(itemMasterId: Int): CartItemQueryModel? {
    val _sql: String = "SELECT * FROM CartItems WHERE itemMasterId = ?"
    // Takes a pooled query object with room for one argument; it goes back to the pool in the
    // finally block at the end of the callable.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The argument is bound as a parameter, not spliced into the SQL text; for example, 42 runs
    // the query with itemMasterId = 42.
    _statement.bindLong(1, itemMasterId.toLong())
    // This signal is handed to CoroutinesRoom.execute so Room can cancel it when the calling
    // coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
    // false means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        Callable<CartItemQueryModel?> {
          // false turns off cursor copying, so the cursor is read directly and must be closed in
          // the finally below.
          val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
          try {
            // Column positions are looked up by name once, before any reading. A column missing
            // from the result makes getColumnIndexOrThrow throw, so renaming a column needs a
            // matching change here.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfCartId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId")
            val _cursorIndexOfItemMasterId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemMasterId")
            val _cursorIndexOfItemBaseAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBaseAmt")
            val _cursorIndexOfItemDiscount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemDiscount")
            val _cursorIndexOfItemAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemAmt")
            val _cursorIndexOfCertificateId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateId")
            val _cursorIndexOfCertBaseAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "certBaseAmt")
            val _cursorIndexOfCertAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "certAmt")
            val _cursorIndexOfCertDiscount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "certDiscount")
            val _cursorIndexOfQty: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "qty")
            val _cursorIndexOfGrossAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "grossAmount")
            val _cursorIndexOfCartDiscountAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cartDiscountAmt")
            val _cursorIndexOfTaxAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "taxAmount")
            val _cursorIndexOfTax: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tax")
            val _cursorIndexOfNetAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "netAmount")
            val _cursorIndexOfProductName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "productName")
            val _cursorIndexOfCatSlug: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "catSlug")
            val _cursorIndexOfItemSlug: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSlug")
            val _cursorIndexOfImg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "img")
            val _cursorIndexOfCertName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "certName")
            val _cursorIndexOfSkuId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skuId")
            val _cursorIndexOfIsOutOfStock: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfStock")
            val _cursorIndexOfCaret: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "caret")
            val _cursorIndexOfRetti: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "retti")
            val _cursorIndexOfGram: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gram")
            val _cursorIndexOfDesignType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designType")
            val _cursorIndexOfMetalName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "metalName")
            val _cursorIndexOfDesignName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designName")
            val _cursorIndexOfMetalId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "metalId")
            val _cursorIndexOfTypeId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId")
            val _cursorIndexOfDesignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designId")
            val _cursorIndexOfDesignBaseAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designBaseAmt")
            val _cursorIndexOfDesignDiscount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designDiscount")
            val _cursorIndexOfDesignAmt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "designAmt")
            val _cursorIndexOfTransactionId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId")
            val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")
            val _cursorIndexOfMobileImg: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileImg")
            // This stays null unless moveToFirst finds a row, and only that first row is read.
            val _result: CartItemQueryModel?
            if (_cursor.moveToFirst()) {
              // Each nullable column is checked with isNull first, because getInt, getDouble and
              // the other getters would not give a Kotlin null for a NULL value.
              val _tmpId: Int?
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId)
              }
              val _tmpCartId: Int?
              if (_cursor.isNull(_cursorIndexOfCartId)) {
                _tmpCartId = null
              } else {
                _tmpCartId = _cursor.getInt(_cursorIndexOfCartId)
              }
              val _tmpItemMasterId: Int?
              if (_cursor.isNull(_cursorIndexOfItemMasterId)) {
                _tmpItemMasterId = null
              } else {
                _tmpItemMasterId = _cursor.getInt(_cursorIndexOfItemMasterId)
              }
              val _tmpItemBaseAmt: Double?
              if (_cursor.isNull(_cursorIndexOfItemBaseAmt)) {
                _tmpItemBaseAmt = null
              } else {
                _tmpItemBaseAmt = _cursor.getDouble(_cursorIndexOfItemBaseAmt)
              }
              val _tmpItemDiscount: Double?
              if (_cursor.isNull(_cursorIndexOfItemDiscount)) {
                _tmpItemDiscount = null
              } else {
                _tmpItemDiscount = _cursor.getDouble(_cursorIndexOfItemDiscount)
              }
              val _tmpItemAmt: Double?
              if (_cursor.isNull(_cursorIndexOfItemAmt)) {
                _tmpItemAmt = null
              } else {
                _tmpItemAmt = _cursor.getDouble(_cursorIndexOfItemAmt)
              }
              val _tmpCertificateId: Int?
              if (_cursor.isNull(_cursorIndexOfCertificateId)) {
                _tmpCertificateId = null
              } else {
                _tmpCertificateId = _cursor.getInt(_cursorIndexOfCertificateId)
              }
              val _tmpCertBaseAmt: Double?
              if (_cursor.isNull(_cursorIndexOfCertBaseAmt)) {
                _tmpCertBaseAmt = null
              } else {
                _tmpCertBaseAmt = _cursor.getDouble(_cursorIndexOfCertBaseAmt)
              }
              val _tmpCertAmt: Double?
              if (_cursor.isNull(_cursorIndexOfCertAmt)) {
                _tmpCertAmt = null
              } else {
                _tmpCertAmt = _cursor.getDouble(_cursorIndexOfCertAmt)
              }
              val _tmpCertDiscount: Double?
              if (_cursor.isNull(_cursorIndexOfCertDiscount)) {
                _tmpCertDiscount = null
              } else {
                _tmpCertDiscount = _cursor.getDouble(_cursorIndexOfCertDiscount)
              }
              val _tmpQty: Int?
              if (_cursor.isNull(_cursorIndexOfQty)) {
                _tmpQty = null
              } else {
                _tmpQty = _cursor.getInt(_cursorIndexOfQty)
              }
              val _tmpGrossAmount: Double?
              if (_cursor.isNull(_cursorIndexOfGrossAmount)) {
                _tmpGrossAmount = null
              } else {
                _tmpGrossAmount = _cursor.getDouble(_cursorIndexOfGrossAmount)
              }
              val _tmpCartDiscountAmt: Double?
              if (_cursor.isNull(_cursorIndexOfCartDiscountAmt)) {
                _tmpCartDiscountAmt = null
              } else {
                _tmpCartDiscountAmt = _cursor.getDouble(_cursorIndexOfCartDiscountAmt)
              }
              val _tmpTaxAmount: Double?
              if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
                _tmpTaxAmount = null
              } else {
                _tmpTaxAmount = _cursor.getDouble(_cursorIndexOfTaxAmount)
              }
              val _tmpTax: Double?
              if (_cursor.isNull(_cursorIndexOfTax)) {
                _tmpTax = null
              } else {
                _tmpTax = _cursor.getDouble(_cursorIndexOfTax)
              }
              val _tmpNetAmount: Double?
              if (_cursor.isNull(_cursorIndexOfNetAmount)) {
                _tmpNetAmount = null
              } else {
                _tmpNetAmount = _cursor.getDouble(_cursorIndexOfNetAmount)
              }
              val _tmpProductName: String?
              if (_cursor.isNull(_cursorIndexOfProductName)) {
                _tmpProductName = null
              } else {
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
              }
              val _tmpCatSlug: String?
              if (_cursor.isNull(_cursorIndexOfCatSlug)) {
                _tmpCatSlug = null
              } else {
                _tmpCatSlug = _cursor.getString(_cursorIndexOfCatSlug)
              }
              val _tmpItemSlug: String?
              if (_cursor.isNull(_cursorIndexOfItemSlug)) {
                _tmpItemSlug = null
              } else {
                _tmpItemSlug = _cursor.getString(_cursorIndexOfItemSlug)
              }
              val _tmpImg: String?
              if (_cursor.isNull(_cursorIndexOfImg)) {
                _tmpImg = null
              } else {
                _tmpImg = _cursor.getString(_cursorIndexOfImg)
              }
              val _tmpCertName: String?
              if (_cursor.isNull(_cursorIndexOfCertName)) {
                _tmpCertName = null
              } else {
                _tmpCertName = _cursor.getString(_cursorIndexOfCertName)
              }
              val _tmpSkuId: String?
              if (_cursor.isNull(_cursorIndexOfSkuId)) {
                _tmpSkuId = null
              } else {
                _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId)
              }
              val _tmpIsOutOfStock: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfIsOutOfStock)
              // Any stored nonzero value counts as true: 1 or 2 both give true, and 0 gives false.
              _tmpIsOutOfStock = _tmp != 0
              // caret through gram, and the id and design amount columns further down, are read
              // without an isNull check, mirroring the adapter, which binds them without a NULL
              // branch.
              val _tmpCaret: Double
              _tmpCaret = _cursor.getDouble(_cursorIndexOfCaret)
              val _tmpRetti: Double
              _tmpRetti = _cursor.getDouble(_cursorIndexOfRetti)
              val _tmpGram: Double
              _tmpGram = _cursor.getDouble(_cursorIndexOfGram)
              val _tmpDesignType: String?
              if (_cursor.isNull(_cursorIndexOfDesignType)) {
                _tmpDesignType = null
              } else {
                _tmpDesignType = _cursor.getString(_cursorIndexOfDesignType)
              }
              val _tmpMetalName: String?
              if (_cursor.isNull(_cursorIndexOfMetalName)) {
                _tmpMetalName = null
              } else {
                _tmpMetalName = _cursor.getString(_cursorIndexOfMetalName)
              }
              val _tmpDesignName: String?
              if (_cursor.isNull(_cursorIndexOfDesignName)) {
                _tmpDesignName = null
              } else {
                _tmpDesignName = _cursor.getString(_cursorIndexOfDesignName)
              }
              val _tmpMetalId: Int
              _tmpMetalId = _cursor.getInt(_cursorIndexOfMetalId)
              val _tmpTypeId: Int
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId)
              val _tmpDesignId: Int
              _tmpDesignId = _cursor.getInt(_cursorIndexOfDesignId)
              val _tmpDesignBaseAmt: Double
              _tmpDesignBaseAmt = _cursor.getDouble(_cursorIndexOfDesignBaseAmt)
              val _tmpDesignDiscount: Double
              _tmpDesignDiscount = _cursor.getDouble(_cursorIndexOfDesignDiscount)
              val _tmpDesignAmt: Double
              _tmpDesignAmt = _cursor.getDouble(_cursorIndexOfDesignAmt)
              val _tmpTransactionId: Int
              _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId)
              // orderId and mobileImg are read into non-null String locals, matching the adapter's
              // non-null bindString calls for the same columns.
              val _tmpOrderId: String
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
              val _tmpMobileImg: String
              _tmpMobileImg = _cursor.getString(_cursorIndexOfMobileImg)
              // Arguments follow the INSERT column order. Swapping two of the same type, such as
              // taxAmount and tax, would still compile but would silently exchange their values.
              _result = CartItemQueryModel(_tmpId,_tmpCartId,_tmpItemMasterId,_tmpItemBaseAmt,_tmpItemDiscount,_tmpItemAmt,_tmpCertificateId,_tmpCertBaseAmt,_tmpCertAmt,_tmpCertDiscount,_tmpQty,_tmpGrossAmount,_tmpCartDiscountAmt,_tmpTaxAmount,_tmpTax,_tmpNetAmount,_tmpProductName,_tmpCatSlug,_tmpItemSlug,_tmpImg,_tmpCertName,_tmpSkuId,_tmpIsOutOfStock,_tmpCaret,_tmpRetti,_tmpGram,_tmpDesignType,_tmpMetalName,_tmpDesignName,_tmpMetalId,_tmpTypeId,_tmpDesignId,_tmpDesignBaseAmt,_tmpDesignDiscount,_tmpDesignAmt,_tmpTransactionId,_tmpOrderId,_tmpMobileImg)
            } else {
              _result = null
            }
            return@Callable _result
          } finally {
            // Closes the cursor and returns the query to the pool whether mapping succeeded or
            // threw.
            _cursor.close()
            _statement.release()
          }
        })
  }

  /**
   * Room's invalidation tracker watches CartItems and reruns the count whenever that table changes
   * while the LiveData is observed. For example, after insertAll adds rows, observers receive the
   * new count.
   */
  public override fun getCartItemCount(): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM CartItems"
    // Zero arguments; this one query object serves every re-run of the callable below, which is
    // why it is released in finalize and not after each call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means each recount runs outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("CartItems"), false,
        object : Callable<Int?> {
          override fun call(): Int? {
            // A new cursor is opened on each run and closed in finally before the value is handed
            // to observers.
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
            try {
              val _result: Int?
              if (_cursor.moveToFirst()) {
                // Column 0 is the only column, the COUNT(*) value; for example, three rows give 3.
                if (_cursor.isNull(0)) {
                  _result = null
                } else {
                  _result = _cursor.getInt(0)
                }
              } else {
                // With no row at all, observers get null instead of 0.
                _result = null
              }
              return _result
            } finally {
              _cursor.close()
            }
          }

          // The query is reused on every refresh, so it is released only when the callable is collected
          protected fun finalize() {
            _statement.release()
          }
        })
  }
}
