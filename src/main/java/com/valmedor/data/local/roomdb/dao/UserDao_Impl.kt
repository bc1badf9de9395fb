/*
 * Stores and reads User records in a SQLite table named User through Room, mapping every field of
 * the entity to a column by position. Construction builds two reusable helpers over the same
 * database: an insert adapter whose bind step writes all 38 columns, and a shared UPDATE
 * statement. insert and markProfileUpdated each run their write inside a database transaction.
 * findUserById takes a pooled query, copies the first matching row field by field into a new User,
 * then closes the cursor and returns the query to the pool in a finally block. Each public method
 * first checks it is not being called inside a suspending transaction, because all three block the
 * calling thread.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.response.User

/**
 * Implements UserDao over one AppDatabase_Impl; the helpers created in init are built on that same
 * database object, so every query, statement and transaction here shares it.
 */
public class UserDao_Impl(
  __db: AppDatabase_Impl,
) : UserDao {
  /**
   * Database that every query, statement and transaction in this class goes through; set once in
   * init.
   */
  @JvmField
  public val __db: AppDatabase_Impl

  /**
   * Holds the prepared INSERT OR REPLACE statement for reuse; its insert call binds a User through
   * bind below and then executes it.
   */
  @JvmField
  public val __insertAdapterOfUser: EntityInsertionAdapter<User>

  /**
   * Single reusable UPDATE statement; each acquire must be paired with a release so that later
   * calls can reuse it.
   */
  @JvmField
  public val __preparedStmtOfMarkProfileUpdated: SharedSQLiteStatement

  /**
   * The database this DAO runs on, for callers that query it directly.
   */
  @JvmField
  public val database: AppDatabase_Impl = __db

  init {
    this.__db = __db
    // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts on a unique or
    // primary key before inserting, so a User whose key already exists overwrites that row in full
    // instead of failing.
    this.__insertAdapterOfUser = object : EntityInsertionAdapter<User>(__db) {
      // The column list order fixes the placeholder numbers: userId is placeholder 1 and
      // userParams is 38, and bind must use exactly these numbers or values land in the wrong
      // columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`userId`,`email`,`displayName`,`hasPassword`,`currencyId`,`picture`,`isTest`,`testUser`,`slug`,`isActive`,`otherDeviceLoggedIn`,`contactMobile`,`mobCode`,`isMobileVerified`,`firstName`,`lastName`,`dob`,`tob`,`pob`,`currentAddress`,`currentPlace`,`maritalStatus`,`gender`,`pobGeoId`,`cpgeoid`,`pinCode`,`message`,`country`,`city`,`registrationDate`,`firstOrderDate`,`recentOrderDate`,`ordersTillDate`,`revenueContributed`,`walletAmount`,`isProfileUpdatedInLocalDb`,`isSignUp`,`userParams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Copies each User field into its numbered placeholder. Nullable fields bind SQL NULL when
      // absent, and non-null fields are bound directly. Booleans become integers: hasPassword true
      // binds 1 and false binds 0.
      protected override fun bind(statement: SupportSQLiteStatement, entity: User) {
        // The statement API binds integers only as Long, so Int fields are widened before binding.
        statement.bindLong(1, entity.userId.toLong())
        statement.bindString(2, entity.email)
        statement.bindString(3, entity.displayName)
        val _tmp: Int = if (entity.hasPassword) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.currencyId.toLong())
        // Nullable text pattern, repeated for each optional string below: bind NULL when the value
        // is absent, otherwise the string, because bindString takes no null.
        val _tmpPicture: String? = entity.picture
        if (_tmpPicture == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpPicture)
        }
        val _tmpIsTest: String? = entity.isTest
        if (_tmpIsTest == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpIsTest)
        }
        val _tmp_1: Int = if (entity.testUser) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpSlug: String? = entity.slug
        if (_tmpSlug == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpSlug)
        }
        val _tmp_2: Int = if (entity.isActive) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.otherDeviceLoggedIn) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmpContactMobile: String? = entity.contactMobile
        if (_tmpContactMobile == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpContactMobile)
        }
        val _tmpMobCode: String? = entity.mobCode
        if (_tmpMobCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpMobCode)
        }
        val _tmp_4: Int = if (entity.isMobileVerified) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpLastName)
        }
        // dob is a non-null Long in User, so it is bound directly with no null branch.
        statement.bindLong(17, entity.dob)
        val _tmpTob: String? = entity.tob
        if (_tmpTob == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpTob)
        }
        val _tmpPob: String? = entity.pob
        if (_tmpPob == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpPob)
        }
        val _tmpCurrentAddress: String? = entity.currentAddress
        if (_tmpCurrentAddress == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpCurrentAddress)
        }
        val _tmpCurrentPlace: String? = entity.currentPlace
        if (_tmpCurrentPlace == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpCurrentPlace)
        }
        // maritalStatus, gender and the two geo ids are non-null Ints, bound as integers with no
        // NULL case.
        statement.bindLong(22, entity.maritalStatus.toLong())
        statement.bindLong(23, entity.gender.toLong())
        statement.bindLong(24, entity.pobGeoId.toLong())
        statement.bindLong(25, entity.cpgeoid.toLong())
        val _tmpPinCode: String? = entity.pinCode
        if (_tmpPinCode == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, _tmpPinCode)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, _tmpMessage)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(28)
        } else {
          statement.bindString(28, _tmpCountry)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, _tmpCity)
        }
        // The three date fields are nullable Longs, stored either as integers or as NULL.
        val _tmpRegistrationDate: Long? = entity.registrationDate
        if (_tmpRegistrationDate == null) {
          statement.bindNull(30)
        } else {
          statement.bindLong(30, _tmpRegistrationDate)
        }
        val _tmpFirstOrderDate: Long? = entity.firstOrderDate
        if (_tmpFirstOrderDate == null) {
          statement.bindNull(31)
        } else {
          statement.bindLong(31, _tmpFirstOrderDate)
        }
        val _tmpRecentOrderDate: Long? = entity.recentOrderDate
        if (_tmpRecentOrderDate == null) {
          statement.bindNull(32)
        } else {
          statement.bindLong(32, _tmpRecentOrderDate)
        }
        val _tmpOrdersTillDate: Int? = entity.ordersTillDate
        if (_tmpOrdersTillDate == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpOrdersTillDate.toLong())
        }
        // revenueContributed is bound as a Double with no conversion; NULL is bound when it is
        // absent.
        val _tmpRevenueContributed: Double? = entity.revenueContributed
        if (_tmpRevenueContributed == null) {
          statement.bindNull(34)
        } else {
          statement.bindDouble(34, _tmpRevenueContributed)
        }
        // Float is widened to Double for binding. findUserById reads it back with getFloat, so the
        // value comes back at Float precision.
        val _tmpWalletAmount: Float? = entity.walletAmount
        if (_tmpWalletAmount == null) {
          statement.bindNull(35)
        } else {
          statement.bindDouble(35, _tmpWalletAmount.toDouble())
        }
        // isProfileUpdatedInLocalDb is an Int rather than a Boolean and is bound as it is;
        // markProfileUpdated later writes 1 to this column.
        statement.bindLong(36, entity.isProfileUpdatedInLocalDb.toLong())
        // A nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds 0.
        // findUserById maps them back the same way.
        val _tmpIsSignUp: Boolean? = entity.isSignUp
        val _tmp_6: Int? = if (_tmpIsSignUp == null) null else if (_tmpIsSignUp) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(37)
        } else {
          statement.bindLong(37, _tmp_6.toLong())
        }
        val _tmpUserParams: String? = entity.userParams
        if (_tmpUserParams == null) {
          statement.bindNull(38)
        } else {
          statement.bindString(38, _tmpUserParams)
        }
      }
    }
    // The UPDATE text never changes, so one compiled statement can serve every markProfileUpdated
    // call, with only the userId bound again each time.
    this.__preparedStmtOfMarkProfileUpdated = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE User SET isProfileUpdatedInLocalDb = 1 WHERE userId = ?"
        return _query
      }
    }
  }

  /**
   * Returns the User with the given userId, or null when no row matches. Only the first row of the
   * result is read, so if several rows shared an id just one would come back.
   */
  public override fun findUserById(userId: Int): User? {
    val _sql: String = "SELECT * FROM User WHERE userId = ?"
    // Takes a query object with one argument slot from Room's pool; the finally block releases it
    // after use.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Placeholders are 1-based, so the only argument goes in slot 1.
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId.toLong())
    // Room fails fast here when a suspending transaction is in progress, because this blocking
    // call could not safely join it.
    __db.assertNotSuspendingTransaction()
    // The false flag asks DBUtil not to copy the cursor, so rows are read straight from the live
    // cursor, which is why the cursor is closed in finally.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws rather than reading the wrong data, and the column order of SELECT * does not
      // matter.
      val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userId")
      val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
      val _cursorIndexOfDisplayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")
      val _cursorIndexOfHasPassword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPassword")
      val _cursorIndexOfCurrencyId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId")
      val _cursorIndexOfPicture: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "picture")
      val _cursorIndexOfIsTest: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isTest")
      val _cursorIndexOfTestUser: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "testUser")
      val _cursorIndexOfSlug: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "slug")
      val _cursorIndexOfIsActive: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive")
      val _cursorIndexOfOtherDeviceLoggedIn: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "otherDeviceLoggedIn")
      val _cursorIndexOfContactMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contactMobile")
      val _cursorIndexOfMobCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobCode")
      val _cursorIndexOfIsMobileVerified: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileVerified")
      val _cursorIndexOfFirstName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")
      val _cursorIndexOfLastName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")
      val _cursorIndexOfDob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dob")
      val _cursorIndexOfTob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tob")
      val _cursorIndexOfPob: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pob")
      val _cursorIndexOfCurrentAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAddress")
      val _cursorIndexOfCurrentPlace: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPlace")
      val _cursorIndexOfMaritalStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "maritalStatus")
      val _cursorIndexOfGender: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gender")
      val _cursorIndexOfPobGeoId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pobGeoId")
      val _cursorIndexOfCpgeoid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "cpgeoid")
      val _cursorIndexOfPinCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode")
      val _cursorIndexOfMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "message")
      val _cursorIndexOfCountry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "country")
      val _cursorIndexOfCity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfRegistrationDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationDate")
      val _cursorIndexOfFirstOrderDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "firstOrderDate")
      val _cursorIndexOfRecentOrderDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "recentOrderDate")
      val _cursorIndexOfOrdersTillDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersTillDate")
      val _cursorIndexOfRevenueContributed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "revenueContributed")
      val _cursorIndexOfWalletAmount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAmount")
      val _cursorIndexOfIsProfileUpdatedInLocalDb: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isProfileUpdatedInLocalDb")
      val _cursorIndexOfIsSignUp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignUp")
      val _cursorIndexOfUserParams: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userParams")
      // Stays null unless moveToFirst finds a row; an empty result takes the else branch.
      val _result: User?
      if (_cursor.moveToFirst()) {
        val _tmpUserId: Int
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
        val _tmpEmail: String
        // email and displayName are non-null in User, so they are read without an isNull check.
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
        val _tmpDisplayName: String
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
        val _tmpHasPassword: Boolean
        val _tmp: Int
        // Integer columns turn back into Booleans by comparing with 0, so any nonzero stored
        // value, not only 1, reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfHasPassword)
        _tmpHasPassword = _tmp != 0
        val _tmpCurrencyId: Int
        _tmpCurrencyId = _cursor.getInt(_cursorIndexOfCurrencyId)
        // Optional columns are checked with isNull before reading, and the same pattern repeats
        // for every nullable field below, because getString or getLong alone cannot tell NULL
        // apart from a value.
        val _tmpPicture: String?
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture)
        }
        val _tmpIsTest: String?
        if (_cursor.isNull(_cursorIndexOfIsTest)) {
          _tmpIsTest = null
        } else {
          _tmpIsTest = _cursor.getString(_cursorIndexOfIsTest)
        }
        val _tmpTestUser: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfTestUser)
        _tmpTestUser = _tmp_1 != 0
        val _tmpSlug: String?
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug)
        }
        val _tmpIsActive: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive)
        _tmpIsActive = _tmp_2 != 0
        val _tmpOtherDeviceLoggedIn: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfOtherDeviceLoggedIn)
        _tmpOtherDeviceLoggedIn = _tmp_3 != 0
        val _tmpContactMobile: String?
        if (_cursor.isNull(_cursorIndexOfContactMobile)) {
          _tmpContactMobile = null
        } else {
          _tmpContactMobile = _cursor.getString(_cursorIndexOfContactMobile)
        }
        val _tmpMobCode: String?
        if (_cursor.isNull(_cursorIndexOfMobCode)) {
          _tmpMobCode = null
        } else {
          _tmpMobCode = _cursor.getString(_cursorIndexOfMobCode)
        }
        val _tmpIsMobileVerified: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMobileVerified)
        _tmpIsMobileVerified = _tmp_4 != 0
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
        val _tmpDob: Long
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
        val _tmpCurrentAddress: String?
        if (_cursor.isNull(_cursorIndexOfCurrentAddress)) {
          _tmpCurrentAddress = null
        } else {
          _tmpCurrentAddress = _cursor.getString(_cursorIndexOfCurrentAddress)
        }
        val _tmpCurrentPlace: String?
        if (_cursor.isNull(_cursorIndexOfCurrentPlace)) {
          _tmpCurrentPlace = null
        } else {
          _tmpCurrentPlace = _cursor.getString(_cursorIndexOfCurrentPlace)
        }
        val _tmpMaritalStatus: Int
        _tmpMaritalStatus = _cursor.getInt(_cursorIndexOfMaritalStatus)
        val _tmpGender: Int
        _tmpGender = _cursor.getInt(_cursorIndexOfGender)
        val _tmpPobGeoId: Int
        _tmpPobGeoId = _cursor.getInt(_cursorIndexOfPobGeoId)
        val _tmpCpgeoid: Int
        _tmpCpgeoid = _cursor.getInt(_cursorIndexOfCpgeoid)
        val _tmpPinCode: String?
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode)
        }
        val _tmpMessage: String?
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
        }
        val _tmpCountry: String?
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
        }
        val _tmpCity: String?
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity)
        }
        val _tmpRegistrationDate: Long?
        if (_cursor.isNull(_cursorIndexOfRegistrationDate)) {
          _tmpRegistrationDate = null
        } else {
          _tmpRegistrationDate = _cursor.getLong(_cursorIndexOfRegistrationDate)
        }
        val _tmpFirstOrderDate: Long?
        if (_cursor.isNull(_cursorIndexOfFirstOrderDate)) {
          _tmpFirstOrderDate = null
        } else {
          _tmpFirstOrderDate = _cursor.getLong(_cursorIndexOfFirstOrderDate)
        }
        val _tmpRecentOrderDate: Long?
        if (_cursor.isNull(_cursorIndexOfRecentOrderDate)) {
          _tmpRecentOrderDate = null
        } else {
          _tmpRecentOrderDate = _cursor.getLong(_cursorIndexOfRecentOrderDate)
        }
        val _tmpOrdersTillDate: Int?
        if (_cursor.isNull(_cursorIndexOfOrdersTillDate)) {
          _tmpOrdersTillDate = null
        } else {
          _tmpOrdersTillDate = _cursor.getInt(_cursorIndexOfOrdersTillDate)
        }
        val _tmpRevenueContributed: Double?
        if (_cursor.isNull(_cursorIndexOfRevenueContributed)) {
          _tmpRevenueContributed = null
        } else {
          _tmpRevenueContributed = _cursor.getDouble(_cursorIndexOfRevenueContributed)
        }
        val _tmpWalletAmount: Float?
        if (_cursor.isNull(_cursorIndexOfWalletAmount)) {
          _tmpWalletAmount = null
        } else {
          // Read as Float to match the User field, which narrows the Double that bind stored.
          _tmpWalletAmount = _cursor.getFloat(_cursorIndexOfWalletAmount)
        }
        val _tmpIsProfileUpdatedInLocalDb: Int
        // Read as a plain Int; markProfileUpdated writes 1 to this column.
        _tmpIsProfileUpdatedInLocalDb = _cursor.getInt(_cursorIndexOfIsProfileUpdatedInLocalDb)
        val _tmpIsSignUp: Boolean?
        val _tmp_6: Int?
        if (_cursor.isNull(_cursorIndexOfIsSignUp)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsSignUp)
        }
        // let keeps null as null, maps 0 to false and maps any other integer to true.
        _tmpIsSignUp = _tmp_6?.let { it != 0 }
        val _tmpUserParams: String?
        if (_cursor.isNull(_cursorIndexOfUserParams)) {
          _tmpUserParams = null
        } else {
          _tmpUserParams = _cursor.getString(_cursorIndexOfUserParams)
        }
        // Arguments are positional, so their order must follow the User constructor parameters; it
        // matches the column order of the insert statement.
        _result = User(_tmpUserId,_tmpEmail,_tmpDisplayName,_tmpHasPassword,_tmpCurrencyId,_tmpPicture,_tmpIsTest,_tmpTestUser,_tmpSlug,_tmpIsActive,_tmpOtherDeviceLoggedIn,_tmpContactMobile,_tmpMobCode,_tmpIsMobileVerified,_tmpFirstName,_tmpLastName,_tmpDob,_tmpTob,_tmpPob,_tmpCurrentAddress,_tmpCurrentPlace,_tmpMaritalStatus,_tmpGender,_tmpPobGeoId,_tmpCpgeoid,_tmpPinCode,_tmpMessage,_tmpCountry,_tmpCity,_tmpRegistrationDate,_tmpFirstOrderDate,_tmpRecentOrderDate,_tmpOrdersTillDate,_tmpRevenueContributed,_tmpWalletAmount,_tmpIsProfileUpdatedInLocalDb,_tmpIsSignUp,_tmpUserParams)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closes the cursor even when reading throws, then returns the query to the pool; the query
      // must not be used after release.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Sets isProfileUpdatedInLocalDb to 1 for the given userId and returns how many rows changed.
   * The result is 0 when no row has that id, otherwise one for each matching row.
   */
  public override fun markProfileUpdated(userId: Int): Int {
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled statement; the outer finally gives it back so the next call can
    // reuse it.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkProfileUpdated.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, userId.toLong())
    try {
      // The update is committed only if setTransactionSuccessful runs. If executeUpdateDelete
      // throws, endTransaction rolls it back.
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the number of rows the UPDATE affected, which becomes this
        // method's result.
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Ends the transaction on both paths: it commits after success and rolls back otherwise.
        __db.endTransaction()
      }
    } finally {
      // Released in its own outer finally, so the statement goes back to the helper even if
      // beginning or ending the transaction throws.
      __preparedStmtOfMarkProfileUpdated.release(_stmt)
    }
  }

  /**
   * Writes one User through the replace-on-conflict adapter. Nothing is returned, so callers
   * cannot tell a fresh insert from a replacement.
   */
  public override fun insert(user: User) {
    __db.assertNotSuspendingTransaction()
    // Running inside a transaction means a failure while binding or executing leaves the table
    // unchanged.
    __db.beginTransaction()
    try {
      // The adapter binds user through bind above and then executes the INSERT OR REPLACE.
      __insertAdapterOfUser.insert(user)
      // Marking success before endTransaction is what makes the write commit; an exception skips
      // this line and the write is rolled back.
      __db.setTransactionSuccessful()
    } finally {
      // Always runs, committing after success and rolling back if insert threw.
      __db.endTransaction()
    }
  }
}
