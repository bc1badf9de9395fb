/*
 * Implements the Room database for the horoscope cache. It opens SQLite through a RoomOpenHelper
 * whose delegate creates, drops and validates four tables (daily_table, weekly_table,
 * monthly_table and yearly_table) and reacts when the file is opened. On open, the connection is
 * stored and the invalidation tracker starts watching the same four tables. clearAllTables empties
 * them in one transaction, and horoscopeDao hands out one lazily built DAO shared by all callers.
 * Table and column names repeat across createAllTables, onValidateSchema, dropAllTables,
 * clearAllTables and the tracker, so a schema change must touch each of them.
 */
package com.valmedor.horoscope.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.valmedor.horoscope.database.dao.HoroscopeDao
import com.valmedor.horoscope.database.dao.HoroscopeDao_Impl

@Suppress("CAST_NEVER_SUCCEEDS")
internal class Database_Impl : Database() {
  @Volatile
  private var _horoscopeDao: HoroscopeDao_Impl? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration):
      SupportSQLiteOpenHelper {
    // Delegate version 1 is the schema version. RoomOpenHelper compares the hash stored in
    // room_master_table with the first hash string passed below, which is the same value
    // createAllTables writes, to decide whether the file matches this schema.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every column is NOT NULL, and each table's only key is the INTEGER id, matching the
        // Column entries in onValidateSchema. IF NOT EXISTS keeps a rerun from failing on tables
        // that already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_table` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `luckyColor` TEXT NOT NULL, `luckyNumber` TEXT NOT NULL, `oG_Image_Url` TEXT NOT NULL, `horoscope_name` TEXT NOT NULL, `hosroscope_date` TEXT NOT NULL, `zodiacSign` INTEGER NOT NULL, `langCode` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_table` (`id` INTEGER NOT NULL, `Zodiac` INTEGER NOT NULL, `Description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_table` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `oG_Image_Url` TEXT NOT NULL, `oG_Site_Name` TEXT NOT NULL, `zodiacSign` INTEGER NOT NULL, `langCode` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `yearly_table` (`id` INTEGER NOT NULL, `zodiacSign` INTEGER NOT NULL, `content` TEXT NOT NULL, `hosroscope_date` TEXT NOT NULL, `languageCode` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites any earlier row so the
        // stored hash equals the one given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e2d6c94d1d774105c148ece1a720cae')")
      }

      // RoomOpenHelper calls this when it rebuilds the schema without a migration path. It drops
      // the four data tables but not room_master_table, then notifies each registered callback;
      // mCallbacks is null when none were added.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `daily_table`")
        db.execSQL("DROP TABLE IF EXISTS `weekly_table`")
        db.execSQL("DROP TABLE IF EXISTS `monthly_table`")
        db.execSQL("DROP TABLE IF EXISTS `yearly_table`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
      // that queries or observes tables on open finds a working connection.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations run.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Checks each table in turn by building the expected TableInfo and comparing it with
      // TableInfo.read from the open file. The first mismatch returns a failed result naming the
      // table, its entity class and both Expected and Found descriptions, and later tables go
      // unchecked. Column arguments are name, type, NOT NULL flag, primary-key position, default
      // value and origin; id gets position 1 as the sole key, and every other column gets 0.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult
          {
        // The capacity of 9 equals the column count. The keys must be the exact column names
        // created above, such as hosroscope_date, or the comparison fails.
        val _columnsDaily: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsDaily.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("luckyColor", TableInfo.Column("luckyColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("luckyNumber", TableInfo.Column("luckyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("oG_Image_Url", TableInfo.Column("oG_Image_Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("horoscope_name", TableInfo.Column("horoscope_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("hosroscope_date", TableInfo.Column("hosroscope_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("zodiacSign", TableInfo.Column("zodiacSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDaily.put("langCode", TableInfo.Column("langCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared, so the file must have none on this table
        // either.
        val _foreignKeysDaily: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDaily: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDaily: TableInfo = TableInfo("daily_table", _columnsDaily, _foreignKeysDaily,
            _indicesDaily)
        val _existingDaily: TableInfo = TableInfo.read(db, "daily_table")
        if (!_infoDaily.equals(_existingDaily)) {
          return RoomOpenHelper.ValidationResult(false, "daily_table(com.valmedor.horoscope.model.databasemodel.Daily).\n"
                  + " Expected:\n" + _infoDaily + "\n"
                  + " Found:\n" + _existingDaily)
        }
        // Weekly uses the capitalised names Zodiac and Description, which must match the case used
        // in its CREATE TABLE statement.
        val _columnsWeekly: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsWeekly.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeekly.put("Zodiac", TableInfo.Column("Zodiac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWeekly.put("Description", TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWeekly: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWeekly: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWeekly: TableInfo = TableInfo("weekly_table", _columnsWeekly, _foreignKeysWeekly,
            _indicesWeekly)
        val _existingWeekly: TableInfo = TableInfo.read(db, "weekly_table")
        if (!_infoWeekly.equals(_existingWeekly)) {
          return RoomOpenHelper.ValidationResult(false, "weekly_table(com.valmedor.horoscope.model.databasemodel.Weekly).\n"
                  + " Expected:\n" + _infoWeekly + "\n"
                  + " Found:\n" + _existingWeekly)
        }
        val _columnsMonthly: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsMonthly.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonthly.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonthly.put("oG_Image_Url", TableInfo.Column("oG_Image_Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonthly.put("oG_Site_Name", TableInfo.Column("oG_Site_Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonthly.put("zodiacSign", TableInfo.Column("zodiacSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonthly.put("langCode", TableInfo.Column("langCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMonthly: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMonthly: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMonthly: TableInfo = TableInfo("monthly_table", _columnsMonthly, _foreignKeysMonthly,
            _indicesMonthly)
        val _existingMonthly: TableInfo = TableInfo.read(db, "monthly_table")
        if (!_infoMonthly.equals(_existingMonthly)) {
          return RoomOpenHelper.ValidationResult(false, "monthly_table(com.valmedor.horoscope.model.databasemodel.Monthly).\n"
                  + " Expected:\n" + _infoMonthly + "\n"
                  + " Found:\n" + _existingMonthly)
        }
        // yearly_table names its language column languageCode, where daily_table and monthly_table
        // use langCode.
        val _columnsYearly: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsYearly.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsYearly.put("zodiacSign", TableInfo.Column("zodiacSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsYearly.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsYearly.put("hosroscope_date", TableInfo.Column("hosroscope_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsYearly.put("languageCode", TableInfo.Column("languageCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysYearly: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesYearly: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoYearly: TableInfo = TableInfo("yearly_table", _columnsYearly, _foreignKeysYearly,
            _indicesYearly)
        val _existingYearly: TableInfo = TableInfo.read(db, "yearly_table")
        if (!_infoYearly.equals(_existingYearly)) {
          return RoomOpenHelper.ValidationResult(false, "yearly_table(com.valmedor.horoscope.model.databasemodel.Yearly).\n"
                  + " Expected:\n" + _infoYearly + "\n"
                  + " Found:\n" + _existingYearly)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3e2d6c94d1d774105c148ece1a720cae", "f613d8ab8c703bb1fe1ea0ab8a04fb88")
    // The helper opens the file named in config with the callback above;
    // config.sqliteOpenHelperFactory decides which SQLite implementation backs it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both maps are empty because there are no FTS shadow tables and no views. Writes to the four
   * listed tables notify observers of queries on them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "daily_table", "weekly_table",
        "monthly_table", "yearly_table")
  }

  /**
   * Must run off the main thread. All four DELETEs share one transaction, so either every table is
   * emptied or, on failure, none is.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `daily_table`")
      _db.execSQL("DELETE FROM `weekly_table`")
      _db.execSQL("DELETE FROM `monthly_table`")
      _db.execSQL("DELETE FROM `yearly_table`")
      super.setTransactionSuccessful()
    } finally {
      // This cleanup runs even if a DELETE throws. The transaction ends, a full WAL checkpoint
      // copies logged pages into the file, and VACUUM, which SQLite refuses inside a transaction,
      // runs only when no outer transaction is still open.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * HoroscopeDao is registered with an empty list, so it needs no type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(HoroscopeDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migrations, so this set and the list from getAutoMigrations are both empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Uses double-checked locking. The fast path skips the lock once the DAO exists, and the second
   * null check inside synchronized(this) stops two threads that both saw null from building two
   * instances.
   */
  public override fun horoscopeDao(): HoroscopeDao {
    if (_horoscopeDao != null) {
      return _horoscopeDao!!
    } else {
      synchronized(this) {
        if(_horoscopeDao == null) {
          _horoscopeDao = HoroscopeDao_Impl(this)
        }
        return _horoscopeDao!!
      }
    }
  }
}
