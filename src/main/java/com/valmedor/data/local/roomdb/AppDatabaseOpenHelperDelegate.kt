/*
 * Implements the Room open-helper delegate for AppDatabase_Impl: it builds, removes and checks a
 * schema of 21 tables and forwards lifecycle events to the database's callback list.
 * RoomOpenHelper drives it. On a new file it runs createAllTables and then onCreate. On a version
 * change it calls onPreMigrate, then runs either the migrations or, when destruction is allowed,
 * dropAllTables followed by createAllTables, and it uses onValidateSchema to confirm the result.
 * Every open ends in onOpen. The only shared state is the AppDatabase_Impl passed in, whose
 * callbacks and attachDatabase the lifecycle hooks use.
 */
package com.valmedor.data.local.roomdb

import androidx.room.RoomOpenHelper
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

import java.util.HashMap
import java.util.HashSet

/**
 * Holds the schema for 21 tables in three places that must stay in step: the CREATE statements in
 * createAllTables, the DROP list in dropAllTables and the expected columns in onValidateSchema. A
 * table added to one place and not the others will either never be dropped or fail validation. Room's Delegate constructor takes the
 * schema version, which is 77 here, so that number has to move with any change to these tables.
 */
class AppDatabaseOpenHelperDelegate internal constructor(private val appDatabase: AppDatabase_Impl) : RoomOpenHelper.Delegate(77) {


    /**
     * Every statement uses IF NOT EXISTS, so running this on a file that already has a table
     * leaves that table as it is, even if its columns differ from the statement here. Such an
     * older table survives this step, and only the comparison in onValidateSchema will reject it.
     */
    public override fun createAllTables(db: SupportSQLiteDatabase) {
        // category_id is a single INTEGER column named in a table-level PRIMARY KEY, so SQLite
        // makes it an alias for the rowid. A row inserted with category_id 5 is stored under rowid
        // 5, and a second plain insert with 5 conflicts with it. No column in this table has a
        // DEFAULT, so every NOT NULL column, fctid included, has to be given a value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order_category` INTEGER NOT NULL, `background_img` TEXT, `icon` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `banner_txt` TEXT, `fctid` INTEGER NOT NULL, PRIMARY KEY(`category_id`))")
        // Six tables put AUTOINCREMENT on their key: this one, MasterConfigUpdates, Language,
        // Config, ChatConfig and ExpertBadgesEntity. For each of them SQLite records the largest
        // key it has handed out in its sqlite_sequence table. For example, after rows 1 to 3 are
        // inserted and row 3 is deleted, the next insert gets 4. Of PsychicEntity's 26 columns, 18
        // are NOT NULL and none has a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PsychicEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `psychicId` INTEGER NOT NULL, `displayName` TEXT, `picture` TEXT, `shortDesc` TEXT, `charge` REAL NOT NULL, `rating` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `onlineStatus` INTEGER NOT NULL, `longDesc` TEXT, `categoryId` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isBlockedCustomer` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `freeMinutes` INTEGER NOT NULL, `experience` TEXT, `currencyId` INTEGER NOT NULL, `workExp` TEXT, `language` TEXT, `startingYear` INTEGER NOT NULL, `isShowCallNow` INTEGER NOT NULL, `isTestPsychic` INTEGER NOT NULL, `isShowTestPsyhic` INTEGER NOT NULL, `callCharge` REAL NOT NULL, `localCallCharge` REAL NOT NULL, `other` TEXT)")
        // Apart from the key, every column here is a nullable INTEGER. A row can therefore be
        // stored with nothing but a null _id, and SQLite picks the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MasterConfigUpdates` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageEnums` INTEGER, `testExperts` INTEGER, `categoryEnums` INTEGER, `currencyConversions` INTEGER, `emailBudgets` INTEGER, `questionBudgets` INTEGER)")
        // In Language the key is languageId, the third column, not id. id is NOT NULL but carries
        // no unique constraint, so two rows may share an id and differ only in languageId. Column
        // order in this statement does not matter to onValidateSchema, which keys its columns by
        // name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`id` INTEGER NOT NULL, `lang` TEXT, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localeId` TEXT, `localeTxt` TEXT NOT NULL)");
        // Config has 20 columns, and every one except _id is nullable with no default. A column
        // left out of an INSERT therefore reads back as null, and only _id is NOT NULL, which
        // SQLite fills in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uc` TEXT, `ucr` REAL, `eipx` TEXT, `espx` TEXT, `cusybl` TEXT, `cpx` TEXT, `offtime` INTEGER, `iscal` INTEGER, `usefm` INTEGER, `usdToInr` REAL, `fmoft` INTEGER, `fmo` INTEGER, `purchasedDeals` TEXT, `firstSessionRateOverrideEnabled` INTEGER, `isSessionTaken` INTEGER, `lastFreeDate` INTEGER, `ofrvld` TEXT, `egpx` TEXT, `evpx` TEXT)")
        // ChatConfig follows the layout of Config: a key SQLite assigns with AUTOINCREMENT, then
        // eight nullable data columns, of which only freeMinuteApplicable is TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatConfig` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `min` INTEGER, `max` INTEGER, `allowedFreeChat` INTEGER, `inviteTimerSeconds` INTEGER, `freeMinutesAllowed` INTEGER, `freeMinuteApplicable` TEXT, `chargeChatMinutesAfterSeconds` INTEGER, `chatChargesInChunksSeconds` INTEGER)")
        // This table and QuestionTargetFeeViewModel key on a plain id with no AUTOINCREMENT. Every
        // column is NOT NULL with no default, so each insert must supply text, and in the second
        // table amount as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionExpiryDayViewModel` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionTargetFeeViewModel` (`id` INTEGER NOT NULL, `amount` REAL NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // ResultEmailBudget is the only table of the 21 in which every column, the key included,
        // is nullable. Because id is the rowid alias and has no AUTOINCREMENT, a row inserted with
        // a null id takes one more than the largest rowid stored. For example, it gets 8 when the
        // highest existing id is 7.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ResultEmailBudget` (`id` INTEGER, `amountUsd` REAL, `amountINR` REAL, `operationType` INTEGER, `isActive` INTEGER, `createTime` INTEGER, PRIMARY KEY(`id`))")
        // Only qid is unique here. catId has no index, so the table holds one row per question and
        // any number of rows per category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsByCatEntity` (`qid` INTEGER NOT NULL, `cq` TEXT, `catId` INTEGER NOT NULL, PRIMARY KEY(`qid`))")
        // 15 of User's 38 columns are NOT NULL. userId is the key and has no AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `hasPassword` INTEGER NOT NULL, `currencyId` INTEGER NOT NULL, `picture` TEXT, `isTest` TEXT, `testUser` INTEGER NOT NULL, `slug` TEXT, `isActive` INTEGER NOT NULL, `otherDeviceLoggedIn` INTEGER NOT NULL, `contactMobile` TEXT, `mobCode` TEXT, `isMobileVerified` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `dob` INTEGER NOT NULL, `tob` TEXT, `pob` TEXT, `currentAddress` TEXT, `currentPlace` TEXT, `maritalStatus` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `pobGeoId` INTEGER NOT NULL, `cpgeoid` INTEGER NOT NULL, `pinCode` TEXT, `message` TEXT, `country` TEXT, `city` TEXT, `registrationDate` INTEGER, `firstOrderDate` INTEGER, `recentOrderDate` INTEGER, `ordersTillDate` INTEGER, `revenueContributed` REAL, `walletAmount` REAL, `isProfileUpdatedInLocalDb` INTEGER NOT NULL DEFAULT 0, `isSignUp` INTEGER, `userParams` TEXT, PRIMARY KEY(`userId`))")
        // Ten columns have defaults: seven default to -1, and pobgeoId, pobpartnergeoId and
        // aliasCulture default to 0. psychicId, isDntKnowTOB and isDntKnowTOBP are NOT NULL
        // without a default, so an insert that leaves any of those three out fails. The key prefId
        // is the last column and is a nullable rowid alias, so a null prefId receives the next
        // rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerPreference` (`loggedInUserId` INTEGER NOT NULL DEFAULT -1, `operationType` INTEGER NOT NULL DEFAULT -1, `psychicId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `genderId` INTEGER NOT NULL DEFAULT -1, `dob` INTEGER NOT NULL DEFAULT -1, `tob` TEXT, `pob` TEXT, `maritalStatus` INTEGER NOT NULL DEFAULT -1, `mobCCode` TEXT, `mobile` TEXT, `prefrenceEmail` TEXT, `firstNamePartner` TEXT, `lastNamePartner` TEXT, `genderIdPartner` INTEGER NOT NULL DEFAULT -1, `dobPartner` INTEGER NOT NULL DEFAULT -1, `tobPartner` TEXT, `pobPartner` TEXT, `pobgeoId` INTEGER NOT NULL DEFAULT 0, `pobpartnergeoId` INTEGER NOT NULL DEFAULT 0, `isChkdPartner` INTEGER, `aliasCulture` INTEGER NOT NULL DEFAULT 0, `ConcernId` INTEGER, `ConcernName` TEXT, `isDntKnowTOB` INTEGER NOT NULL, `isDntKnowTOBP` INTEGER NOT NULL, `prefId` INTEGER, PRIMARY KEY(`prefId`))")
        // AppBannerData shares its first 18 column names, in the same order, with OfferBannerData.
        // It differs in three ways: planid is NOT NULL here but nullable there, and only this
        // table has source and isNoRecharge. Neither banner table uses AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppBannerData` (`_id` INTEGER NOT NULL, `priority_order` INTEGER NOT NULL, `bannerImgUrl` TEXT, `bannerAction` TEXT, `bannerUrl` TEXT, `bannerCountry` TEXT, `planid` INTEGER NOT NULL, `bannerCurrency` TEXT, `bannerCouponid` INTEGER, `bannerType` TEXT, `bannerValidity` INTEGER, `offer_id` INTEGER, `offer_type` INTEGER, `offer_for` INTEGER, `offer_id_now` INTEGER, `banner_couponcode` TEXT, `discount` INTEGER, `dis_type` INTEGER, `source` TEXT, `isNoRecharge` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
        // PRNewsData has four columns, and only the key _id is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PRNewsData` (`_id` INTEGER NOT NULL, `name` TEXT, `imgurl` TEXT, `redirecturl` TEXT, PRIMARY KEY(`_id`))")
        // ConcernDataEntity keys on id, and its three other columns are nullable with no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConcernDataEntity` (`id` INTEGER NOT NULL, `name` TEXT, `cul` INTEGER, `sname` TEXT, PRIMARY KEY(`id`))")
        // ChatMessage is the only one of the 21 tables keyed by a TEXT column. A TEXT key is not a
        // rowid alias, so SQLite never fills messageID in. Each insert has to carry a non-null
        // messageID, and one that is already stored conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessage` (`messageID` TEXT NOT NULL, `message` TEXT, `type` TEXT NOT NULL, `filename` TEXT, `fileUrl` TEXT, `timestamp` INTEGER NOT NULL, `rtid` TEXT, `chatOnlinePoojaOfferModel` TEXT, `triggerHighlightEffect` TEXT, `userId` TEXT, `isPromotionalMessage` INTEGER NOT NULL, `isPaymentMessage` INTEGER NOT NULL, `isLowBalanceMessage` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `clickableLink` INTEGER NOT NULL, `isShareFeatureEnable` INTEGER NOT NULL, `isShareFeatureForPob` INTEGER NOT NULL, `selectedCardList` TEXT, `card_count` INTEGER NOT NULL, PRIMARY KEY(`messageID`))")
        // ExpertBadgesEntity repeats Language's five-column layout, with badge in place of lang
        // and the key again on languageId with AUTOINCREMENT. The one difference in constraints is
        // that localeTxt is nullable here while it is NOT NULL in Language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExpertBadgesEntity` (`id` INTEGER NOT NULL, `badge` TEXT, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localeId` TEXT, `localeTxt` TEXT)")
        // The key is qid alone. A second insert with the same qid but a different sessionId
        // therefore conflicts with the stored row instead of adding a new one. All 13 columns are
        // NOT NULL with no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AskQuestionEntity` (`sessionId` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryQuestion` TEXT NOT NULL, `answer` TEXT NOT NULL, `time` INTEGER NOT NULL, `isAnswerAvailable` INTEGER NOT NULL, `isManual` INTEGER NOT NULL, `transactionId` TEXT NOT NULL, `amountCharged` REAL NOT NULL, `questionDetail` TEXT NOT NULL, `planOfferIndex` INTEGER NOT NULL, PRIMARY KEY(`qid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfferBannerData` (`_id` INTEGER NOT NULL, `priority_order` INTEGER NOT NULL, `bannerImgUrl` TEXT, `bannerAction` TEXT, `bannerUrl` TEXT, `bannerCountry` TEXT, `planid` INTEGER, `bannerCurrency` TEXT, `bannerCouponid` INTEGER, `bannerType` TEXT, `bannerValidity` INTEGER, `offer_id` INTEGER, `offer_type` INTEGER, `offer_for` INTEGER, `offer_id_now` INTEGER, `banner_couponcode` TEXT, `discount` INTEGER, `dis_type` INTEGER, PRIMARY KEY(`_id`))")
        // All nine columns of GarlaNixEntity are NOT NULL with no default, so every insert has to
        // name each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GarlaNixEntity` (`sessionId` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryQuestion` TEXT NOT NULL, `answer` TEXT NOT NULL, `time` INTEGER NOT NULL, `isAnswerAvailable` INTEGER NOT NULL, `questionDetail` TEXT NOT NULL, PRIMARY KEY(`qid`))")
        // CartItems keys on itemMasterId, not on id or cartId, so the table holds at most one row
        // per itemMasterId across all carts. 13 of its 38 columns are NOT NULL without a default,
        // starting at isOutOfStock. The other 25 are nullable, including designType, metalName and
        // designName among the later columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartItems` (`id` INTEGER, `cartId` INTEGER, `itemMasterId` INTEGER, `itemBaseAmt` REAL, `itemDiscount` REAL, `itemAmt` REAL, `certificateId` INTEGER, `certBaseAmt` REAL, `certAmt` REAL, `certDiscount` REAL, `qty` INTEGER, `grossAmount` REAL, `cartDiscountAmt` REAL, `taxAmount` REAL, `tax` REAL, `netAmount` REAL, `productName` TEXT, `catSlug` TEXT, `itemSlug` TEXT, `img` TEXT, `certName` TEXT, `skuId` TEXT, `isOutOfStock` INTEGER NOT NULL, `caret` REAL NOT NULL, `retti` REAL NOT NULL, `gram` REAL NOT NULL, `designType` TEXT, `metalName` TEXT, `designName` TEXT, `metalId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `designId` INTEGER NOT NULL, `designBaseAmt` REAL NOT NULL, `designDiscount` REAL NOT NULL, `designAmt` REAL NOT NULL, `transactionId` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `mobileImg` TEXT NOT NULL, PRIMARY KEY(`itemMasterId`))")
        // room_master_table is not one of the 21 entity tables, and neither dropAllTables nor
        // onValidateSchema touches it. IF NOT EXISTS lets it survive a destructive rebuild, and
        // the INSERT OR REPLACE that follows rewrites its one row each time this method runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at a single row under id 42, so a second run
        // overwrites the stored hash instead of failing on the primary key. Room compares this
        // stored hash with its own when the database is opened again. The literal therefore has to
        // change together with any CREATE statement here or any expectation in onValidateSchema, because all
        // three describe one schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ddb03e7646b660d19401aa2c317db40')");
    }

    /**
     * Drops the same 21 tables that createAllTables creates, in the same groups of four, with CartItems last.
     * room_master_table is not in the list, so its row survives this method. With no foreign keys
     * between the tables, the drop order is free.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS turns a missing table into a no-op. This list can therefore run against a file
        // that holds only some of the 21 tables without throwing. Each drop discards the table's
        // rows along with it. In a destructive rebuild, Room follows this method with
        // createAllTables, which brings every table back empty.
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`")
        // Dropping an AUTOINCREMENT table such as PsychicEntity also deletes its sqlite_sequence
        // record. After the rebuild, keys for that table start again from 1.
        db.execSQL("DROP TABLE IF EXISTS `PsychicEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MasterConfigUpdates`")
        db.execSQL("DROP TABLE IF EXISTS `Language`")
        db.execSQL("DROP TABLE IF EXISTS `Config`")
        db.execSQL("DROP TABLE IF EXISTS `ChatConfig`")
        db.execSQL("DROP TABLE IF EXISTS `QuestionExpiryDayViewModel`")
        db.execSQL("DROP TABLE IF EXISTS `QuestionTargetFeeViewModel`")
        db.execSQL("DROP TABLE IF EXISTS `ResultEmailBudget`")
        db.execSQL("DROP TABLE IF EXISTS `QuestionsByCatEntity`")
        // Every stored User row is lost at this point. Nothing in this method copies rows aside
        // before a drop, so a rebuild only restores the table's structure.
        db.execSQL("DROP TABLE IF EXISTS `User`")
        db.execSQL("DROP TABLE IF EXISTS `CustomerPreference`")
        db.execSQL("DROP TABLE IF EXISTS `AppBannerData`")
        db.execSQL("DROP TABLE IF EXISTS `PRNewsData`")
        db.execSQL("DROP TABLE IF EXISTS `ConcernDataEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ChatMessage`")
        db.execSQL("DROP TABLE IF EXISTS `ExpertBadgesEntity`")
        db.execSQL("DROP TABLE IF EXISTS `AskQuestionEntity`")
        db.execSQL("DROP TABLE IF EXISTS `OfferBannerData`")
        db.execSQL("DROP TABLE IF EXISTS `GarlaNixEntity`")
        // CartItems is dropped on its own, just as it is created on its own in createAllTables. A table added to
        // a also has to be added to this list.
        db.execSQL("DROP TABLE IF EXISTS `CartItems`");


        // This step runs only after all 21 DROP statements have succeeded. A failure in any of
        // them leaves this method through the exception before the callback list is read, and when
        // the list is null the method simply ends.
        val callbacks = appDatabase.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                // The callbacks' hook for this event is empty; only the null check on each callback remains.
                callback.javaClass
            }
        }
    }

    /**
     * RoomOpenHelper calls this for a new file, after createAllTables has built the tables and
     * written the identity hash. A null callback list skips the loop. Otherwise the entries are
     * visited in list order, and db is not passed to any of them.
     */
    public override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = appDatabase.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                // The callbacks' hook for this event is empty; only the null check on each callback remains.
                callback.javaClass
            }
        }
    }

    /**
     * The order here matters. mDatabase is assigned before internalInitInvalidationTracker and before any callback runs, so
     * every later call in this method sees it already set.
     */
    public override fun onOpen(_db: SupportSQLiteDatabase) {
        // This is the same db instance that gets passed to internalInitInvalidationTracker and to each callback below. No second
        // handle is opened.
        appDatabase.attachDatabase(_db)
        // The callbacks run only after attachDatabase, so the database is already attached when
        // each onOpen is called. They receive the same _db one after another in list order. If one
        // throws, the remaining callbacks are skipped and the exception propagates out of onOpen.
        val callbacks = appDatabase.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(_db)
            }
        }
    }

    /**
     * RoomOpenHelper calls this before it runs migrations on a version change.
     * DBUtil.dropFtsSyncTriggers removes the triggers Room uses to keep FTS content in sync.
     * createAllTables creates no FTS table and no trigger, so on a file built only by this class
     * the call finds nothing to remove.
     */
    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
    }

    /**
     * Checks the tables one at a time, in the same order createAllTables creates them, and returns at the first
     * mismatch. The tables after that one are never examined, so a failure message names only the
     * first table that differs, even when several have drifted.
     */
    public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each HashMap's initial capacity equals the number of columns put into it, 11 here, and
        // it only sizes the map. Columns are keyed by name, so two put calls with the same name
        // would leave a single entry. The expected table would then be one column short of the
        // DDL, and the comparison would fail.
        val _columnsCategoryEntity: HashMap<String, TableInfo.Column> = HashMap(11)
        // Each Column mirrors one column of the CREATE statement: name, type, true for NOT NULL,
        // then 1 exactly where the column is the table's primary key and 0 otherwise, then the
        // DEFAULT clause as text, or null when there is none. A change to the DDL that is not copied
        // here, or the reverse, makes onValidateSchema return false.
        _columnsCategoryEntity.put("category_id", TableInfo.Column("category_id", "INTEGER", true, 1, null, 1))
        _columnsCategoryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCategoryEntity.put("order_category", TableInfo.Column("order_category", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("background_img", TableInfo.Column("background_img", "TEXT", false, 0, null, 1))
        _columnsCategoryEntity.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsCategoryEntity.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("update_time", TableInfo.Column("update_time", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("total_pages", TableInfo.Column("total_pages", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("is_synced", TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("banner_txt", TableInfo.Column("banner_txt", "TEXT", false, 0, null, 1))
        _columnsCategoryEntity.put("fctid", TableInfo.Column("fctid", "INTEGER", true, 0, null, 1))
        // Both sets are empty because none of the CREATE statements declares a foreign key or an
        // index. Adding an index or a REFERENCES clause to a table in createAllTables also means adding it to
        // that table's set here, or the comparison below fails.
        val _foreignKeysCategoryEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCategoryEntity: HashSet<TableInfo.Index> = HashSet(0)
        // The name given here must equal the name passed to TableInfo.read below, because equals
        // compares the table names as well as the columns.
        val _infoCategoryEntity: TableInfo = TableInfo("CategoryEntity", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity)
        // TableInfo.read builds the found side by asking the open file for this table's columns,
        // foreign keys and indices. A table that does not exist yields no columns, so the
        // comparison below fails and the Found part of the message is empty.
        val _existingCategoryEntity: TableInfo = TableInfo.read(_db, "CategoryEntity")
        // equals compares name, column map, foreign keys and indices. Because the columns sit in a
        // map keyed by name, the order in which they were declared plays no part.
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
            // The message carries the table name, the class in parentheses and both descriptions.
            // When RoomOpenHelper receives a false result it throws an IllegalStateException with
            // this text, so the open fails instead of going on against a table that differs.
            return RoomOpenHelper.ValidationResult(false, "CategoryEntity(com.valmedor.data.local.roomdb.entity.CategoryEntity).\n Expected:\n" + _infoCategoryEntity + "\n Found:\n" + _existingCategoryEntity)
        }
        // PsychicEntity expects 26 entries. 18 of them, _id included, are marked notNull, and the
        // other 8 are nullable TEXT columns. Every map key, Column name and database column name
        // has to match letter for letter.
        val _columnsPsychicEntity: HashMap<String, TableInfo.Column> = HashMap(26)
        // _id is declared AUTOINCREMENT in createAllTables, so SQLite never hands out a freed id again. The
        // Column arguments carry no AUTOINCREMENT flag, so onValidateSchema cannot tell this apart from a plain
        // integer key. psychicId has no unique index, so the schema allows the same psychicId in
        // several rows.
        _columnsPsychicEntity.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsPsychicEntity.put("psychicId", TableInfo.Column("psychicId", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("shortDesc", TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("charge", TableInfo.Column("charge", "REAL", true, 0, null, 1))
        _columnsPsychicEntity.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, 1))
        _columnsPsychicEntity.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("onlineStatus", TableInfo.Column("onlineStatus", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("longDesc", TableInfo.Column("longDesc", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isBlockedCustomer", TableInfo.Column("isBlockedCustomer", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("freeMinutes", TableInfo.Column("freeMinutes", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("experience", TableInfo.Column("experience", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("currencyId", TableInfo.Column("currencyId", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("workExp", TableInfo.Column("workExp", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("language", TableInfo.Column("language", "TEXT", false, 0, null, 1))
        _columnsPsychicEntity.put("startingYear", TableInfo.Column("startingYear", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isShowCallNow", TableInfo.Column("isShowCallNow", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isTestPsychic", TableInfo.Column("isTestPsychic", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("isShowTestPsyhic", TableInfo.Column("isShowTestPsyhic", "INTEGER", true, 0, null, 1))
        _columnsPsychicEntity.put("callCharge", TableInfo.Column("callCharge", "REAL", true, 0, null, 1))
        _columnsPsychicEntity.put("localCallCharge", TableInfo.Column("localCallCharge", "REAL", true, 0, null, 1))
        _columnsPsychicEntity.put("other", TableInfo.Column("other", "TEXT", false, 0, null, 1))
        val _foreignKeysPsychicEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPsychicEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPsychicEntity: TableInfo = TableInfo("PsychicEntity", _columnsPsychicEntity, _foreignKeysPsychicEntity, _indicesPsychicEntity)
        val _existingPsychicEntity: TableInfo = TableInfo.read(_db, "PsychicEntity")
        if (!_infoPsychicEntity.equals(_existingPsychicEntity)) {
            return RoomOpenHelper.ValidationResult(false, "PsychicEntity(com.valmedor.data.local.roomdb.entity.PsychicEntity).\n Expected:\n" + _infoPsychicEntity + "\n Found:\n" + _existingPsychicEntity)
        }
        // All six data columns are nullable INTEGER, so _id is the only entry with notNull set to
        // true.
        val _columnsMasterConfigUpdates: HashMap<String, TableInfo.Column> = HashMap(7)
        _columnsMasterConfigUpdates.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsMasterConfigUpdates.put("languageEnums", TableInfo.Column("languageEnums", "INTEGER", false, 0, null, 1))
        _columnsMasterConfigUpdates.put("testExperts", TableInfo.Column("testExperts", "INTEGER", false, 0, null, 1))
        _columnsMasterConfigUpdates.put("categoryEnums", TableInfo.Column("categoryEnums", "INTEGER", false, 0, null, 1))
        _columnsMasterConfigUpdates.put("currencyConversions", TableInfo.Column("currencyConversions", "INTEGER", false, 0, null, 1))
        _columnsMasterConfigUpdates.put("emailBudgets", TableInfo.Column("emailBudgets", "INTEGER", false, 0, null, 1))
        _columnsMasterConfigUpdates.put("questionBudgets", TableInfo.Column("questionBudgets", "INTEGER", false, 0, null, 1))
        val _foreignKeysMasterConfigUpdates: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMasterConfigUpdates: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMasterConfigUpdates: TableInfo = TableInfo("MasterConfigUpdates", _columnsMasterConfigUpdates, _foreignKeysMasterConfigUpdates, _indicesMasterConfigUpdates)
        val _existingMasterConfigUpdates: TableInfo = TableInfo.read(_db, "MasterConfigUpdates")
        if (!_infoMasterConfigUpdates.equals(_existingMasterConfigUpdates)) {
            return RoomOpenHelper.ValidationResult(false, "MasterConfigUpdates(com.valmedor.model.response.MasterConfigUpdates).\n Expected:\n" + _infoMasterConfigUpdates + "\n Found:\n" + _existingMasterConfigUpdates)
        }
        // The 1 on languageId and the 0 on id have to agree with the DDL. If the key moves to id
        // in only one of the two places, the key positions differ and validation fails.
        val _columnsLanguage: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsLanguage.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
        _columnsLanguage.put("lang", TableInfo.Column("lang", "TEXT", false, 0, null, 1))
        _columnsLanguage.put("languageId", TableInfo.Column("languageId", "INTEGER", true, 1, null, 1))
        _columnsLanguage.put("localeId", TableInfo.Column("localeId", "TEXT", false, 0, null, 1))
        _columnsLanguage.put("localeTxt", TableInfo.Column("localeTxt", "TEXT", true, 0, null, 1))
        val _foreignKeysLanguage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLanguage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLanguage: TableInfo = TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage)
        val _existingLanguage: TableInfo = TableInfo.read(_db, "Language")
        if (!_infoLanguage.equals(_existingLanguage)) {
            return RoomOpenHelper.ValidationResult(false, "Language(com.valmedor.model.response.Language).\n Expected:\n" + _infoLanguage + "\n Found:\n" + _existingLanguage)
        }
        // Config expects 20 entries: _id with position 1, and 19 columns whose notNull is false
        // and whose default is null.
        val _columnsConfig: HashMap<String, TableInfo.Column> = HashMap(20)
        _columnsConfig.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsConfig.put("uc", TableInfo.Column("uc", "TEXT", false, 0, null, 1))
        _columnsConfig.put("ucr", TableInfo.Column("ucr", "REAL", false, 0, null, 1))
        _columnsConfig.put("eipx", TableInfo.Column("eipx", "TEXT", false, 0, null, 1))
        _columnsConfig.put("espx", TableInfo.Column("espx", "TEXT", false, 0, null, 1))
        _columnsConfig.put("cusybl", TableInfo.Column("cusybl", "TEXT", false, 0, null, 1))
        _columnsConfig.put("cpx", TableInfo.Column("cpx", "TEXT", false, 0, null, 1))
        _columnsConfig.put("offtime", TableInfo.Column("offtime", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("iscal", TableInfo.Column("iscal", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("usefm", TableInfo.Column("usefm", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("usdToInr", TableInfo.Column("usdToInr", "REAL", false, 0, null, 1))
        _columnsConfig.put("fmoft", TableInfo.Column("fmoft", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("fmo", TableInfo.Column("fmo", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("purchasedDeals", TableInfo.Column("purchasedDeals", "TEXT", false, 0, null, 1))
        _columnsConfig.put("firstSessionRateOverrideEnabled", TableInfo.Column("firstSessionRateOverrideEnabled", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("isSessionTaken", TableInfo.Column("isSessionTaken", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("lastFreeDate", TableInfo.Column("lastFreeDate", "INTEGER", false, 0, null, 1))
        _columnsConfig.put("ofrvld", TableInfo.Column("ofrvld", "TEXT", false, 0, null, 1))
        _columnsConfig.put("egpx", TableInfo.Column("egpx", "TEXT", false, 0, null, 1))
        _columnsConfig.put("evpx", TableInfo.Column("evpx", "TEXT", false, 0, null, 1))
        val _foreignKeysConfig: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConfig: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConfig: TableInfo = TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig)
        val _existingConfig: TableInfo = TableInfo.read(_db, "Config")
        if (!_infoConfig.equals(_existingConfig)) {
            return RoomOpenHelper.ValidationResult(false, "Config(com.valmedor.model.response.Config).\n Expected:\n" + _infoConfig + "\n Found:\n" + _existingConfig)
        }
        // ChatConfig expects nine entries: the key and eight nullable columns, matching its CREATE
        // statement.
        val _columnsChatConfig: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsChatConfig.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsChatConfig.put("min", TableInfo.Column("min", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("max", TableInfo.Column("max", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("allowedFreeChat", TableInfo.Column("allowedFreeChat", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("inviteTimerSeconds", TableInfo.Column("inviteTimerSeconds", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("freeMinutesAllowed", TableInfo.Column("freeMinutesAllowed", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("freeMinuteApplicable", TableInfo.Column("freeMinuteApplicable", "TEXT", false, 0, null, 1))
        _columnsChatConfig.put("chargeChatMinutesAfterSeconds", TableInfo.Column("chargeChatMinutesAfterSeconds", "INTEGER", false, 0, null, 1))
        _columnsChatConfig.put("chatChargesInChunksSeconds", TableInfo.Column("chatChargesInChunksSeconds", "INTEGER", false, 0, null, 1))
        val _foreignKeysChatConfig: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatConfig: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatConfig: TableInfo = TableInfo("ChatConfig", _columnsChatConfig, _foreignKeysChatConfig, _indicesChatConfig)
        val _existingChatConfig: TableInfo = TableInfo.read(_db, "ChatConfig")
        if (!_infoChatConfig.equals(_existingChatConfig)) {
            return RoomOpenHelper.ValidationResult(false, "ChatConfig(com.valmedor.model.response.ChatConfig).\n Expected:\n" + _infoChatConfig + "\n Found:\n" + _existingChatConfig)
        }
        // Both entries are notNull with no default. The key position 1 on id matches the PRIMARY
        // KEY clause.
        val _columnsQuestionExpiryDayViewModel: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsQuestionExpiryDayViewModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsQuestionExpiryDayViewModel.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        val _foreignKeysQuestionExpiryDayViewModel: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionExpiryDayViewModel: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionExpiryDayViewModel: TableInfo = TableInfo("QuestionExpiryDayViewModel", _columnsQuestionExpiryDayViewModel, _foreignKeysQuestionExpiryDayViewModel, _indicesQuestionExpiryDayViewModel)
        val _existingQuestionExpiryDayViewModel: TableInfo = TableInfo.read(_db, "QuestionExpiryDayViewModel")
        if (!_infoQuestionExpiryDayViewModel.equals(_existingQuestionExpiryDayViewModel)) {
            return RoomOpenHelper.ValidationResult(false, "QuestionExpiryDayViewModel(com.valmedor.model.response.QuestionExpiryDayViewModel).\n Expected:\n" + _infoQuestionExpiryDayViewModel + "\n Found:\n" + _existingQuestionExpiryDayViewModel)
        }
        // QuestionTargetFeeViewModel adds amount, a REAL column that is also notNull, to the same
        // id and text pair.
        val _columnsQuestionTargetFeeViewModel: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsQuestionTargetFeeViewModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsQuestionTargetFeeViewModel.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
        _columnsQuestionTargetFeeViewModel.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        val _foreignKeysQuestionTargetFeeViewModel: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionTargetFeeViewModel: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionTargetFeeViewModel: TableInfo = TableInfo("QuestionTargetFeeViewModel", _columnsQuestionTargetFeeViewModel, _foreignKeysQuestionTargetFeeViewModel, _indicesQuestionTargetFeeViewModel)
        val _existingQuestionTargetFeeViewModel: TableInfo = TableInfo.read(_db, "QuestionTargetFeeViewModel")
        if (!_infoQuestionTargetFeeViewModel.equals(_existingQuestionTargetFeeViewModel)) {
            return RoomOpenHelper.ValidationResult(false, "QuestionTargetFeeViewModel(com.valmedor.model.response.QuestionTargetFeeViewModel).\n Expected:\n" + _infoQuestionTargetFeeViewModel + "\n Found:\n" + _existingQuestionTargetFeeViewModel)
        }
        // ResultEmailBudget expects six entries, and every one of them has notNull set to false.
        val _columnsResultEmailBudget: HashMap<String, TableInfo.Column> = HashMap(6)
        // id is the key of ResultEmailBudget but is declared without NOT NULL. SQLite treats an
        // INTEGER primary key as the rowid and fills in createAllTables value when null is inserted, so a row
        // inserted without an id still gets a unique one.
        _columnsResultEmailBudget.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsResultEmailBudget.put("amountUsd", TableInfo.Column("amountUsd", "REAL", false, 0, null, 1))
        _columnsResultEmailBudget.put("amountINR", TableInfo.Column("amountINR", "REAL", false, 0, null, 1))
        _columnsResultEmailBudget.put("operationType", TableInfo.Column("operationType", "INTEGER", false, 0, null, 1))
        _columnsResultEmailBudget.put("isActive", TableInfo.Column("isActive", "INTEGER", false, 0, null, 1))
        _columnsResultEmailBudget.put("createTime", TableInfo.Column("createTime", "INTEGER", false, 0, null, 1))
        val _foreignKeysResultEmailBudget: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesResultEmailBudget: HashSet<TableInfo.Index> = HashSet(0)
        val _infoResultEmailBudget: TableInfo = TableInfo("ResultEmailBudget", _columnsResultEmailBudget, _foreignKeysResultEmailBudget, _indicesResultEmailBudget)
        val _existingResultEmailBudget: TableInfo = TableInfo.read(_db, "ResultEmailBudget")
        if (!_infoResultEmailBudget.equals(_existingResultEmailBudget)) {
            return RoomOpenHelper.ValidationResult(false, "ResultEmailBudget(com.valmedor.model.response.ResultEmailBudget).\n Expected:\n" + _infoResultEmailBudget + "\n Found:\n" + _existingResultEmailBudget)
        }
        // Three entries with qid as the key. catId is notNull but not part of any index, so the
        // indices set stays empty.
        val _columnsQuestionsByCatEntity: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsQuestionsByCatEntity.put("qid", TableInfo.Column("qid", "INTEGER", true, 1, null, 1))
        _columnsQuestionsByCatEntity.put("cq", TableInfo.Column("cq", "TEXT", false, 0, null, 1))
        _columnsQuestionsByCatEntity.put("catId", TableInfo.Column("catId", "INTEGER", true, 0, null, 1))
        val _foreignKeysQuestionsByCatEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionsByCatEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionsByCatEntity: TableInfo = TableInfo("QuestionsByCatEntity", _columnsQuestionsByCatEntity, _foreignKeysQuestionsByCatEntity, _indicesQuestionsByCatEntity)
        val _existingQuestionsByCatEntity: TableInfo = TableInfo.read(_db, "QuestionsByCatEntity")
        if (!_infoQuestionsByCatEntity.equals(_existingQuestionsByCatEntity)) {
            return RoomOpenHelper.ValidationResult(false, "QuestionsByCatEntity(com.valmedor.data.local.roomdb.entity.QuestionsByCatEntity).\n Expected:\n" + _infoQuestionsByCatEntity + "\n Found:\n" + _existingQuestionsByCatEntity)
        }
        // User expects 38 entries, 15 of them notNull. userId is the only one with a key position.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap(38)
        _columnsUser.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null, 1))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        _columnsUser.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, 1))
        _columnsUser.put("hasPassword", TableInfo.Column("hasPassword", "INTEGER", true, 0, null, 1))
        _columnsUser.put("currencyId", TableInfo.Column("currencyId", "INTEGER", true, 0, null, 1))
        _columnsUser.put("picture", TableInfo.Column("picture", "TEXT", false, 0, null, 1))
        _columnsUser.put("isTest", TableInfo.Column("isTest", "TEXT", false, 0, null, 1))
        _columnsUser.put("testUser", TableInfo.Column("testUser", "INTEGER", true, 0, null, 1))
        _columnsUser.put("slug", TableInfo.Column("slug", "TEXT", false, 0, null, 1))
        _columnsUser.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null, 1))
        _columnsUser.put("otherDeviceLoggedIn", TableInfo.Column("otherDeviceLoggedIn", "INTEGER", true, 0, null, 1))
        _columnsUser.put("contactMobile", TableInfo.Column("contactMobile", "TEXT", false, 0, null, 1))
        _columnsUser.put("mobCode", TableInfo.Column("mobCode", "TEXT", false, 0, null, 1))
        _columnsUser.put("isMobileVerified", TableInfo.Column("isMobileVerified", "INTEGER", true, 0, null, 1))
        _columnsUser.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
        _columnsUser.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
        _columnsUser.put("dob", TableInfo.Column("dob", "INTEGER", true, 0, null, 1))
        _columnsUser.put("tob", TableInfo.Column("tob", "TEXT", false, 0, null, 1))
        _columnsUser.put("pob", TableInfo.Column("pob", "TEXT", false, 0, null, 1))
        _columnsUser.put("currentAddress", TableInfo.Column("currentAddress", "TEXT", false, 0, null, 1))
        _columnsUser.put("currentPlace", TableInfo.Column("currentPlace", "TEXT", false, 0, null, 1))
        _columnsUser.put("maritalStatus", TableInfo.Column("maritalStatus", "INTEGER", true, 0, null, 1))
        _columnsUser.put("gender", TableInfo.Column("gender", "INTEGER", true, 0, null, 1))
        _columnsUser.put("pobGeoId", TableInfo.Column("pobGeoId", "INTEGER", true, 0, null, 1))
        _columnsUser.put("cpgeoid", TableInfo.Column("cpgeoid", "INTEGER", true, 0, null, 1))
        _columnsUser.put("pinCode", TableInfo.Column("pinCode", "TEXT", false, 0, null, 1))
        _columnsUser.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsUser.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsUser.put("city", TableInfo.Column("city", "TEXT", false, 0, null, 1))
        _columnsUser.put("registrationDate", TableInfo.Column("registrationDate", "INTEGER", false, 0, null, 1))
        _columnsUser.put("firstOrderDate", TableInfo.Column("firstOrderDate", "INTEGER", false, 0, null, 1))
        _columnsUser.put("recentOrderDate", TableInfo.Column("recentOrderDate", "INTEGER", false, 0, null, 1))
        _columnsUser.put("ordersTillDate", TableInfo.Column("ordersTillDate", "INTEGER", false, 0, null, 1))
        _columnsUser.put("revenueContributed", TableInfo.Column("revenueContributed", "REAL", false, 0, null, 1))
        _columnsUser.put("walletAmount", TableInfo.Column("walletAmount", "REAL", false, 0, null, 1))
        // The default is compared as the text "0" and must match the DEFAULT 0 clause in createAllTables
        // exactly. It is the only column in User that carries a default, so inserts may leave it
        // out while every other NOT NULL column must be given a value.
        _columnsUser.put("isProfileUpdatedInLocalDb", TableInfo.Column("isProfileUpdatedInLocalDb", "INTEGER", true, 0, "0", 1))
        _columnsUser.put("isSignUp", TableInfo.Column("isSignUp", "INTEGER", false, 0, null, 1))
        _columnsUser.put("userParams", TableInfo.Column("userParams", "TEXT", false, 0, null, 1))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(_db, "User")
        if (!_infoUser.equals(_existingUser)) {
            return RoomOpenHelper.ValidationResult(false, "User(com.valmedor.model.response.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser)
        }
        // Ten entries carry a default string, seven "-1" and three "0", one for each DEFAULT
        // clause in the CREATE statement. psychicId, isDntKnowTOB and isDntKnowTOBP are notNull
        // with a null default.
        val _columnsCustomerPreference: HashMap<String, TableInfo.Column> = HashMap(28)
        _columnsCustomerPreference.put("loggedInUserId", TableInfo.Column("loggedInUserId", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("operationType", TableInfo.Column("operationType", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("psychicId", TableInfo.Column("psychicId", "INTEGER", true, 0, null, 1))
        _columnsCustomerPreference.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("genderId", TableInfo.Column("genderId", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("dob", TableInfo.Column("dob", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("tob", TableInfo.Column("tob", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("pob", TableInfo.Column("pob", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("maritalStatus", TableInfo.Column("maritalStatus", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("mobCCode", TableInfo.Column("mobCCode", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("mobile", TableInfo.Column("mobile", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("prefrenceEmail", TableInfo.Column("prefrenceEmail", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("firstNamePartner", TableInfo.Column("firstNamePartner", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("lastNamePartner", TableInfo.Column("lastNamePartner", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("genderIdPartner", TableInfo.Column("genderIdPartner", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("dobPartner", TableInfo.Column("dobPartner", "INTEGER", true, 0, "-1", 1))
        _columnsCustomerPreference.put("tobPartner", TableInfo.Column("tobPartner", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("pobPartner", TableInfo.Column("pobPartner", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("pobgeoId", TableInfo.Column("pobgeoId", "INTEGER", true, 0, "0", 1))
        _columnsCustomerPreference.put("pobpartnergeoId", TableInfo.Column("pobpartnergeoId", "INTEGER", true, 0, "0", 1))
        _columnsCustomerPreference.put("isChkdPartner", TableInfo.Column("isChkdPartner", "INTEGER", false, 0, null, 1))
        _columnsCustomerPreference.put("aliasCulture", TableInfo.Column("aliasCulture", "INTEGER", true, 0, "0", 1))
        _columnsCustomerPreference.put("ConcernId", TableInfo.Column("ConcernId", "INTEGER", false, 0, null, 1))
        _columnsCustomerPreference.put("ConcernName", TableInfo.Column("ConcernName", "TEXT", false, 0, null, 1))
        _columnsCustomerPreference.put("isDntKnowTOB", TableInfo.Column("isDntKnowTOB", "INTEGER", true, 0, null, 1))
        _columnsCustomerPreference.put("isDntKnowTOBP", TableInfo.Column("isDntKnowTOBP", "INTEGER", true, 0, null, 1))
        // prefId is put last, yet it is the key. The 1 in its Column marks the key, not its place
        // in the map.
        _columnsCustomerPreference.put("prefId", TableInfo.Column("prefId", "INTEGER", false, 1, null, 1))
        val _foreignKeysCustomerPreference: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCustomerPreference: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCustomerPreference: TableInfo = TableInfo("CustomerPreference", _columnsCustomerPreference, _foreignKeysCustomerPreference, _indicesCustomerPreference)
        val _existingCustomerPreference: TableInfo = TableInfo.read(_db, "CustomerPreference")
        if (!_infoCustomerPreference.equals(_existingCustomerPreference)) {
            return RoomOpenHelper.ValidationResult(false, "CustomerPreference(com.valmedor.model.request.CustomerPreference).\n Expected:\n" + _infoCustomerPreference + "\n Found:\n" + _existingCustomerPreference)
        }
        // AppBannerData expects 20 entries. The last two, source and isNoRecharge, are the ones
        // OfferBannerData lacks.
        val _columnsAppBannerData: HashMap<String, TableInfo.Column> = HashMap(20)
        _columnsAppBannerData.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsAppBannerData.put("priority_order", TableInfo.Column("priority_order", "INTEGER", true, 0, null, 1))
        _columnsAppBannerData.put("bannerImgUrl", TableInfo.Column("bannerImgUrl", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("bannerAction", TableInfo.Column("bannerAction", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("bannerUrl", TableInfo.Column("bannerUrl", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("bannerCountry", TableInfo.Column("bannerCountry", "TEXT", false, 0, null, 1))
        // planid is notNull here, while the same column in OfferBannerData is checked with false.
        // Each matches its own CREATE statement.
        _columnsAppBannerData.put("planid", TableInfo.Column("planid", "INTEGER", true, 0, null, 1))
        _columnsAppBannerData.put("bannerCurrency", TableInfo.Column("bannerCurrency", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("bannerCouponid", TableInfo.Column("bannerCouponid", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("bannerType", TableInfo.Column("bannerType", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("bannerValidity", TableInfo.Column("bannerValidity", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("offer_id", TableInfo.Column("offer_id", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("offer_type", TableInfo.Column("offer_type", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("offer_for", TableInfo.Column("offer_for", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("offer_id_now", TableInfo.Column("offer_id_now", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("banner_couponcode", TableInfo.Column("banner_couponcode", "TEXT", false, 0, null, 1))
        _columnsAppBannerData.put("discount", TableInfo.Column("discount", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("dis_type", TableInfo.Column("dis_type", "INTEGER", false, 0, null, 1))
        _columnsAppBannerData.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
        // isNoRecharge is notNull with no default, so an existing AppBannerData table that lacks
        // it fails here.
        _columnsAppBannerData.put("isNoRecharge", TableInfo.Column("isNoRecharge", "INTEGER", true, 0, null, 1))
        val _foreignKeysAppBannerData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppBannerData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppBannerData: TableInfo = TableInfo("AppBannerData", _columnsAppBannerData, _foreignKeysAppBannerData, _indicesAppBannerData)
        val _existingAppBannerData: TableInfo = TableInfo.read(_db, "AppBannerData")
        if (!_infoAppBannerData.equals(_existingAppBannerData)) {
            return RoomOpenHelper.ValidationResult(false, "AppBannerData(com.valmedor.model.response.AppBannerData).\n Expected:\n" + _infoAppBannerData + "\n Found:\n" + _existingAppBannerData)
        }
        // PRNewsData expects four entries, and only _id is notNull.
        val _columnsPRNewsData: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsPRNewsData.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsPRNewsData.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsPRNewsData.put("imgurl", TableInfo.Column("imgurl", "TEXT", false, 0, null, 1))
        _columnsPRNewsData.put("redirecturl", TableInfo.Column("redirecturl", "TEXT", false, 0, null, 1))
        val _foreignKeysPRNewsData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPRNewsData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPRNewsData: TableInfo = TableInfo("PRNewsData", _columnsPRNewsData, _foreignKeysPRNewsData, _indicesPRNewsData)
        val _existingPRNewsData: TableInfo = TableInfo.read(_db, "PRNewsData")
        if (!_infoPRNewsData.equals(_existingPRNewsData)) {
            return RoomOpenHelper.ValidationResult(false, "PRNewsData(com.valmedor.model.response.PRNewsData).\n Expected:\n" + _infoPRNewsData + "\n Found:\n" + _existingPRNewsData)
        }
        // ConcernDataEntity expects four entries keyed by id. The other three have notNull set to
        // false.
        val _columnsConcernDataEntity: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsConcernDataEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsConcernDataEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsConcernDataEntity.put("cul", TableInfo.Column("cul", "INTEGER", false, 0, null, 1))
        _columnsConcernDataEntity.put("sname", TableInfo.Column("sname", "TEXT", false, 0, null, 1))
        val _foreignKeysConcernDataEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConcernDataEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConcernDataEntity: TableInfo = TableInfo("ConcernDataEntity", _columnsConcernDataEntity, _foreignKeysConcernDataEntity, _indicesConcernDataEntity)
        val _existingConcernDataEntity: TableInfo = TableInfo.read(_db, "ConcernDataEntity")
        if (!_infoConcernDataEntity.equals(_existingConcernDataEntity)) {
            return RoomOpenHelper.ValidationResult(false, "ConcernDataEntity(com.valmedor.data.local.roomdb.entity.ConcernDataEntity).\n Expected:\n" + _infoConcernDataEntity + "\n Found:\n" + _existingConcernDataEntity)
        }
        // ChatMessage expects 19 entries, 11 of them notNull. The key messageID is checked with
        // type TEXT, so an INTEGER key in the file would not match.
        val _columnsChatMessage: HashMap<String, TableInfo.Column> = HashMap(19)
        _columnsChatMessage.put("messageID", TableInfo.Column("messageID", "TEXT", true, 1, null, 1))
        _columnsChatMessage.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsChatMessage.put("filename", TableInfo.Column("filename", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("fileUrl", TableInfo.Column("fileUrl", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("rtid", TableInfo.Column("rtid", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("chatOnlinePoojaOfferModel", TableInfo.Column("chatOnlinePoojaOfferModel", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("triggerHighlightEffect", TableInfo.Column("triggerHighlightEffect", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("isPromotionalMessage", TableInfo.Column("isPromotionalMessage", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("isPaymentMessage", TableInfo.Column("isPaymentMessage", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("isLowBalanceMessage", TableInfo.Column("isLowBalanceMessage", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("lastSeen", TableInfo.Column("lastSeen", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("clickableLink", TableInfo.Column("clickableLink", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("isShareFeatureEnable", TableInfo.Column("isShareFeatureEnable", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("isShareFeatureForPob", TableInfo.Column("isShareFeatureForPob", "INTEGER", true, 0, null, 1))
        _columnsChatMessage.put("selectedCardList", TableInfo.Column("selectedCardList", "TEXT", false, 0, null, 1))
        _columnsChatMessage.put("card_count", TableInfo.Column("card_count", "INTEGER", true, 0, null, 1))
        val _foreignKeysChatMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatMessage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatMessage: TableInfo = TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage)
        val _existingChatMessage: TableInfo = TableInfo.read(_db, "ChatMessage")
        if (!_infoChatMessage.equals(_existingChatMessage)) {
            return RoomOpenHelper.ValidationResult(false, "ChatMessage(com.valmedor.communication.model.ChatMessage).\n Expected:\n" + _infoChatMessage + "\n Found:\n" + _existingChatMessage)
        }
        // localeTxt is checked with notNull false here, unlike Language, where the same column
        // name is checked with true.
        val _columnsExpertBadgesEntity: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsExpertBadgesEntity.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, 1))
        _columnsExpertBadgesEntity.put("badge", TableInfo.Column("badge", "TEXT", false, 0, null, 1))
        _columnsExpertBadgesEntity.put("languageId", TableInfo.Column("languageId", "INTEGER", true, 1, null, 1))
        _columnsExpertBadgesEntity.put("localeId", TableInfo.Column("localeId", "TEXT", false, 0, null, 1))
        _columnsExpertBadgesEntity.put("localeTxt", TableInfo.Column("localeTxt", "TEXT", false, 0, null, 1))
        val _foreignKeysExpertBadgesEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExpertBadgesEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoExpertBadgesEntity: TableInfo = TableInfo("ExpertBadgesEntity", _columnsExpertBadgesEntity, _foreignKeysExpertBadgesEntity, _indicesExpertBadgesEntity)
        val _existingExpertBadgesEntity: TableInfo = TableInfo.read(_db, "ExpertBadgesEntity")
        if (!_infoExpertBadgesEntity.equals(_existingExpertBadgesEntity)) {
            return RoomOpenHelper.ValidationResult(false, "ExpertBadgesEntity(com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity).\n Expected:\n" + _infoExpertBadgesEntity + "\n Found:\n" + _existingExpertBadgesEntity)
        }
        // All 13 entries are notNull with a null default. qid holds key position 1, and sessionId
        // holds 0.
        val _columnsAskQuestionEntity: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsAskQuestionEntity.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1))
        _columnsAskQuestionEntity.put("qid", TableInfo.Column("qid", "INTEGER", true, 1, null, 1))
        _columnsAskQuestionEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1))
        _columnsAskQuestionEntity.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsAskQuestionEntity.put("categoryQuestion", TableInfo.Column("categoryQuestion", "TEXT", true, 0, null, 1))
        _columnsAskQuestionEntity.put("answer", TableInfo.Column("answer", "TEXT", true, 0, null, 1))
        _columnsAskQuestionEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsAskQuestionEntity.put("isAnswerAvailable", TableInfo.Column("isAnswerAvailable", "INTEGER", true, 0, null, 1))
        _columnsAskQuestionEntity.put("isManual", TableInfo.Column("isManual", "INTEGER", true, 0, null, 1))
        _columnsAskQuestionEntity.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null, 1))
        _columnsAskQuestionEntity.put("amountCharged", TableInfo.Column("amountCharged", "REAL", true, 0, null, 1))
        _columnsAskQuestionEntity.put("questionDetail", TableInfo.Column("questionDetail", "TEXT", true, 0, null, 1))
        _columnsAskQuestionEntity.put("planOfferIndex", TableInfo.Column("planOfferIndex", "INTEGER", true, 0, null, 1))
        val _foreignKeysAskQuestionEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAskQuestionEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAskQuestionEntity: TableInfo = TableInfo("AskQuestionEntity", _columnsAskQuestionEntity, _foreignKeysAskQuestionEntity, _indicesAskQuestionEntity)
        val _existingAskQuestionEntity: TableInfo = TableInfo.read(_db, "AskQuestionEntity")
        if (!_infoAskQuestionEntity.equals(_existingAskQuestionEntity)) {
            return RoomOpenHelper.ValidationResult(false, "AskQuestionEntity(com.valmedor.data.local.roomdb.entity.AskQuestionEntity).\n Expected:\n" + _infoAskQuestionEntity + "\n Found:\n" + _existingAskQuestionEntity)
        }
        // OfferBannerData expects 18 entries, the same names as the first 18 of AppBannerData.
        val _columnsOfferBannerData: HashMap<String, TableInfo.Column> = HashMap(18)
        _columnsOfferBannerData.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, 1))
        _columnsOfferBannerData.put("priority_order", TableInfo.Column("priority_order", "INTEGER", true, 0, null, 1))
        _columnsOfferBannerData.put("bannerImgUrl", TableInfo.Column("bannerImgUrl", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerAction", TableInfo.Column("bannerAction", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerUrl", TableInfo.Column("bannerUrl", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerCountry", TableInfo.Column("bannerCountry", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("planid", TableInfo.Column("planid", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerCurrency", TableInfo.Column("bannerCurrency", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerCouponid", TableInfo.Column("bannerCouponid", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerType", TableInfo.Column("bannerType", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("bannerValidity", TableInfo.Column("bannerValidity", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("offer_id", TableInfo.Column("offer_id", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("offer_type", TableInfo.Column("offer_type", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("offer_for", TableInfo.Column("offer_for", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("offer_id_now", TableInfo.Column("offer_id_now", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("banner_couponcode", TableInfo.Column("banner_couponcode", "TEXT", false, 0, null, 1))
        _columnsOfferBannerData.put("discount", TableInfo.Column("discount", "INTEGER", false, 0, null, 1))
        _columnsOfferBannerData.put("dis_type", TableInfo.Column("dis_type", "INTEGER", false, 0, null, 1))
        val _foreignKeysOfferBannerData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOfferBannerData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOfferBannerData: TableInfo = TableInfo("OfferBannerData", _columnsOfferBannerData, _foreignKeysOfferBannerData, _indicesOfferBannerData)
        val _existingOfferBannerData: TableInfo = TableInfo.read(_db, "OfferBannerData")
        if (!_infoOfferBannerData.equals(_existingOfferBannerData)) {
            return RoomOpenHelper.ValidationResult(false, "OfferBannerData(com.valmedor.model.response.OfferBannerData).\n Expected:\n" + _infoOfferBannerData + "\n Found:\n" + _existingOfferBannerData)
        }
        val _columnsGarlaNixEntity: HashMap<String, TableInfo.Column> = HashMap(9)
        // GarlaNixEntity has the first eight columns of AskQuestionEntity plus
        // questionDetail. It has no isManual, transactionId, amountCharged or planOfferIndex, and
        // qid is again the only key.
        _columnsGarlaNixEntity.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 0, null, 1))
        _columnsGarlaNixEntity.put("qid", TableInfo.Column("qid", "INTEGER", true, 1, null, 1))
        _columnsGarlaNixEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1))
        _columnsGarlaNixEntity.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsGarlaNixEntity.put("categoryQuestion", TableInfo.Column("categoryQuestion", "TEXT", true, 0, null, 1))
        _columnsGarlaNixEntity.put("answer", TableInfo.Column("answer", "TEXT", true, 0, null, 1))
        _columnsGarlaNixEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsGarlaNixEntity.put("isAnswerAvailable", TableInfo.Column("isAnswerAvailable", "INTEGER", true, 0, null, 1))
        _columnsGarlaNixEntity.put("questionDetail", TableInfo.Column("questionDetail", "TEXT", true, 0, null, 1))
        val _foreignKeysGarlaNixEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGarlaNixEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGarlaNixEntity: TableInfo = TableInfo("GarlaNixEntity", _columnsGarlaNixEntity, _foreignKeysGarlaNixEntity, _indicesGarlaNixEntity)
        val _existingGarlaNixEntity: TableInfo = TableInfo.read(_db, "GarlaNixEntity")
        if (!_infoGarlaNixEntity.equals(_existingGarlaNixEntity)) {
            return RoomOpenHelper.ValidationResult(false, "GarlaNixEntity(com.valmedor.data.local.roomdb.entity.GarlaNixEntity).\n Expected:\n" + _infoGarlaNixEntity + "\n Found:\n" + _existingGarlaNixEntity)
        }
        // CartItems expects 38 entries. Only itemMasterId carries a key position, and id and
        // cartId are plain nullable columns.
        val _columnsCartItems: HashMap<String, TableInfo.Column> = HashMap(38)
        _columnsCartItems.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, 1))
        _columnsCartItems.put("cartId", TableInfo.Column("cartId", "INTEGER", false, 0, null, 1))
        // itemMasterId is the key and is nullable, which matches the DDL in createAllTables. Making it NOT NULL
        // in only one of the two places makes validation fail.
        _columnsCartItems.put("itemMasterId", TableInfo.Column("itemMasterId", "INTEGER", false, 1, null, 1))
        _columnsCartItems.put("itemBaseAmt", TableInfo.Column("itemBaseAmt", "REAL", false, 0, null, 1))
        _columnsCartItems.put("itemDiscount", TableInfo.Column("itemDiscount", "REAL", false, 0, null, 1))
        _columnsCartItems.put("itemAmt", TableInfo.Column("itemAmt", "REAL", false, 0, null, 1))
        _columnsCartItems.put("certificateId", TableInfo.Column("certificateId", "INTEGER", false, 0, null, 1))
        _columnsCartItems.put("certBaseAmt", TableInfo.Column("certBaseAmt", "REAL", false, 0, null, 1))
        _columnsCartItems.put("certAmt", TableInfo.Column("certAmt", "REAL", false, 0, null, 1))
        _columnsCartItems.put("certDiscount", TableInfo.Column("certDiscount", "REAL", false, 0, null, 1))
        _columnsCartItems.put("qty", TableInfo.Column("qty", "INTEGER", false, 0, null, 1))
        _columnsCartItems.put("grossAmount", TableInfo.Column("grossAmount", "REAL", false, 0, null, 1))
        _columnsCartItems.put("cartDiscountAmt", TableInfo.Column("cartDiscountAmt", "REAL", false, 0, null, 1))
        _columnsCartItems.put("taxAmount", TableInfo.Column("taxAmount", "REAL", false, 0, null, 1))
        _columnsCartItems.put("tax", TableInfo.Column("tax", "REAL", false, 0, null, 1))
        _columnsCartItems.put("netAmount", TableInfo.Column("netAmount", "REAL", false, 0, null, 1))
        _columnsCartItems.put("productName", TableInfo.Column("productName", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("catSlug", TableInfo.Column("catSlug", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("itemSlug", TableInfo.Column("itemSlug", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("img", TableInfo.Column("img", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("certName", TableInfo.Column("certName", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("skuId", TableInfo.Column("skuId", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("isOutOfStock", TableInfo.Column("isOutOfStock", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("caret", TableInfo.Column("caret", "REAL", true, 0, null, 1))
        _columnsCartItems.put("retti", TableInfo.Column("retti", "REAL", true, 0, null, 1))
        _columnsCartItems.put("gram", TableInfo.Column("gram", "REAL", true, 0, null, 1))
        _columnsCartItems.put("designType", TableInfo.Column("designType", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("metalName", TableInfo.Column("metalName", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("designName", TableInfo.Column("designName", "TEXT", false, 0, null, 1))
        _columnsCartItems.put("metalId", TableInfo.Column("metalId", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("typeId", TableInfo.Column("typeId", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("designId", TableInfo.Column("designId", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("designBaseAmt", TableInfo.Column("designBaseAmt", "REAL", true, 0, null, 1))
        _columnsCartItems.put("designDiscount", TableInfo.Column("designDiscount", "REAL", true, 0, null, 1))
        _columnsCartItems.put("designAmt", TableInfo.Column("designAmt", "REAL", true, 0, null, 1))
        _columnsCartItems.put("transactionId", TableInfo.Column("transactionId", "INTEGER", true, 0, null, 1))
        _columnsCartItems.put("orderId", TableInfo.Column("orderId", "TEXT", true, 0, null, 1))
        _columnsCartItems.put("mobileImg", TableInfo.Column("mobileImg", "TEXT", true, 0, null, 1))
        val _foreignKeysCartItems: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCartItems: TableInfo = TableInfo("CartItems", _columnsCartItems, _foreignKeysCartItems, _indicesCartItems)
        val _existingCartItems: TableInfo = TableInfo.read(_db, "CartItems")
        if (!_infoCartItems.equals(_existingCartItems)) {
            return RoomOpenHelper.ValidationResult(false, "CartItems(com.valmedor.model.response.CartItemQueryModel).\n Expected:\n" + _infoCartItems + "\n Found:\n" + _existingCartItems)
        }
        // This line is reached only when all 21 comparisons above found matching tables. A true
        // result goes with a null message.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
