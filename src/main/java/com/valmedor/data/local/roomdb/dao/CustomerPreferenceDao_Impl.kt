/*
 * Stores and reads CustomerPreference rows for the CustomerPreferenceDao contract through Room's
 * AppDatabase_Impl. insertPreference hands the entity to an insertion adapter that binds its 28
 * fields into an INSERT OR REPLACE statement, all inside one transaction. findByLoggedInUserId
 * runs a one-argument SELECT, maps the last row of the cursor back into a CustomerPreference field
 * by field, and returns null when nothing matches. Three orders have to stay aligned: the column
 * list in the insert SQL, the bind indexes, and the constructor arguments in the read. Both
 * methods block the calling thread and first check that they are not inside a suspending
 * transaction.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.request.CustomerPreference

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class CustomerPreferenceDao_Impl(
  __db: AppDatabase_Impl,
) : CustomerPreferenceDao {
  /**
   * Database used by both methods for transactions and queries; the same instance is passed to the
   * insertion adapter, which takes its statement from it.
   */
  val __db: AppDatabase_Impl

  /**
   * Built once in init and reused for every insert: insert() calls createQuery for the SQL and
   * bind to copy an entity's fields into the statement.
   */
  val __insertionAdapterOfCustomerPreference: EntityInsertionAdapter<CustomerPreference>
  init {
    this.__db = __db
    this.__insertionAdapterOfCustomerPreference = object :
        EntityInsertionAdapter<CustomerPreference>(__db) {
      // Lists 28 columns and 28 placeholders, and column i here is filled by bind index i below.
      // OR REPLACE means a row that breaks a unique or primary-key constraint on the table is
      // deleted and the new row inserted, so the insert does not fail.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CustomerPreference` (`loggedInUserId`,`operationType`,`psychicId`,`firstName`,`lastName`,`genderId`,`dob`,`tob`,`pob`,`maritalStatus`,`mobCCode`,`mobile`,`prefrenceEmail`,`firstNamePartner`,`lastNamePartner`,`genderIdPartner`,`dobPartner`,`tobPartner`,`pobPartner`,`pobgeoId`,`pobpartnergeoId`,`isChkdPartner`,`aliasCulture`,`ConcernId`,`ConcernName`,`isDntKnowTOB`,`isDntKnowTOBP`,`prefId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column order of createQuery. Non-null Int fields are
      // widened with toLong(). Nullable fields go through bindNull, so a Kotlin null is stored as
      // SQL NULL rather than as an empty string or 0.
      public override fun bind(statement: SupportSQLiteStatement, entity: CustomerPreference) {
        statement.bindLong(1, entity.loggedInUserId.toLong())
        statement.bindLong(2, entity.operationType.toLong())
        statement.bindLong(3, entity.psychicId.toLong())
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpLastName)
        }
        statement.bindLong(6, entity.genderId.toLong())
        // dob is already a Long, so it is bound with no conversion; dobPartner at index 17 is
        // handled the same way.
        statement.bindLong(7, entity.dob)
        val _tmpTob: String? = entity.tob
        if (_tmpTob == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTob)
        }
        val _tmpPob: String? = entity.pob
        if (_tmpPob == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpPob)
        }
        statement.bindLong(10, entity.maritalStatus.toLong())
        val _tmpMobCCode: String? = entity.mobCCode
        if (_tmpMobCCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpMobCCode)
        }
        val _tmpMobile: String? = entity.mobile
        if (_tmpMobile == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpMobile)
        }
        val _tmpPrefrenceEmail: String? = entity.prefrenceEmail
        if (_tmpPrefrenceEmail == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpPrefrenceEmail)
        }
        val _tmpFirstNamePartner: String? = entity.firstNamePartner
        if (_tmpFirstNamePartner == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmpFirstNamePartner)
        }
        val _tmpLastNamePartner: String? = entity.lastNamePartner
        if (_tmpLastNamePartner == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpLastNamePartner)
        }
        statement.bindLong(16, entity.genderIdPartner.toLong())
        statement.bindLong(17, entity.dobPartner)
        val _tmpTobPartner: String? = entity.tobPartner
        if (_tmpTobPartner == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpTobPartner)
        }
        val _tmpPobPartner: String? = entity.pobPartner
        if (_tmpPobPartner == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpPobPartner)
        }
        statement.bindLong(20, entity.pobgeoId.toLong())
        statement.bindLong(21, entity.pobpartnergeoId.toLong())
        // The nullable Boolean keeps three states in the column: null is stored as NULL, true as 1
        // and false as 0. The read path reverses this at the isChkdPartner cursor column.
        val _tmpIsChkdPartner: Boolean? = entity.isChkdPartner
        val _tmp: Int?
        _tmp = if (_tmpIsChkdPartner == null) {
          null
        } else {
          if (_tmpIsChkdPartner) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp.toLong())
        }
        statement.bindLong(23, entity.aliasCulture.toLong())
        val _tmpConcernId: Int? = entity.ConcernId
        if (_tmpConcernId == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpConcernId.toLong())
        }
        val _tmpConcernName: String? = entity.ConcernName
        if (_tmpConcernName == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpConcernName)
        }
        // Non-null Booleans have no NULL case and are always stored as 1 or 0.
        val _tmp_1: Int = if (entity.isDntKnowTOB) 1 else 0
        statement.bindLong(26, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDntKnowTOBP) 1 else 0
        statement.bindLong(27, _tmp_2.toLong())
        val _tmpPrefId: Int? = entity.prefId
        if (_tmpPrefId == null) {
          statement.bindNull(28)
        } else {
          statement.bindLong(28, _tmpPrefId.toLong())
        }
      }
    }
  }

  /**
   * Wraps the single insert in an explicit transaction, so a failure while binding or executing
   * leaves no partial write behind.
   */
  public override fun insertPreference(preference: CustomerPreference): Unit {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    // The finally block makes endTransaction() run whether insert() or setTransactionSuccessful()
    // throws or not. setTransactionSuccessful() is reached only when insert() returns normally.
    try {
      __insertionAdapterOfCustomerPreference.insert(preference)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns one CustomerPreference for the given user id, or null when no row has that id.
   */
  public override fun findByLoggedInUserId(loggedInUserId: Int): CustomerPreference? {
    // This query can match many rows: each save adds one. The latest (the last in row order) is used below.
    val _sql: String = "SELECT * FROM CustomerPreference WHERE loggedInUserId = ?"
    // Takes a pooled query object with one argument slot. It must be handed back with release() in
    // the finally block at the end of this method.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Index 1 matches the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, loggedInUserId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Every column index is looked up once, by name, before any row is read.
      // getColumnIndexOrThrow throws if a column is absent, so a table without one of these 28
      // columns fails here.
      val _cursorIndexOfLoggedInUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loggedInUserId")
      val _cursorIndexOfOperationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType")
      val _cursorIndexOfPsychicId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "psychicId")
      val _cursorIndexOfFirstName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")
      val _cursorIndexOfLastName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")
      val _cursorIndexOfGenderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "genderId")
      val _cursorIndexOfDob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dob")
      val _cursorIndexOfTob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tob")
      val _cursorIndexOfPob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pob")
      val _cursorIndexOfMaritalStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "maritalStatus")
      val _cursorIndexOfMobCCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobCCode")
      val _cursorIndexOfMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile")
      val _cursorIndexOfPrefrenceEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "prefrenceEmail")
      val _cursorIndexOfFirstNamePartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNamePartner")
      val _cursorIndexOfLastNamePartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNamePartner")
      val _cursorIndexOfGenderIdPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "genderIdPartner")
      val _cursorIndexOfDobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dobPartner")
      val _cursorIndexOfTobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tobPartner")
      val _cursorIndexOfPobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pobPartner")
      val _cursorIndexOfPobgeoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pobgeoId")
      val _cursorIndexOfPobpartnergeoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pobpartnergeoId")
      val _cursorIndexOfIsChkdPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isChkdPartner")
      val _cursorIndexOfAliasCulture: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aliasCulture")
      val _cursorIndexOfConcernId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernId")
      val _cursorIndexOfConcernName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ConcernName")
      val _cursorIndexOfIsDntKnowTOB: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDntKnowTOB")
      val _cursorIndexOfIsDntKnowTOBP: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isDntKnowTOBP")
      val _cursorIndexOfPrefId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "prefId")
      val _result: CustomerPreference?
      if (_cursor.moveToLast()) {
        val _tmpLoggedInUserId: Int
        // Non-null Int and Long fields are read with no isNull check, so they depend on the column
        // holding a value.
        _tmpLoggedInUserId = _cursor.getInt(_cursorIndexOfLoggedInUserId)
        val _tmpOperationType: Int
        _tmpOperationType = _cursor.getInt(_cursorIndexOfOperationType)
        val _tmpPsychicId: Int
        _tmpPsychicId = _cursor.getInt(_cursorIndexOfPsychicId)
        val _tmpFirstName: String?
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
        }
        val _tmpLastName: String?
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
        }
        val _tmpGenderId: Int
        _tmpGenderId = _cursor.getInt(_cursorIndexOfGenderId)
        val _tmpDob: Long
        // Read as a Long, matching bindLong(7, entity.dob) on the write side.
        _tmpDob = _cursor.getLong(_cursorIndexOfDob)
        val _tmpTob: String?
        if (_cursor.isNull(_cursorIndexOfTob)) {
          _tmpTob = null
        } else {
          _tmpTob = _cursor.getString(_cursorIndexOfTob)
        }
        val _tmpPob: String?
        if (_cursor.isNull(_cursorIndexOfPob)) {
          _tmpPob = null
        } else {
          _tmpPob = _cursor.getString(_cursorIndexOfPob)
        }
        val _tmpMaritalStatus: Int
        _tmpMaritalStatus = _cursor.getInt(_cursorIndexOfMaritalStatus)
        val _tmpMobCCode: String?
        if (_cursor.isNull(_cursorIndexOfMobCCode)) {
          _tmpMobCCode = null
        } else {
          _tmpMobCCode = _cursor.getString(_cursorIndexOfMobCCode)
        }
        val _tmpMobile: String?
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile)
        }
        val _tmpPrefrenceEmail: String?
        if (_cursor.isNull(_cursorIndexOfPrefrenceEmail)) {
          _tmpPrefrenceEmail = null
        } else {
          _tmpPrefrenceEmail = _cursor.getString(_cursorIndexOfPrefrenceEmail)
        }
        val _tmpFirstNamePartner: String?
        if (_cursor.isNull(_cursorIndexOfFirstNamePartner)) {
          _tmpFirstNamePartner = null
        } else {
          _tmpFirstNamePartner = _cursor.getString(_cursorIndexOfFirstNamePartner)
        }
        val _tmpLastNamePartner: String?
        if (_cursor.isNull(_cursorIndexOfLastNamePartner)) {
          _tmpLastNamePartner = null
        } else {
          _tmpLastNamePartner = _cursor.getString(_cursorIndexOfLastNamePartner)
        }
        val _tmpGenderIdPartner: Int
        _tmpGenderIdPartner = _cursor.getInt(_cursorIndexOfGenderIdPartner)
        val _tmpDobPartner: Long
        _tmpDobPartner = _cursor.getLong(_cursorIndexOfDobPartner)
        val _tmpTobPartner: String?
        if (_cursor.isNull(_cursorIndexOfTobPartner)) {
          _tmpTobPartner = null
        } else {
          _tmpTobPartner = _cursor.getString(_cursorIndexOfTobPartner)
        }
        val _tmpPobPartner: String?
        if (_cursor.isNull(_cursorIndexOfPobPartner)) {
          _tmpPobPartner = null
        } else {
          _tmpPobPartner = _cursor.getString(_cursorIndexOfPobPartner)
        }
        val _tmpPobgeoId: Int
        _tmpPobgeoId = _cursor.getInt(_cursorIndexOfPobgeoId)
        val _tmpPobpartnergeoId: Int
        _tmpPobpartnergeoId = _cursor.getInt(_cursorIndexOfPobpartnergeoId)
        val _tmpIsChkdPartner: Boolean?
        val _tmp: Int?
        if (_cursor.isNull(_cursorIndexOfIsChkdPartner)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsChkdPartner)
        }
        _tmpIsChkdPartner = _tmp?.let { it != 0 }
        val _tmpAliasCulture: Int
        _tmpAliasCulture = _cursor.getInt(_cursorIndexOfAliasCulture)
        val _tmpConcernId: Int?
        if (_cursor.isNull(_cursorIndexOfConcernId)) {
          _tmpConcernId = null
        } else {
          _tmpConcernId = _cursor.getInt(_cursorIndexOfConcernId)
        }
        val _tmpConcernName: String?
        if (_cursor.isNull(_cursorIndexOfConcernName)) {
          _tmpConcernName = null
        } else {
          _tmpConcernName = _cursor.getString(_cursorIndexOfConcernName)
        }
        val _tmpIsDntKnowTOB: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDntKnowTOB)
        // Any non-zero value reads as true; a 0 reads as false.
        _tmpIsDntKnowTOB = _tmp_1 != 0
        val _tmpIsDntKnowTOBP: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDntKnowTOBP)
        _tmpIsDntKnowTOBP = _tmp_2 != 0
        val _tmpPrefId: Int?
        if (_cursor.isNull(_cursorIndexOfPrefId)) {
          _tmpPrefId = null
        } else {
          _tmpPrefId = _cursor.getInt(_cursorIndexOfPrefId)
        }
        // Arguments are positional and must follow the order of the CustomerPreference primary
        // constructor. If that constructor is reordered, same-typed values such as firstName and
        // lastName would be swapped with no compile error.
        _result = CustomerPreference(_tmpLoggedInUserId,_tmpOperationType,_tmpPsychicId,_tmpFirstName,_tmpLastName,_tmpGenderId,_tmpDob,_tmpTob,_tmpPob,_tmpMaritalStatus,_tmpMobCCode,_tmpMobile,_tmpPrefrenceEmail,_tmpFirstNamePartner,_tmpLastNamePartner,_tmpGenderIdPartner,_tmpDobPartner,_tmpTobPartner,_tmpPobPartner,_tmpPobgeoId,_tmpPobpartnergeoId,_tmpIsChkdPartner,_tmpAliasCulture,_tmpConcernId,_tmpConcernName,_tmpIsDntKnowTOB,_tmpIsDntKnowTOBP,_tmpPrefId)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on the return path and on any exception: the cursor is closed and the pooled query
      // released, in that order.
      _cursor.close()
      _statement.release()
    }
  }
}
