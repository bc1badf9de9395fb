/*
 * Room database that builds the SQLite open helper, names the tables watched for changes, wipes
 * every table on request and hands out one instance of each DAO. createOpenHelper passes this
 * instance to AppDatabaseOpenHelperDelegate inside RoomOpenHelper. callbacks and attachDatabase
 * expose RoomDatabase's protected callback list and database handle to code in the same module.
 * Each DAO getter builds its implementation lazily under a lock on this object and caches it in a
 * @Volatile field, so all callers share one instance. The table names in clearAllTables and
 * createInvalidationTracker are written out separately, in the same order, and must be changed
 * together.
 */
package com.valmedor.data.local.roomdb

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao
import com.valmedor.data.local.roomdb.dao.AppBannerDataDao_Impl
import com.valmedor.data.local.roomdb.dao.AskQuestionDao
import com.valmedor.data.local.roomdb.dao.AskQuestionDao_Impl
import com.valmedor.data.local.roomdb.dao.CartDao
import com.valmedor.data.local.roomdb.dao.CartDao_Impl
import com.valmedor.data.local.roomdb.dao.CategoryDao
import com.valmedor.data.local.roomdb.dao.CategoryDaoKt
import com.valmedor.data.local.roomdb.dao.CategoryDaoKt_Impl
import com.valmedor.data.local.roomdb.dao.CategoryDao_Impl
import com.valmedor.data.local.roomdb.dao.ChatConfigDao
import com.valmedor.data.local.roomdb.dao.ChatConfigDao_Impl
import com.valmedor.data.local.roomdb.dao.ChatMessageDao
import com.valmedor.data.local.roomdb.dao.ChatMessageDao_Impl
import com.valmedor.data.local.roomdb.dao.ConcernDataDao
import com.valmedor.data.local.roomdb.dao.ConfigDao
import com.valmedor.data.local.roomdb.dao.ConfigDao_Impl
import com.valmedor.data.local.roomdb.dao.CustomerPreferenceDao
import com.valmedor.data.local.roomdb.dao.CustomerPreferenceDao_Impl
import com.valmedor.data.local.roomdb.dao.CustomerProfileDao
import com.valmedor.data.local.roomdb.dao.CustomerProfileDao_Impl
import com.valmedor.data.local.roomdb.dao.EmailBudgetDao
import com.valmedor.data.local.roomdb.dao.EmailBudgetDao_Impl
import com.valmedor.data.local.roomdb.dao.ExpertBadgesDao
import com.valmedor.data.local.roomdb.dao.ExpertBadgesDao_Impl
import com.valmedor.data.local.roomdb.dao.GarlaNixDao
import com.valmedor.data.local.roomdb.dao.GarlaNixDao_Impl
import com.valmedor.data.local.roomdb.dao.LanguagesDao
import com.valmedor.data.local.roomdb.dao.LanguagesDao_Impl
import com.valmedor.data.local.roomdb.dao.MasterConfigUpdatesDao
import com.valmedor.data.local.roomdb.dao.MasterConfigUpdatesDao_Impl
import com.valmedor.data.local.roomdb.dao.OfferBannerDataDao
import com.valmedor.data.local.roomdb.dao.OfferBannerDataDao_Impl
import com.valmedor.data.local.roomdb.dao.PRNewsDataDao
import com.valmedor.data.local.roomdb.dao.PsychicDao
import com.valmedor.data.local.roomdb.dao.QuestionExpiryDayDao
import com.valmedor.data.local.roomdb.dao.QuestionExpiryDayDao_Impl
import com.valmedor.data.local.roomdb.dao.QuestionTargetFeeDao
import com.valmedor.data.local.roomdb.dao.QuestionTargetFeeDao_Impl
import com.valmedor.data.local.roomdb.dao.QuestionsByCatDao
import com.valmedor.data.local.roomdb.dao.QuestionsByCatDao_Impl
import com.valmedor.data.local.roomdb.dao.UserDao
import com.valmedor.data.local.roomdb.dao.UserDao_Impl

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var _categoryDao: CategoryDao_Impl? = null
    @Volatile
    private var _categoryDaoKt: CategoryDaoKt_Impl? = null
    @Volatile
    private var _masterConfigUpdatesDao: MasterConfigUpdatesDao_Impl? = null
    @Volatile
    private var _languagesDao: LanguagesDao_Impl? = null
    @Volatile
    private var _configDao: ConfigDao_Impl? = null
    @Volatile
    private var _chatConfigDao: ChatConfigDao_Impl? = null
    @Volatile
    private var _questionExpiryDayDao: QuestionExpiryDayDao_Impl? = null
    @Volatile
    private var _questionTargetFeeDao: QuestionTargetFeeDao_Impl? = null
    @Volatile
    private var _emailBudgetDao: EmailBudgetDao_Impl? = null
    @Volatile
    private var _questionsByCatDao: QuestionsByCatDao_Impl? = null
    @Volatile
    private var _userDao: UserDao_Impl? = null
    @Volatile
    private var _customerPreferenceDao: CustomerPreferenceDao_Impl? = null
    @Volatile
    private var _appBannerDataDao: AppBannerDataDao_Impl? = null
    @Volatile
    private var _chatMessageDao: ChatMessageDao_Impl? = null
    @Volatile
    private var _expertBadgesDao: ExpertBadgesDao_Impl? = null
    @Volatile
    private var _askQuestionDao: AskQuestionDao_Impl? = null
    @Volatile
    private var _offerBannerDataDao: OfferBannerDataDao_Impl? = null
    @Volatile
    private var _garlaNixDao: GarlaNixDao_Impl? = null
    @Volatile
    private var _customerProfileDao: CustomerProfileDao_Impl? = null
    @Volatile
    private var _cartDao: CartDao_Impl? = null
    /**
     * Room calls this once while the database is being set up; the result becomes the helper that
     * every later read and write goes through.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper wraps the delegate and runs its create, open and migration steps; the two
        // string arguments are passed to it exactly as written.
        val _openCallback = RoomOpenHelper(
            config, AppDatabaseOpenHelperDelegate(this),
            "4ddb03e7646b660d19401aa2c317db40", "e91aab22b418b774109428654d08d49a"
        )
        // Only the name from the configuration and the RoomOpenHelper callback are set here, so
        // every open of the file goes through that callback.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The configuration's own factory builds the helper, so the SQLite implementation is
        // chosen by whoever built the configuration, not by this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * AppDatabaseOpenHelperDelegate is a class of its own, not a subclass, so it reaches
     * RoomDatabase's protected callbacks and database handle through these two members.
     */
    internal val callbacks: List<RoomDatabase.Callback>?
        get() = mCallbacks

    /**
     * Sets the handle that RoomDatabase uses for later work, and starts the invalidation tracker
     * on that same handle so writes through it can be noticed.
     */
    internal fun attachDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * Deletes every row of every table in one transaction, then checkpoints the WAL and, outside
     * a transaction, vacuums the file.
     */
    override fun clearAllTables() {
        // Throws on the main thread before any transaction starts, so nothing has been changed
        // when it fails.
        super.assertNotMainThread()
        // Getting the writable database may first create or migrate the file through the open
        // helper, before any delete runs.
        val _db: SupportSQLiteDatabase = super.getOpenHelper().writableDatabase
        try {
            // All deletes share one transaction, so if one of them fails every table is left as it
            // was.
            super.beginTransaction()
            // Tables are emptied one by one in this order, and each name is quoted with backticks
            // in the SQL.
            for (table in arrayOf(
                "CategoryEntity", "PsychicEntity", "MasterConfigUpdates", "Language", "Config",
                "ChatConfig", "QuestionExpiryDayViewModel", "QuestionTargetFeeViewModel",
                "ResultEmailBudget", "QuestionsByCatEntity", "User", "CustomerPreference",
                "AppBannerData", "PRNewsData", "ConcernDataEntity", "ChatMessage",
                "ExpertBadgesEntity", "AskQuestionEntity", "OfferBannerData", "GarlaNixEntity",
                "CartItems"
            )) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            // endTransaction always runs; if setTransactionSuccessful was not reached, it rolls
            // back every delete made so far.
            super.endTransaction()
            // Because this sits in the finally block, the checkpoint runs even after a rollback;
            // the cursor it returns is closed straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * No shadow tables or views are declared, so only the tables named here are tracked; a table
     * left out would never be reported as changed to observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables, "CategoryEntity", "PsychicEntity",
            "MasterConfigUpdates", "Language", "Config", "ChatConfig", "QuestionExpiryDayViewModel",
            "QuestionTargetFeeViewModel", "ResultEmailBudget", "QuestionsByCatEntity", "User",
            "CustomerPreference", "AppBannerData", "PRNewsData", "ConcernDataEntity",
            "ChatMessage", "ExpertBadgesEntity", "AskQuestionEntity", "OfferBannerData",
            "GarlaNixEntity", "CartItems"
        )
    }

    /**
     * Each DAO type listed here maps to an empty list, so none of them needs a type converter to
     * be passed in through the database builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[CategoryDao::class.java] = emptyList()
        _typeConvertersMap[CategoryDaoKt::class.java] = emptyList()
        _typeConvertersMap[PsychicDao::class.java] = emptyList()
        _typeConvertersMap[MasterConfigUpdatesDao::class.java] = emptyList()
        _typeConvertersMap[LanguagesDao::class.java] = emptyList()
        _typeConvertersMap[ConfigDao::class.java] = emptyList()
        _typeConvertersMap[ChatConfigDao::class.java] = emptyList()
        _typeConvertersMap[QuestionExpiryDayDao::class.java] = emptyList()
        _typeConvertersMap[QuestionTargetFeeDao::class.java] = emptyList()
        _typeConvertersMap[EmailBudgetDao::class.java] = emptyList()
        _typeConvertersMap[QuestionsByCatDao::class.java] = emptyList()
        _typeConvertersMap[UserDao::class.java] = emptyList()
        _typeConvertersMap[CustomerPreferenceDao::class.java] = emptyList()
        _typeConvertersMap[AppBannerDataDao::class.java] = emptyList()
        _typeConvertersMap[PRNewsDataDao::class.java] = emptyList()
        _typeConvertersMap[ConcernDataDao::class.java] = emptyList()
        _typeConvertersMap[ChatMessageDao::class.java] = emptyList()
        _typeConvertersMap[ExpertBadgesDao::class.java] = emptyList()
        _typeConvertersMap[AskQuestionDao::class.java] = emptyList()
        _typeConvertersMap[OfferBannerDataDao::class.java] = emptyList()
        _typeConvertersMap[GarlaNixDao::class.java] = emptyList()
        _typeConvertersMap[CustomerProfileDao::class.java] = emptyList()
        _typeConvertersMap[CartDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    /**
     * An empty set means the builder does not have to be given any auto-migration spec.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * A new empty list is returned, so no automatic migrations run; schema changes depend on
     * whatever migrations or fallback the builder is given.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations: MutableList<Migration> = ArrayList()
        return migrations
    }

    /**
     * If two threads call this while the field is null, both pass this check and one takes the
     * lock and builds the DAO. The other then finds the field set inside the lock and returns that
     * same instance.
     */
    override fun getCategoryDao(): CategoryDao {
        if (_categoryDao != null) {
            return _categoryDao!!
        } else {
            // The lock is the database object itself, the same one every other DAO getter uses, so
            // the first-time creation of different DAOs happens one at a time.
            synchronized(this) {
                if (_categoryDao == null) {
                    _categoryDao = CategoryDao_Impl(this)
                }
                // The !! cannot throw here: the field was set just above under this lock, and
                // nothing in this class sets it back to null.
                return _categoryDao!!
            }
        }
    }

    /**
     * Same lazy, locked creation as getCategoryDao; later calls return the cached
     * CategoryDaoKt_Impl without taking the lock.
     */
    override fun getCategoryDaoKt(): CategoryDaoKt {
        if (_categoryDaoKt != null) {
            return _categoryDaoKt!!
        } else {
            synchronized(this) {
                if (_categoryDaoKt == null) {
                    _categoryDaoKt = CategoryDaoKt_Impl(this)
                }
                return _categoryDaoKt!!
            }
        }
    }

    /**
     * Creates MasterConfigUpdatesDao_Impl on first use only; the check inside the lock keeps a
     * second instance from being built.
     */
    override fun getMasterConfigUpdatesDao(): MasterConfigUpdatesDao {
        if (_masterConfigUpdatesDao != null) {
            return _masterConfigUpdatesDao!!
        } else {
            synchronized(this) {
                if (_masterConfigUpdatesDao == null) {
                    _masterConfigUpdatesDao = MasterConfigUpdatesDao_Impl(this)
                }
                return _masterConfigUpdatesDao!!
            }
        }
    }

    /**
     * Lazily builds and caches the languages DAO, following the same double-checked pattern.
     */
    override fun getLanguagesDao(): LanguagesDao {
        if (_languagesDao != null) {
            return _languagesDao!!
        } else {
            synchronized(this) {
                if (_languagesDao == null) {
                    _languagesDao = LanguagesDao_Impl(this)
                }
                return _languagesDao!!
            }
        }
    }

    /**
     * First call builds ConfigDao_Impl under the lock; every later call returns the cached field
     * directly.
     */
    override fun getConfigDao(): ConfigDao {
        if (_configDao != null) {
            return _configDao!!
        } else {
            synchronized(this) {
                if (_configDao == null) {
                    _configDao = ConfigDao_Impl(this)
                }
                return _configDao!!
            }
        }
    }

    /**
     * Same double-checked creation; the ChatConfigDao instance is shared by all callers for the
     * life of this database.
     */
    override fun getChatConfigDao(): ChatConfigDao {
        if (_chatConfigDao != null) {
            return _chatConfigDao!!
        } else {
            synchronized(this) {
                if (_chatConfigDao == null) {
                    _chatConfigDao = ChatConfigDao_Impl(this)
                }
                return _chatConfigDao!!
            }
        }
    }

    /**
     * Lazily creates QuestionExpiryDayDao_Impl; a caller that loses the race gets the instance
     * built by the winner.
     */
    override fun getQuestionExpiryDayDao(): QuestionExpiryDayDao {
        if (_questionExpiryDayDao != null) {
            return _questionExpiryDayDao!!
        } else {
            synchronized(this) {
                if (_questionExpiryDayDao == null) {
                    _questionExpiryDayDao = QuestionExpiryDayDao_Impl(this)
                }
                return _questionExpiryDayDao!!
            }
        }
    }

    /**
     * Same pattern for QuestionTargetFeeDao: an unlocked read first, then a locked check and
     * build.
     */
    override fun getQuestionTargetFeeDao(): QuestionTargetFeeDao {
        if (_questionTargetFeeDao != null) {
            return _questionTargetFeeDao!!
        } else {
            synchronized(this) {
                if (_questionTargetFeeDao == null) {
                    _questionTargetFeeDao = QuestionTargetFeeDao_Impl(this)
                }
                return _questionTargetFeeDao!!
            }
        }
    }

    /**
     * Creates EmailBudgetDao_Impl once, bound to this database through the constructor argument.
     */
    override fun getEmailBudgetDao(): EmailBudgetDao {
        if (_emailBudgetDao != null) {
            return _emailBudgetDao!!
        } else {
            synchronized(this) {
                if (_emailBudgetDao == null) {
                    _emailBudgetDao = EmailBudgetDao_Impl(this)
                }
                return _emailBudgetDao!!
            }
        }
    }

    /**
     * Lazily builds QuestionsByCatDao_Impl; only the first calls contend for the shared lock.
     */
    override fun getQuestionsByCatDao(): QuestionsByCatDao {
        if (_questionsByCatDao != null) {
            return _questionsByCatDao!!
        } else {
            synchronized(this) {
                if (_questionsByCatDao == null) {
                    _questionsByCatDao = QuestionsByCatDao_Impl(this)
                }
                return _questionsByCatDao!!
            }
        }
    }

    /**
     * Caches UserDao_Impl after the first call; the field is never reset, so the instance lasts as
     * long as this database object.
     */
    override fun getUserDao(): UserDao {
        if (_userDao != null) {
            return _userDao!!
        } else {
            synchronized(this) {
                if (_userDao == null) {
                    _userDao = UserDao_Impl(this)
                }
                return _userDao!!
            }
        }
    }

    /**
     * Same double-checked creation for the customer preference DAO.
     */
    override fun getCustomerPreferenceDao(): CustomerPreferenceDao {
        if (_customerPreferenceDao != null) {
            return _customerPreferenceDao!!
        } else {
            synchronized(this) {
                if (_customerPreferenceDao == null) {
                    _customerPreferenceDao = CustomerPreferenceDao_Impl(this)
                }
                return _customerPreferenceDao!!
            }
        }
    }

    /**
     * Lazily builds AppBannerDataDao_Impl under the database-wide lock.
     */
    override fun getAppBannerDataDao(): AppBannerDataDao {
        if (_appBannerDataDao != null) {
            return _appBannerDataDao!!
        } else {
            synchronized(this) {
                if (_appBannerDataDao == null) {
                    _appBannerDataDao = AppBannerDataDao_Impl(this)
                }
                return _appBannerDataDao!!
            }
        }
    }

    /**
     * Returns the single ChatMessageDao_Impl, building it on the first call.
     */
    override fun getChatMessageDao(): ChatMessageDao {
        if (_chatMessageDao != null) {
            return _chatMessageDao!!
        } else {
            synchronized(this) {
                if (_chatMessageDao == null) {
                    _chatMessageDao = ChatMessageDao_Impl(this)
                }
                return _chatMessageDao!!
            }
        }
    }

    /**
     * Same lazy pattern; ExpertBadgesDao_Impl is created at most once.
     */
    override fun getExpertBadgesDao(): ExpertBadgesDao {
        if (_expertBadgesDao != null) {
            return _expertBadgesDao!!
        } else {
            synchronized(this) {
                if (_expertBadgesDao == null) {
                    _expertBadgesDao = ExpertBadgesDao_Impl(this)
                }
                return _expertBadgesDao!!
            }
        }
    }

    /**
     * First use builds AskQuestionDao_Impl under the lock, and later uses skip the lock.
     */
    override fun getAskQuestionDao(): AskQuestionDao {
        if (_askQuestionDao != null) {
            return _askQuestionDao!!
        } else {
            synchronized(this) {
                if (_askQuestionDao == null) {
                    _askQuestionDao = AskQuestionDao_Impl(this)
                }
                return _askQuestionDao!!
            }
        }
    }

    /**
     * Lazily creates and caches OfferBannerDataDao_Impl in the same way.
     */
    override fun getOfferBannerDataDao(): OfferBannerDataDao {
        if (_offerBannerDataDao != null) {
            return _offerBannerDataDao!!
        } else {
            synchronized(this) {
                if (_offerBannerDataDao == null) {
                    _offerBannerDataDao = OfferBannerDataDao_Impl(this)
                }
                return _offerBannerDataDao!!
            }
        }
    }

    /**
     * Same double-checked creation for GarlaNixDao_Impl.
     */
    override fun getGarlaNixDao(): GarlaNixDao {
        if (_garlaNixDao != null) {
            return _garlaNixDao!!
        } else {
            synchronized(this) {
                if (_garlaNixDao == null) {
                    _garlaNixDao = GarlaNixDao_Impl(this)
                }
                return _garlaNixDao!!
            }
        }
    }

    /**
     * Builds CustomerProfileDao_Impl once and shares it with every caller.
     */
    override fun getCustomerProfileDao(): CustomerProfileDao {
        if (_customerProfileDao != null) {
            return _customerProfileDao!!
        } else {
            synchronized(this) {
                if (_customerProfileDao == null) {
                    _customerProfileDao = CustomerProfileDao_Impl(this)
                }
                return _customerProfileDao!!
            }
        }
    }

    /**
     * The last DAO getter, following the same pattern: an unlocked read, then a locked check and
     * build of CartDao_Impl.
     */
    override fun getCartDao(): CartDao {
        if (_cartDao != null) {
            return _cartDao!!
        } else {
            synchronized(this) {
                if (_cartDao == null) {
                    _cartDao = CartDao_Impl(this)
                }
                return _cartDao!!
            }
        }
    }

    companion object {
        const val version = 0
    }
}
