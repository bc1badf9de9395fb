package com.valmedor.data.local.roomdb

import app.support.CommonHelpers
import androidx.room.RoomOpenHelper
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import java.util.HashMap
import java.util.HashSet

/**
 * Holds the schema for 21 tables in three places that must stay in step: the CREATE statements in
 * a, the DROP list in b and the expected columns in f. A table added to one place and not the
 * others will either never be dropped or fail validation. Room's Delegate constructor takes the
 * schema version, which is 77 here, so that number has to move with any change to these tables.
 */
class AppDatabaseOpenHelperDelegate internal constructor(private val appDatabase: AppDatabase_Impl) : RoomOpenHelper.Delegate(77) {


    /**
     * Every statement uses IF NOT EXISTS, so running this on a file that already has a table
     * leaves that table as it is, even if its columns differ from the statement here. Such an
     * older table survives this step, and only the comparison in f will reject it.
     */
    public override fun a(db: FrameworkSQLiteDatabase) {
        // The statements are passed in groups of four, with CartItems and the master table issued
        // on their own afterwards. No table declares a foreign key, so the order of creation has
        // no effect on whether a statement succeeds.
        CommonHelpers.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `CategoryEntity` (`category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order_category` INTEGER NOT NULL, `background_img` TEXT, `icon` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `total_pages` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `banner_txt` TEXT, `fctid` INTEGER NOT NULL, PRIMARY KEY(`category_id`))",
                "CREATE TABLE IF NOT EXISTS `PsychicEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `psychicId` INTEGER NOT NULL, `displayName` TEXT, `picture` TEXT, `shortDesc` TEXT, `charge` REAL NOT NULL, `rating` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `onlineStatus` INTEGER NOT NULL, `longDesc` TEXT, `categoryId` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isBlockedCustomer` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `freeMinutes` INTEGER NOT NULL, `experience` TEXT, `currencyId` INTEGER NOT NULL, `workExp` TEXT, `language` TEXT, `startingYear` INTEGER NOT NULL, `isShowCallNow` INTEGER NOT NULL, `isTestPsychic` INTEGER NOT NULL, `isShowTestPsyhic` INTEGER NOT NULL, `callCharge` REAL NOT NULL, `localCallCharge` REAL NOT NULL, `other` TEXT)",
                "CREATE TABLE IF NOT EXISTS `MasterConfigUpdates` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `languageEnums` INTEGER, `testExperts` INTEGER, `categoryEnums` INTEGER, `currencyConversions` INTEGER, `emailBudgets` INTEGER, `questionBudgets` INTEGER)",
                "CREATE TABLE IF NOT EXISTS `Language` (`id` INTEGER NOT NULL, `lang` TEXT, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localeId` TEXT, `localeTxt` TEXT NOT NULL)");
        CommonHelpers.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `Config` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uc` TEXT, `ucr` REAL, `eipx` TEXT, `espx` TEXT, `cusybl` TEXT, `cpx` TEXT, `offtime` INTEGER, `iscal` INTEGER, `usefm` INTEGER, `usdToInr` REAL, `fmoft` INTEGER, `fmo` INTEGER, `purchasedDeals` TEXT, `firstSessionRateOverrideEnabled` INTEGER, `isSessionTaken` INTEGER, `lastFreeDate` INTEGER, `ofrvld` TEXT, `egpx` TEXT, `evpx` TEXT)",
                "CREATE TABLE IF NOT EXISTS `ChatConfig` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `min` INTEGER, `max` INTEGER, `allowedFreeChat` INTEGER, `inviteTimerSeconds` INTEGER, `freeMinutesAllowed` INTEGER, `freeMinuteApplicable` TEXT, `chargeChatMinutesAfterSeconds` INTEGER, `chatChargesInChunksSeconds` INTEGER)",
                "CREATE TABLE IF NOT EXISTS `QuestionExpiryDayViewModel` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `QuestionTargetFeeViewModel` (`id` INTEGER NOT NULL, `amount` REAL NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
        CommonHelpers.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `ResultEmailBudget` (`id` INTEGER, `amountUsd` REAL, `amountINR` REAL, `operationType` INTEGER, `isActive` INTEGER, `createTime` INTEGER, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `QuestionsByCatEntity` (`qid` INTEGER NOT NULL, `cq` TEXT, `catId` INTEGER NOT NULL, PRIMARY KEY(`qid`))",
                "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `email` TEXT NOT NULL, `displayName` TEXT NOT NULL, `hasPassword` INTEGER NOT NULL, `currencyId` INTEGER NOT NULL, `picture` TEXT, `isTest` TEXT, `testUser` INTEGER NOT NULL, `slug` TEXT, `isActive` INTEGER NOT NULL, `otherDeviceLoggedIn` INTEGER NOT NULL, `contactMobile` TEXT, `mobCode` TEXT, `isMobileVerified` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `dob` INTEGER NOT NULL, `tob` TEXT, `pob` TEXT, `currentAddress` TEXT, `currentPlace` TEXT, `maritalStatus` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `pobGeoId` INTEGER NOT NULL, `cpgeoid` INTEGER NOT NULL, `pinCode` TEXT, `message` TEXT, `country` TEXT, `city` TEXT, `registrationDate` INTEGER, `firstOrderDate` INTEGER, `recentOrderDate` INTEGER, `ordersTillDate` INTEGER, `revenueContributed` REAL, `walletAmount` REAL, `isProfileUpdatedInLocalDb` INTEGER NOT NULL DEFAULT 0, `isSignUp` INTEGER, `userParams` TEXT, PRIMARY KEY(`userId`))",
                "CREATE TABLE IF NOT EXISTS `CustomerPreference` (`loggedInUserId` INTEGER NOT NULL DEFAULT -1, `operationType` INTEGER NOT NULL DEFAULT -1, `psychicId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `genderId` INTEGER NOT NULL DEFAULT -1, `dob` INTEGER NOT NULL DEFAULT -1, `tob` TEXT, `pob` TEXT, `maritalStatus` INTEGER NOT NULL DEFAULT -1, `mobCCode` TEXT, `mobile` TEXT, `prefrenceEmail` TEXT, `firstNamePartner` TEXT, `lastNamePartner` TEXT, `genderIdPartner` INTEGER NOT NULL DEFAULT -1, `dobPartner` INTEGER NOT NULL DEFAULT -1, `tobPartner` TEXT, `pobPartner` TEXT, `pobgeoId` INTEGER NOT NULL DEFAULT 0, `pobpartnergeoId` INTEGER NOT NULL DEFAULT 0, `isChkdPartner` INTEGER, `aliasCulture` INTEGER NOT NULL DEFAULT 0, `ConcernId` INTEGER, `ConcernName` TEXT, `isDntKnowTOB` INTEGER NOT NULL, `isDntKnowTOBP` INTEGER NOT NULL, `prefId` INTEGER, PRIMARY KEY(`prefId`))")
        CommonHelpers.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `AppBannerData` (`_id` INTEGER NOT NULL, `priority_order` INTEGER NOT NULL, `bannerImgUrl` TEXT, `bannerAction` TEXT, `bannerUrl` TEXT, `bannerCountry` TEXT, `planid` INTEGER NOT NULL, `bannerCurrency` TEXT, `bannerCouponid` INTEGER, `bannerType` TEXT, `bannerValidity` INTEGER, `offer_id` INTEGER, `offer_type` INTEGER, `offer_for` INTEGER, `offer_id_now` INTEGER, `banner_couponcode` TEXT, `discount` INTEGER, `dis_type` INTEGER, `source` TEXT, `isNoRecharge` INTEGER NOT NULL, PRIMARY KEY(`_id`))",
                "CREATE TABLE IF NOT EXISTS `PRNewsData` (`_id` INTEGER NOT NULL, `name` TEXT, `imgurl` TEXT, `redirecturl` TEXT, PRIMARY KEY(`_id`))",
                "CREATE TABLE IF NOT EXISTS `ConcernDataEntity` (`id` INTEGER NOT NULL, `name` TEXT, `cul` INTEGER, `sname` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `ChatMessage` (`messageID` TEXT NOT NULL, `message` TEXT, `type` TEXT NOT NULL, `filename` TEXT, `fileUrl` TEXT, `timestamp` INTEGER NOT NULL, `rtid` TEXT, `chatOnlinePoojaOfferModel` TEXT, `triggerHighlightEffect` TEXT, `userId` TEXT, `isPromotionalMessage` INTEGER NOT NULL, `isPaymentMessage` INTEGER NOT NULL, `isLowBalanceMessage` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `clickableLink` INTEGER NOT NULL, `isShareFeatureEnable` INTEGER NOT NULL, `isShareFeatureForPob` INTEGER NOT NULL, `selectedCardList` TEXT, `card_count` INTEGER NOT NULL, PRIMARY KEY(`messageID`))")
        CommonHelpers.executeAll(
                db,
                "CREATE TABLE IF NOT EXISTS `ExpertBadgesEntity` (`id` INTEGER NOT NULL, `badge` TEXT, `languageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localeId` TEXT, `localeTxt` TEXT)",
                "CREATE TABLE IF NOT EXISTS `AskQuestionEntity` (`sessionId` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryQuestion` TEXT NOT NULL, `answer` TEXT NOT NULL, `time` INTEGER NOT NULL, `isAnswerAvailable` INTEGER NOT NULL, `isManual` INTEGER NOT NULL, `transactionId` TEXT NOT NULL, `amountCharged` REAL NOT NULL, `questionDetail` TEXT NOT NULL, `planOfferIndex` INTEGER NOT NULL, PRIMARY KEY(`qid`))",
                "CREATE TABLE IF NOT EXISTS `OfferBannerData` (`_id` INTEGER NOT NULL, `priority_order` INTEGER NOT NULL, `bannerImgUrl` TEXT, `bannerAction` TEXT, `bannerUrl` TEXT, `bannerCountry` TEXT, `planid` INTEGER, `bannerCurrency` TEXT, `bannerCouponid` INTEGER, `bannerType` TEXT, `bannerValidity` INTEGER, `offer_id` INTEGER, `offer_type` INTEGER, `offer_for` INTEGER, `offer_id_now` INTEGER, `banner_couponcode` TEXT, `discount` INTEGER, `dis_type` INTEGER, PRIMARY KEY(`_id`))",
                "CREATE TABLE IF NOT EXISTS `GarlaNixEntity` (`sessionId` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `category` TEXT NOT NULL, `categoryQuestion` TEXT NOT NULL, `answer` TEXT NOT NULL, `time` INTEGER NOT NULL, `isAnswerAvailable` INTEGER NOT NULL, `questionDetail` TEXT NOT NULL, PRIMARY KEY(`qid`))")
        // CartItems is keyed on itemMasterId alone, so there is at most one row per itemMasterId
        // whatever its designId, metalId or qty. The key is nullable and acts as the rowid, so
        // SQLite assigns a value when null is inserted.
        db.i("CREATE TABLE IF NOT EXISTS `CartItems` (`id` INTEGER, `cartId` INTEGER, `itemMasterId` INTEGER, `itemBaseAmt` REAL, `itemDiscount` REAL, `itemAmt` REAL, `certificateId` INTEGER, `certBaseAmt` REAL, `certAmt` REAL, `certDiscount` REAL, `qty` INTEGER, `grossAmount` REAL, `cartDiscountAmt` REAL, `taxAmount` REAL, `tax` REAL, `netAmount` REAL, `productName` TEXT, `catSlug` TEXT, `itemSlug` TEXT, `img` TEXT, `certName` TEXT, `skuId` TEXT, `isOutOfStock` INTEGER NOT NULL, `caret` REAL NOT NULL, `retti` REAL NOT NULL, `gram` REAL NOT NULL, `designType` TEXT, `metalName` TEXT, `designName` TEXT, `metalId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `designId` INTEGER NOT NULL, `designBaseAmt` REAL NOT NULL, `designDiscount` REAL NOT NULL, `designAmt` REAL NOT NULL, `transactionId` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `mobileImg` TEXT NOT NULL, PRIMARY KEY(`itemMasterId`))")
        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps room_master_table at a single row under id 42, so a second run
        // overwrites the stored hash instead of failing on the primary key. Room compares this
        // stored hash with its own when the database is opened again. The literal therefore has to
        // change together with any CREATE statement here or any expectation in f, because all
        // three describe one schema.
        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ddb03e7646b660d19401aa2c317db40')");
    }

    /**
     * Drops the same 21 tables that a creates, in the same groups of four, with CartItems last.
     * room_master_table is not in the list, so its row survives this method. With no foreign keys
     * between the tables, the drop order is free.
     */
    public override fun b(db: FrameworkSQLiteDatabase) {
        // Each DROP uses IF EXISTS, so dropping a table that was never created is not an error.
        // The same call also works on a partly created file.
        CommonHelpers.executeAll(db, "DROP TABLE IF EXISTS `CategoryEntity`", "DROP TABLE IF EXISTS `PsychicEntity`", "DROP TABLE IF EXISTS `MasterConfigUpdates`", "DROP TABLE IF EXISTS `Language`")
        CommonHelpers.executeAll(db, "DROP TABLE IF EXISTS `Config`", "DROP TABLE IF EXISTS `ChatConfig`", "DROP TABLE IF EXISTS `QuestionExpiryDayViewModel`", "DROP TABLE IF EXISTS `QuestionTargetFeeViewModel`")
        CommonHelpers.executeAll(db, "DROP TABLE IF EXISTS `ResultEmailBudget`", "DROP TABLE IF EXISTS `QuestionsByCatEntity`", "DROP TABLE IF EXISTS `User`", "DROP TABLE IF EXISTS `CustomerPreference`")
        CommonHelpers.executeAll(db, "DROP TABLE IF EXISTS `AppBannerData`", "DROP TABLE IF EXISTS `PRNewsData`", "DROP TABLE IF EXISTS `ConcernDataEntity`", "DROP TABLE IF EXISTS `ChatMessage`")
        CommonHelpers.executeAll(db, "DROP TABLE IF EXISTS `ExpertBadgesEntity`", "DROP TABLE IF EXISTS `AskQuestionEntity`", "DROP TABLE IF EXISTS `OfferBannerData`", "DROP TABLE IF EXISTS `GarlaNixEntity`")
        // CartItems is dropped on its own, just as it is created on its own in a. A table added to
        // a also has to be added to this list.
        db.i("DROP TABLE IF EXISTS `CartItems`");


        // The callbacks are visited only after every table has been dropped. A null list skips the
        // loop, and an empty list does nothing.
        val callbacks = appDatabase.g
        if (callbacks != null) {
            for (callback in callbacks) {
                // The callbacks' hook for this event is empty; only the null check on each callback remains.
                callback.javaClass
            }
        }
    }

    /**
     * Runs no SQL. It only walks the callbacks list when that list is not null.
     */
    public override fun c(db: FrameworkSQLiteDatabase) {
        val callbacks = appDatabase.g
        if (callbacks != null) {
            for (callback in callbacks) {
                // The callbacks' hook for this event is empty; only the null check on each callback remains.
                callback.javaClass
            }
        }
    }

    /**
     * The order here matters. mDatabase is assigned before k and before any callback runs, so
     * every later call in this method sees it already set.
     */
    public override fun d(_db: FrameworkSQLiteDatabase) {
        // This is the same db instance that gets passed to k and to each callback below. No second
        // handle is opened.
        appDatabase.mDatabase = _db
        appDatabase.k(_db)
        val callbacks = appDatabase.g
        if (callbacks != null) {
            // Every callback receives the same _db, in the order the list holds them. A null list
            // skips the loop, and an empty list calls nothing.
            for (callback in callbacks) {
                callback.a(_db)
            }
        }
    }

    public override fun e(db: FrameworkSQLiteDatabase) {
        DBUtil.b(db)
    }

    /**
     * Checks the tables one at a time, in the same order a creates them, and returns at the first
     * mismatch. The tables after that one are never examined, so a failure message names only the
     * first table that differs, even when several have drifted.
     */
    public override fun f(_db: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity 11 equals the number of columns put below. For example, User uses 38 for 38
        // entries and CustomerPreference uses 28 for 28. The figure only sizes the map at the
        // start, so a wrong count still validates correctly.
        val _columnsCategoryEntity: HashMap<String, TableInfo.Column> = HashMap(11)
        // Each Column mirrors one column of the CREATE statement. The first argument is 1 exactly
        // where the column is the table's primary key and 0 otherwise. The fourth is the DEFAULT
        // clause as text, or null when there is none. The fifth is true for NOT NULL. A change to
        // the DDL that is not copied here, or the reverse, makes f return false.
        _columnsCategoryEntity.put("category_id", TableInfo.Column(1, "category_id", "INTEGER", null, true, 1))
        // category_id is a plain INTEGER key with no AUTOINCREMENT, so the caller supplies it. A
        // second row with the same category_id conflicts with the first.
        _columnsCategoryEntity.put("name", TableInfo.Column(0, "name", "TEXT", null, true, 1))
        _columnsCategoryEntity.put("order_category", TableInfo.Column(0, "order_category", "INTEGER", null, true, 1))
        _columnsCategoryEntity.put("background_img", TableInfo.Column(0, "background_img", "TEXT", null, false, 1))
        _columnsCategoryEntity.put("icon", TableInfo.Column(0, "icon", "TEXT", null, true, 1))
        _columnsCategoryEntity.put("create_time", TableInfo.Column(0, "create_time", "INTEGER", null, true, 1))
        _columnsCategoryEntity.put("update_time", TableInfo.Column(0, "update_time", "INTEGER", null, true, 1))
        _columnsCategoryEntity.put("total_pages", TableInfo.Column(0, "total_pages", "INTEGER", null, true, 1))
        _columnsCategoryEntity.put("is_synced", TableInfo.Column(0, "is_synced", "INTEGER", null, true, 1))
        _columnsCategoryEntity.put("banner_txt", TableInfo.Column(0, "banner_txt", "TEXT", null, false, 1))
        _columnsCategoryEntity.put("fctid", TableInfo.Column(0, "fctid", "INTEGER", null, true, 1))
        // Both sets are empty because none of the CREATE statements declares a foreign key or an
        // index. Adding an index or a REFERENCES clause to a table in a also means adding it to
        // that table's set here, or the comparison below fails.
        val _foreignKeysCategoryEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCategoryEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCategoryEntity: TableInfo = TableInfo("CategoryEntity", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity)
        val _existingCategoryEntity: TableInfo = TableInfo.a(_db, "CategoryEntity")
        // A mismatch ends validation right away with false and a text report. The remaining tables
        // are skipped, and only this table's expected and found descriptions are reported.
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
            // The report starts with the table name followed by its entity class in parentheses.
            // It then gives the expected description after "Expected:" and the one read back from
            // the database after "Found:", each on its own line.
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("CategoryEntity(com.valmedor.data.local.roomdb.entity.CategoryEntity).\n Expected:\n", _infoCategoryEntity, "\n Found:\n", _existingCategoryEntity))
        }
        val _columnsPsychicEntity: HashMap<String, TableInfo.Column> = HashMap(26)
        // _id is declared AUTOINCREMENT in a, so SQLite never hands out a freed id again. The
        // Column arguments carry no AUTOINCREMENT flag, so f cannot tell this apart from a plain
        // integer key. psychicId has no unique index, so the schema allows the same psychicId in
        // several rows.
        _columnsPsychicEntity.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("psychicId", TableInfo.Column(0, "psychicId", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("displayName", TableInfo.Column(0, "displayName", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("picture", TableInfo.Column(0, "picture", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("shortDesc", TableInfo.Column(0, "shortDesc", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("charge", TableInfo.Column(0, "charge", "REAL", null, true, 1))
        _columnsPsychicEntity.put("rating", TableInfo.Column(0, "rating", "REAL", null, true, 1))
        _columnsPsychicEntity.put("reviewCount", TableInfo.Column(0, "reviewCount", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("onlineStatus", TableInfo.Column(0, "onlineStatus", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("longDesc", TableInfo.Column(0, "longDesc", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("categoryId", TableInfo.Column(0, "categoryId", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isFavorite", TableInfo.Column(0, "isFavorite", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isBlockedCustomer", TableInfo.Column(0, "isBlockedCustomer", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isActive", TableInfo.Column(0, "isActive", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("freeMinutes", TableInfo.Column(0, "freeMinutes", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("experience", TableInfo.Column(0, "experience", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("currencyId", TableInfo.Column(0, "currencyId", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("workExp", TableInfo.Column(0, "workExp", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("language", TableInfo.Column(0, "language", "TEXT", null, false, 1))
        _columnsPsychicEntity.put("startingYear", TableInfo.Column(0, "startingYear", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isShowCallNow", TableInfo.Column(0, "isShowCallNow", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isTestPsychic", TableInfo.Column(0, "isTestPsychic", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("isShowTestPsyhic", TableInfo.Column(0, "isShowTestPsyhic", "INTEGER", null, true, 1))
        _columnsPsychicEntity.put("callCharge", TableInfo.Column(0, "callCharge", "REAL", null, true, 1))
        _columnsPsychicEntity.put("localCallCharge", TableInfo.Column(0, "localCallCharge", "REAL", null, true, 1))
        _columnsPsychicEntity.put("other", TableInfo.Column(0, "other", "TEXT", null, false, 1))
        val _foreignKeysPsychicEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPsychicEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPsychicEntity: TableInfo = TableInfo("PsychicEntity", _columnsPsychicEntity, _foreignKeysPsychicEntity, _indicesPsychicEntity)
        val _existingPsychicEntity: TableInfo = TableInfo.a(_db, "PsychicEntity")
        if (!_infoPsychicEntity.equals(_existingPsychicEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("PsychicEntity(com.valmedor.data.local.roomdb.entity.PsychicEntity).\n Expected:\n", _infoPsychicEntity, "\n Found:\n", _existingPsychicEntity))
        }
        val _columnsMasterConfigUpdates: HashMap<String, TableInfo.Column> = HashMap(7)
        // Apart from _id, every column of this table is nullable. A row can be inserted with only
        // the key filled in, and readers must expect nulls in all the others.
        _columnsMasterConfigUpdates.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsMasterConfigUpdates.put("languageEnums", TableInfo.Column(0, "languageEnums", "INTEGER", null, false, 1))
        _columnsMasterConfigUpdates.put("testExperts", TableInfo.Column(0, "testExperts", "INTEGER", null, false, 1))
        _columnsMasterConfigUpdates.put("categoryEnums", TableInfo.Column(0, "categoryEnums", "INTEGER", null, false, 1))
        _columnsMasterConfigUpdates.put("currencyConversions", TableInfo.Column(0, "currencyConversions", "INTEGER", null, false, 1))
        _columnsMasterConfigUpdates.put("emailBudgets", TableInfo.Column(0, "emailBudgets", "INTEGER", null, false, 1))
        _columnsMasterConfigUpdates.put("questionBudgets", TableInfo.Column(0, "questionBudgets", "INTEGER", null, false, 1))
        val _foreignKeysMasterConfigUpdates: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesMasterConfigUpdates: HashSet<TableInfo.Index> = HashSet(0)
        val _infoMasterConfigUpdates: TableInfo = TableInfo("MasterConfigUpdates", _columnsMasterConfigUpdates, _foreignKeysMasterConfigUpdates, _indicesMasterConfigUpdates)
        val _existingMasterConfigUpdates: TableInfo = TableInfo.a(_db, "MasterConfigUpdates")
        if (!_infoMasterConfigUpdates.equals(_existingMasterConfigUpdates)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("MasterConfigUpdates(com.valmedor.model.response.MasterConfigUpdates).\n Expected:\n", _infoMasterConfigUpdates, "\n Found:\n", _existingMasterConfigUpdates))
        }
        val _columnsLanguage: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsLanguage.put("id", TableInfo.Column(0, "id", "INTEGER", null, true, 1))
        _columnsLanguage.put("lang", TableInfo.Column(0, "lang", "TEXT", null, false, 1))
        // The key of Language is languageId, not id. id is NOT NULL but neither unique nor
        // indexed, so two rows may share the same id. languageId is AUTOINCREMENT and is assigned
        // by SQLite when it is not supplied.
        _columnsLanguage.put("languageId", TableInfo.Column(1, "languageId", "INTEGER", null, true, 1))
        _columnsLanguage.put("localeId", TableInfo.Column(0, "localeId", "TEXT", null, false, 1))
        _columnsLanguage.put("localeTxt", TableInfo.Column(0, "localeTxt", "TEXT", null, true, 1))
        val _foreignKeysLanguage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLanguage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLanguage: TableInfo = TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage)
        val _existingLanguage: TableInfo = TableInfo.a(_db, "Language")
        if (!_infoLanguage.equals(_existingLanguage)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("Language(com.valmedor.model.response.Language).\n Expected:\n", _infoLanguage, "\n Found:\n", _existingLanguage))
        }
        val _columnsConfig: HashMap<String, TableInfo.Column> = HashMap(20)
        // Every Config column except _id is nullable. The DDL gives none of them a DEFAULT, so an
        // insert that leaves a column out stores null there.
        _columnsConfig.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsConfig.put("uc", TableInfo.Column(0, "uc", "TEXT", null, false, 1))
        _columnsConfig.put("ucr", TableInfo.Column(0, "ucr", "REAL", null, false, 1))
        _columnsConfig.put("eipx", TableInfo.Column(0, "eipx", "TEXT", null, false, 1))
        _columnsConfig.put("espx", TableInfo.Column(0, "espx", "TEXT", null, false, 1))
        _columnsConfig.put("cusybl", TableInfo.Column(0, "cusybl", "TEXT", null, false, 1))
        _columnsConfig.put("cpx", TableInfo.Column(0, "cpx", "TEXT", null, false, 1))
        _columnsConfig.put("offtime", TableInfo.Column(0, "offtime", "INTEGER", null, false, 1))
        _columnsConfig.put("iscal", TableInfo.Column(0, "iscal", "INTEGER", null, false, 1))
        _columnsConfig.put("usefm", TableInfo.Column(0, "usefm", "INTEGER", null, false, 1))
        _columnsConfig.put("usdToInr", TableInfo.Column(0, "usdToInr", "REAL", null, false, 1))
        _columnsConfig.put("fmoft", TableInfo.Column(0, "fmoft", "INTEGER", null, false, 1))
        _columnsConfig.put("fmo", TableInfo.Column(0, "fmo", "INTEGER", null, false, 1))
        _columnsConfig.put("purchasedDeals", TableInfo.Column(0, "purchasedDeals", "TEXT", null, false, 1))
        _columnsConfig.put("firstSessionRateOverrideEnabled", TableInfo.Column(0, "firstSessionRateOverrideEnabled", "INTEGER", null, false, 1))
        _columnsConfig.put("isSessionTaken", TableInfo.Column(0, "isSessionTaken", "INTEGER", null, false, 1))
        _columnsConfig.put("lastFreeDate", TableInfo.Column(0, "lastFreeDate", "INTEGER", null, false, 1))
        _columnsConfig.put("ofrvld", TableInfo.Column(0, "ofrvld", "TEXT", null, false, 1))
        _columnsConfig.put("egpx", TableInfo.Column(0, "egpx", "TEXT", null, false, 1))
        _columnsConfig.put("evpx", TableInfo.Column(0, "evpx", "TEXT", null, false, 1))
        val _foreignKeysConfig: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConfig: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConfig: TableInfo = TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig)
        val _existingConfig: TableInfo = TableInfo.a(_db, "Config")
        if (!_infoConfig.equals(_existingConfig)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("Config(com.valmedor.model.response.Config).\n Expected:\n", _infoConfig, "\n Found:\n", _existingConfig))
        }
        // Like Config, every ChatConfig column besides the AUTOINCREMENT _id is nullable and has
        // no default.
        val _columnsChatConfig: HashMap<String, TableInfo.Column> = HashMap(9)
        _columnsChatConfig.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsChatConfig.put("min", TableInfo.Column(0, "min", "INTEGER", null, false, 1))
        _columnsChatConfig.put("max", TableInfo.Column(0, "max", "INTEGER", null, false, 1))
        _columnsChatConfig.put("allowedFreeChat", TableInfo.Column(0, "allowedFreeChat", "INTEGER", null, false, 1))
        _columnsChatConfig.put("inviteTimerSeconds", TableInfo.Column(0, "inviteTimerSeconds", "INTEGER", null, false, 1))
        _columnsChatConfig.put("freeMinutesAllowed", TableInfo.Column(0, "freeMinutesAllowed", "INTEGER", null, false, 1))
        _columnsChatConfig.put("freeMinuteApplicable", TableInfo.Column(0, "freeMinuteApplicable", "TEXT", null, false, 1))
        _columnsChatConfig.put("chargeChatMinutesAfterSeconds", TableInfo.Column(0, "chargeChatMinutesAfterSeconds", "INTEGER", null, false, 1))
        _columnsChatConfig.put("chatChargesInChunksSeconds", TableInfo.Column(0, "chatChargesInChunksSeconds", "INTEGER", null, false, 1))
        val _foreignKeysChatConfig: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatConfig: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatConfig: TableInfo = TableInfo("ChatConfig", _columnsChatConfig, _foreignKeysChatConfig, _indicesChatConfig)
        val _existingChatConfig: TableInfo = TableInfo.a(_db, "ChatConfig")
        if (!_infoChatConfig.equals(_existingChatConfig)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("ChatConfig(com.valmedor.model.response.ChatConfig).\n Expected:\n", _infoChatConfig, "\n Found:\n", _existingChatConfig))
        }
        val _columnsQuestionExpiryDayViewModel: HashMap<String, TableInfo.Column> = HashMap(2)
        // id is NOT NULL and the key without AUTOINCREMENT, so the caller provides it.
        // QuestionTargetFeeViewModel below follows the same rule.
        _columnsQuestionExpiryDayViewModel.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        _columnsQuestionExpiryDayViewModel.put("text", TableInfo.Column(0, "text", "TEXT", null, true, 1))
        val _foreignKeysQuestionExpiryDayViewModel: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionExpiryDayViewModel: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionExpiryDayViewModel: TableInfo = TableInfo("QuestionExpiryDayViewModel", _columnsQuestionExpiryDayViewModel, _foreignKeysQuestionExpiryDayViewModel, _indicesQuestionExpiryDayViewModel)
        val _existingQuestionExpiryDayViewModel: TableInfo = TableInfo.a(_db, "QuestionExpiryDayViewModel")
        if (!_infoQuestionExpiryDayViewModel.equals(_existingQuestionExpiryDayViewModel)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("QuestionExpiryDayViewModel(com.valmedor.model.response.QuestionExpiryDayViewModel).\n Expected:\n", _infoQuestionExpiryDayViewModel, "\n Found:\n", _existingQuestionExpiryDayViewModel))
        }
        val _columnsQuestionTargetFeeViewModel: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsQuestionTargetFeeViewModel.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        _columnsQuestionTargetFeeViewModel.put("amount", TableInfo.Column(0, "amount", "REAL", null, true, 1))
        _columnsQuestionTargetFeeViewModel.put("text", TableInfo.Column(0, "text", "TEXT", null, true, 1))
        val _foreignKeysQuestionTargetFeeViewModel: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionTargetFeeViewModel: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionTargetFeeViewModel: TableInfo = TableInfo("QuestionTargetFeeViewModel", _columnsQuestionTargetFeeViewModel, _foreignKeysQuestionTargetFeeViewModel, _indicesQuestionTargetFeeViewModel)
        val _existingQuestionTargetFeeViewModel: TableInfo = TableInfo.a(_db, "QuestionTargetFeeViewModel")
        if (!_infoQuestionTargetFeeViewModel.equals(_existingQuestionTargetFeeViewModel)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("QuestionTargetFeeViewModel(com.valmedor.model.response.QuestionTargetFeeViewModel).\n Expected:\n", _infoQuestionTargetFeeViewModel, "\n Found:\n", _existingQuestionTargetFeeViewModel))
        }
        val _columnsResultEmailBudget: HashMap<String, TableInfo.Column> = HashMap(6)
        // id is the key of ResultEmailBudget but is declared without NOT NULL. SQLite treats an
        // INTEGER primary key as the rowid and fills in a value when null is inserted, so a row
        // inserted without an id still gets a unique one.
        _columnsResultEmailBudget.put("id", TableInfo.Column(1, "id", "INTEGER", null, false, 1))
        _columnsResultEmailBudget.put("amountUsd", TableInfo.Column(0, "amountUsd", "REAL", null, false, 1))
        _columnsResultEmailBudget.put("amountINR", TableInfo.Column(0, "amountINR", "REAL", null, false, 1))
        _columnsResultEmailBudget.put("operationType", TableInfo.Column(0, "operationType", "INTEGER", null, false, 1))
        _columnsResultEmailBudget.put("isActive", TableInfo.Column(0, "isActive", "INTEGER", null, false, 1))
        _columnsResultEmailBudget.put("createTime", TableInfo.Column(0, "createTime", "INTEGER", null, false, 1))
        val _foreignKeysResultEmailBudget: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesResultEmailBudget: HashSet<TableInfo.Index> = HashSet(0)
        val _infoResultEmailBudget: TableInfo = TableInfo("ResultEmailBudget", _columnsResultEmailBudget, _foreignKeysResultEmailBudget, _indicesResultEmailBudget)
        val _existingResultEmailBudget: TableInfo = TableInfo.a(_db, "ResultEmailBudget")
        if (!_infoResultEmailBudget.equals(_existingResultEmailBudget)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("ResultEmailBudget(com.valmedor.model.response.ResultEmailBudget).\n Expected:\n", _infoResultEmailBudget, "\n Found:\n", _existingResultEmailBudget))
        }
        val _columnsQuestionsByCatEntity: HashMap<String, TableInfo.Column> = HashMap(3)
        // qid is the key here and catId is not indexed. Each question id appears at most once, no
        // matter which category it belongs to.
        _columnsQuestionsByCatEntity.put("qid", TableInfo.Column(1, "qid", "INTEGER", null, true, 1))
        _columnsQuestionsByCatEntity.put("cq", TableInfo.Column(0, "cq", "TEXT", null, false, 1))
        _columnsQuestionsByCatEntity.put("catId", TableInfo.Column(0, "catId", "INTEGER", null, true, 1))
        val _foreignKeysQuestionsByCatEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesQuestionsByCatEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoQuestionsByCatEntity: TableInfo = TableInfo("QuestionsByCatEntity", _columnsQuestionsByCatEntity, _foreignKeysQuestionsByCatEntity, _indicesQuestionsByCatEntity)
        val _existingQuestionsByCatEntity: TableInfo = TableInfo.a(_db, "QuestionsByCatEntity")
        if (!_infoQuestionsByCatEntity.equals(_existingQuestionsByCatEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("QuestionsByCatEntity(com.valmedor.data.local.roomdb.entity.QuestionsByCatEntity).\n Expected:\n", _infoQuestionsByCatEntity, "\n Found:\n", _existingQuestionsByCatEntity))
        }
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap(38)
        // userId is a caller-supplied INTEGER key with no AUTOINCREMENT, so saving a user whose
        // userId already exists conflicts with the stored row.
        _columnsUser.put("userId", TableInfo.Column(1, "userId", "INTEGER", null, true, 1))
        _columnsUser.put("email", TableInfo.Column(0, "email", "TEXT", null, true, 1))
        _columnsUser.put("displayName", TableInfo.Column(0, "displayName", "TEXT", null, true, 1))
        _columnsUser.put("hasPassword", TableInfo.Column(0, "hasPassword", "INTEGER", null, true, 1))
        _columnsUser.put("currencyId", TableInfo.Column(0, "currencyId", "INTEGER", null, true, 1))
        _columnsUser.put("picture", TableInfo.Column(0, "picture", "TEXT", null, false, 1))
        _columnsUser.put("isTest", TableInfo.Column(0, "isTest", "TEXT", null, false, 1))
        _columnsUser.put("testUser", TableInfo.Column(0, "testUser", "INTEGER", null, true, 1))
        _columnsUser.put("slug", TableInfo.Column(0, "slug", "TEXT", null, false, 1))
        _columnsUser.put("isActive", TableInfo.Column(0, "isActive", "INTEGER", null, true, 1))
        _columnsUser.put("otherDeviceLoggedIn", TableInfo.Column(0, "otherDeviceLoggedIn", "INTEGER", null, true, 1))
        _columnsUser.put("contactMobile", TableInfo.Column(0, "contactMobile", "TEXT", null, false, 1))
        _columnsUser.put("mobCode", TableInfo.Column(0, "mobCode", "TEXT", null, false, 1))
        _columnsUser.put("isMobileVerified", TableInfo.Column(0, "isMobileVerified", "INTEGER", null, true, 1))
        _columnsUser.put("firstName", TableInfo.Column(0, "firstName", "TEXT", null, false, 1))
        _columnsUser.put("lastName", TableInfo.Column(0, "lastName", "TEXT", null, false, 1))
        _columnsUser.put("dob", TableInfo.Column(0, "dob", "INTEGER", null, true, 1))
        _columnsUser.put("tob", TableInfo.Column(0, "tob", "TEXT", null, false, 1))
        _columnsUser.put("pob", TableInfo.Column(0, "pob", "TEXT", null, false, 1))
        _columnsUser.put("currentAddress", TableInfo.Column(0, "currentAddress", "TEXT", null, false, 1))
        _columnsUser.put("currentPlace", TableInfo.Column(0, "currentPlace", "TEXT", null, false, 1))
        _columnsUser.put("maritalStatus", TableInfo.Column(0, "maritalStatus", "INTEGER", null, true, 1))
        _columnsUser.put("gender", TableInfo.Column(0, "gender", "INTEGER", null, true, 1))
        _columnsUser.put("pobGeoId", TableInfo.Column(0, "pobGeoId", "INTEGER", null, true, 1))
        _columnsUser.put("cpgeoid", TableInfo.Column(0, "cpgeoid", "INTEGER", null, true, 1))
        _columnsUser.put("pinCode", TableInfo.Column(0, "pinCode", "TEXT", null, false, 1))
        _columnsUser.put("message", TableInfo.Column(0, "message", "TEXT", null, false, 1))
        _columnsUser.put("country", TableInfo.Column(0, "country", "TEXT", null, false, 1))
        _columnsUser.put("city", TableInfo.Column(0, "city", "TEXT", null, false, 1))
        _columnsUser.put("registrationDate", TableInfo.Column(0, "registrationDate", "INTEGER", null, false, 1))
        _columnsUser.put("firstOrderDate", TableInfo.Column(0, "firstOrderDate", "INTEGER", null, false, 1))
        _columnsUser.put("recentOrderDate", TableInfo.Column(0, "recentOrderDate", "INTEGER", null, false, 1))
        _columnsUser.put("ordersTillDate", TableInfo.Column(0, "ordersTillDate", "INTEGER", null, false, 1))
        _columnsUser.put("revenueContributed", TableInfo.Column(0, "revenueContributed", "REAL", null, false, 1))
        _columnsUser.put("walletAmount", TableInfo.Column(0, "walletAmount", "REAL", null, false, 1))
        // The default is compared as the text "0" and must match the DEFAULT 0 clause in a
        // exactly. It is the only column in User that carries a default, so inserts may leave it
        // out while every other NOT NULL column must be given a value.
        _columnsUser.put("isProfileUpdatedInLocalDb", TableInfo.Column(0, "isProfileUpdatedInLocalDb", "INTEGER", "0", true, 1))
        _columnsUser.put("isSignUp", TableInfo.Column(0, "isSignUp", "INTEGER", null, false, 1))
        _columnsUser.put("userParams", TableInfo.Column(0, "userParams", "TEXT", null, false, 1))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet(0)
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.a(_db, "User")
        if (!_infoUser.equals(_existingUser)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("User(com.valmedor.model.response.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser))
        }
        val _columnsCustomerPreference: HashMap<String, TableInfo.Column> = HashMap(28)
        // Seven NOT NULL columns of CustomerPreference default to "-1" and three more default to
        // "0". Those DEFAULT clauses only apply when an insert leaves the column out. The text
        // here must match the DDL character for character, or validation fails.
        _columnsCustomerPreference.put("loggedInUserId", TableInfo.Column(0, "loggedInUserId", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("operationType", TableInfo.Column(0, "operationType", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("psychicId", TableInfo.Column(0, "psychicId", "INTEGER", null, true, 1))
        _columnsCustomerPreference.put("firstName", TableInfo.Column(0, "firstName", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("lastName", TableInfo.Column(0, "lastName", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("genderId", TableInfo.Column(0, "genderId", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("dob", TableInfo.Column(0, "dob", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("tob", TableInfo.Column(0, "tob", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("pob", TableInfo.Column(0, "pob", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("maritalStatus", TableInfo.Column(0, "maritalStatus", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("mobCCode", TableInfo.Column(0, "mobCCode", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("mobile", TableInfo.Column(0, "mobile", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("prefrenceEmail", TableInfo.Column(0, "prefrenceEmail", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("firstNamePartner", TableInfo.Column(0, "firstNamePartner", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("lastNamePartner", TableInfo.Column(0, "lastNamePartner", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("genderIdPartner", TableInfo.Column(0, "genderIdPartner", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("dobPartner", TableInfo.Column(0, "dobPartner", "INTEGER", "-1", true, 1))
        _columnsCustomerPreference.put("tobPartner", TableInfo.Column(0, "tobPartner", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("pobPartner", TableInfo.Column(0, "pobPartner", "TEXT", null, false, 1))
        _columnsCustomerPreference.put("pobgeoId", TableInfo.Column(0, "pobgeoId", "INTEGER", "0", true, 1))
        _columnsCustomerPreference.put("pobpartnergeoId", TableInfo.Column(0, "pobpartnergeoId", "INTEGER", "0", true, 1))
        _columnsCustomerPreference.put("isChkdPartner", TableInfo.Column(0, "isChkdPartner", "INTEGER", null, false, 1))
        _columnsCustomerPreference.put("aliasCulture", TableInfo.Column(0, "aliasCulture", "INTEGER", "0", true, 1))
        _columnsCustomerPreference.put("ConcernId", TableInfo.Column(0, "ConcernId", "INTEGER", null, false, 1))
        _columnsCustomerPreference.put("ConcernName", TableInfo.Column(0, "ConcernName", "TEXT", null, false, 1))
        // isDntKnowTOB and isDntKnowTOBP are NOT NULL with no default, unlike the -1 and 0 columns
        // around them. An insert that leaves either one out fails.
        _columnsCustomerPreference.put("isDntKnowTOB", TableInfo.Column(0, "isDntKnowTOB", "INTEGER", null, true, 1))
        _columnsCustomerPreference.put("isDntKnowTOBP", TableInfo.Column(0, "isDntKnowTOBP", "INTEGER", null, true, 1))
        // prefId is the key of CustomerPreference and is nullable, so it acts as the rowid.
        // Inserting null gets a value assigned by SQLite. loggedInUserId and psychicId are not
        // unique, so one user can hold several preference rows.
        _columnsCustomerPreference.put("prefId", TableInfo.Column(1, "prefId", "INTEGER", null, false, 1))
        val _foreignKeysCustomerPreference: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCustomerPreference: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCustomerPreference: TableInfo = TableInfo("CustomerPreference", _columnsCustomerPreference, _foreignKeysCustomerPreference, _indicesCustomerPreference)
        val _existingCustomerPreference: TableInfo = TableInfo.a(_db, "CustomerPreference")
        if (!_infoCustomerPreference.equals(_existingCustomerPreference)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("CustomerPreference(com.valmedor.model.request.CustomerPreference).\n Expected:\n", _infoCustomerPreference, "\n Found:\n", _existingCustomerPreference))
        }
        val _columnsAppBannerData: HashMap<String, TableInfo.Column> = HashMap(20)
        _columnsAppBannerData.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsAppBannerData.put("priority_order", TableInfo.Column(0, "priority_order", "INTEGER", null, true, 1))
        _columnsAppBannerData.put("bannerImgUrl", TableInfo.Column(0, "bannerImgUrl", "TEXT", null, false, 1))
        _columnsAppBannerData.put("bannerAction", TableInfo.Column(0, "bannerAction", "TEXT", null, false, 1))
        _columnsAppBannerData.put("bannerUrl", TableInfo.Column(0, "bannerUrl", "TEXT", null, false, 1))
        _columnsAppBannerData.put("bannerCountry", TableInfo.Column(0, "bannerCountry", "TEXT", null, false, 1))
        // planid is NOT NULL in AppBannerData, but the same column in OfferBannerData is nullable.
        // AppBannerData also has source and isNoRecharge, which OfferBannerData lacks. The two
        // tables must be kept apart and not merged into one definition, or one of them fails
        // validation.
        _columnsAppBannerData.put("planid", TableInfo.Column(0, "planid", "INTEGER", null, true, 1))
        _columnsAppBannerData.put("bannerCurrency", TableInfo.Column(0, "bannerCurrency", "TEXT", null, false, 1))
        _columnsAppBannerData.put("bannerCouponid", TableInfo.Column(0, "bannerCouponid", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("bannerType", TableInfo.Column(0, "bannerType", "TEXT", null, false, 1))
        _columnsAppBannerData.put("bannerValidity", TableInfo.Column(0, "bannerValidity", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("offer_id", TableInfo.Column(0, "offer_id", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("offer_type", TableInfo.Column(0, "offer_type", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("offer_for", TableInfo.Column(0, "offer_for", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("offer_id_now", TableInfo.Column(0, "offer_id_now", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("banner_couponcode", TableInfo.Column(0, "banner_couponcode", "TEXT", null, false, 1))
        _columnsAppBannerData.put("discount", TableInfo.Column(0, "discount", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("dis_type", TableInfo.Column(0, "dis_type", "INTEGER", null, false, 1))
        _columnsAppBannerData.put("source", TableInfo.Column(0, "source", "TEXT", null, false, 1))
        // isNoRecharge is NOT NULL with no default, so every AppBannerData insert must supply it.
        _columnsAppBannerData.put("isNoRecharge", TableInfo.Column(0, "isNoRecharge", "INTEGER", null, true, 1))
        val _foreignKeysAppBannerData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAppBannerData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAppBannerData: TableInfo = TableInfo("AppBannerData", _columnsAppBannerData, _foreignKeysAppBannerData, _indicesAppBannerData)
        val _existingAppBannerData: TableInfo = TableInfo.a(_db, "AppBannerData")
        if (!_infoAppBannerData.equals(_existingAppBannerData)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("AppBannerData(com.valmedor.model.response.AppBannerData).\n Expected:\n", _infoAppBannerData, "\n Found:\n", _existingAppBannerData))
        }
        val _columnsPRNewsData: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsPRNewsData.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsPRNewsData.put("name", TableInfo.Column(0, "name", "TEXT", null, false, 1))
        _columnsPRNewsData.put("imgurl", TableInfo.Column(0, "imgurl", "TEXT", null, false, 1))
        _columnsPRNewsData.put("redirecturl", TableInfo.Column(0, "redirecturl", "TEXT", null, false, 1))
        val _foreignKeysPRNewsData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPRNewsData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoPRNewsData: TableInfo = TableInfo("PRNewsData", _columnsPRNewsData, _foreignKeysPRNewsData, _indicesPRNewsData)
        val _existingPRNewsData: TableInfo = TableInfo.a(_db, "PRNewsData")
        if (!_infoPRNewsData.equals(_existingPRNewsData)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("PRNewsData(com.valmedor.model.response.PRNewsData).\n Expected:\n", _infoPRNewsData, "\n Found:\n", _existingPRNewsData))
        }
        val _columnsConcernDataEntity: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsConcernDataEntity.put("id", TableInfo.Column(1, "id", "INTEGER", null, true, 1))
        _columnsConcernDataEntity.put("name", TableInfo.Column(0, "name", "TEXT", null, false, 1))
        _columnsConcernDataEntity.put("cul", TableInfo.Column(0, "cul", "INTEGER", null, false, 1))
        _columnsConcernDataEntity.put("sname", TableInfo.Column(0, "sname", "TEXT", null, false, 1))
        val _foreignKeysConcernDataEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesConcernDataEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoConcernDataEntity: TableInfo = TableInfo("ConcernDataEntity", _columnsConcernDataEntity, _foreignKeysConcernDataEntity, _indicesConcernDataEntity)
        val _existingConcernDataEntity: TableInfo = TableInfo.a(_db, "ConcernDataEntity")
        if (!_infoConcernDataEntity.equals(_existingConcernDataEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("ConcernDataEntity(com.valmedor.data.local.roomdb.entity.ConcernDataEntity).\n Expected:\n", _infoConcernDataEntity, "\n Found:\n", _existingConcernDataEntity))
        }
        val _columnsChatMessage: HashMap<String, TableInfo.Column> = HashMap(19)
        // messageID is a TEXT key, so it is not a rowid alias and SQLite never generates it. The
        // caller must always supply a non-null value, and a duplicate value conflicts. userId here
        // is TEXT, while User stores userId as INTEGER.
        _columnsChatMessage.put("messageID", TableInfo.Column(1, "messageID", "TEXT", null, true, 1))
        _columnsChatMessage.put("message", TableInfo.Column(0, "message", "TEXT", null, false, 1))
        _columnsChatMessage.put("type", TableInfo.Column(0, "type", "TEXT", null, true, 1))
        _columnsChatMessage.put("filename", TableInfo.Column(0, "filename", "TEXT", null, false, 1))
        _columnsChatMessage.put("fileUrl", TableInfo.Column(0, "fileUrl", "TEXT", null, false, 1))
        _columnsChatMessage.put("timestamp", TableInfo.Column(0, "timestamp", "INTEGER", null, true, 1))
        _columnsChatMessage.put("rtid", TableInfo.Column(0, "rtid", "TEXT", null, false, 1))
        _columnsChatMessage.put("chatOnlinePoojaOfferModel", TableInfo.Column(0, "chatOnlinePoojaOfferModel", "TEXT", null, false, 1))
        _columnsChatMessage.put("triggerHighlightEffect", TableInfo.Column(0, "triggerHighlightEffect", "TEXT", null, false, 1))
        _columnsChatMessage.put("userId", TableInfo.Column(0, "userId", "TEXT", null, false, 1))
        _columnsChatMessage.put("isPromotionalMessage", TableInfo.Column(0, "isPromotionalMessage", "INTEGER", null, true, 1))
        _columnsChatMessage.put("isPaymentMessage", TableInfo.Column(0, "isPaymentMessage", "INTEGER", null, true, 1))
        _columnsChatMessage.put("isLowBalanceMessage", TableInfo.Column(0, "isLowBalanceMessage", "INTEGER", null, true, 1))
        _columnsChatMessage.put("lastSeen", TableInfo.Column(0, "lastSeen", "INTEGER", null, true, 1))
        _columnsChatMessage.put("clickableLink", TableInfo.Column(0, "clickableLink", "INTEGER", null, true, 1))
        _columnsChatMessage.put("isShareFeatureEnable", TableInfo.Column(0, "isShareFeatureEnable", "INTEGER", null, true, 1))
        _columnsChatMessage.put("isShareFeatureForPob", TableInfo.Column(0, "isShareFeatureForPob", "INTEGER", null, true, 1))
        _columnsChatMessage.put("selectedCardList", TableInfo.Column(0, "selectedCardList", "TEXT", null, false, 1))
        // card_count is NOT NULL while selectedCardList is nullable TEXT. Nothing in the schema
        // ties the count to the contents of the list.
        _columnsChatMessage.put("card_count", TableInfo.Column(0, "card_count", "INTEGER", null, true, 1))
        val _foreignKeysChatMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatMessage: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatMessage: TableInfo = TableInfo("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage)
        val _existingChatMessage: TableInfo = TableInfo.a(_db, "ChatMessage")
        if (!_infoChatMessage.equals(_existingChatMessage)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("ChatMessage(com.valmedor.communication.model.ChatMessage).\n Expected:\n", _infoChatMessage, "\n Found:\n", _existingChatMessage))
        }
        val _columnsExpertBadgesEntity: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsExpertBadgesEntity.put("id", TableInfo.Column(0, "id", "INTEGER", null, true, 1))
        _columnsExpertBadgesEntity.put("badge", TableInfo.Column(0, "badge", "TEXT", null, false, 1))
        // ExpertBadgesEntity has the same key layout as Language: languageId is the AUTOINCREMENT
        // key and id is a non-unique NOT NULL column. Unlike in Language, localeTxt here is
        // nullable.
        _columnsExpertBadgesEntity.put("languageId", TableInfo.Column(1, "languageId", "INTEGER", null, true, 1))
        _columnsExpertBadgesEntity.put("localeId", TableInfo.Column(0, "localeId", "TEXT", null, false, 1))
        _columnsExpertBadgesEntity.put("localeTxt", TableInfo.Column(0, "localeTxt", "TEXT", null, false, 1))
        val _foreignKeysExpertBadgesEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesExpertBadgesEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoExpertBadgesEntity: TableInfo = TableInfo("ExpertBadgesEntity", _columnsExpertBadgesEntity, _foreignKeysExpertBadgesEntity, _indicesExpertBadgesEntity)
        val _existingExpertBadgesEntity: TableInfo = TableInfo.a(_db, "ExpertBadgesEntity")
        if (!_infoExpertBadgesEntity.equals(_existingExpertBadgesEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("ExpertBadgesEntity(com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity).\n Expected:\n", _infoExpertBadgesEntity, "\n Found:\n", _existingExpertBadgesEntity))
        }
        val _columnsAskQuestionEntity: HashMap<String, TableInfo.Column> = HashMap(13)
        // sessionId is NOT NULL but not part of the key. qid alone is the key, so the same
        // question cannot be stored twice under two sessions.
        _columnsAskQuestionEntity.put("sessionId", TableInfo.Column(0, "sessionId", "INTEGER", null, true, 1))
        _columnsAskQuestionEntity.put("qid", TableInfo.Column(1, "qid", "INTEGER", null, true, 1))
        _columnsAskQuestionEntity.put("categoryId", TableInfo.Column(0, "categoryId", "INTEGER", null, true, 1))
        _columnsAskQuestionEntity.put("category", TableInfo.Column(0, "category", "TEXT", null, true, 1))
        _columnsAskQuestionEntity.put("categoryQuestion", TableInfo.Column(0, "categoryQuestion", "TEXT", null, true, 1))
        _columnsAskQuestionEntity.put("answer", TableInfo.Column(0, "answer", "TEXT", null, true, 1))
        _columnsAskQuestionEntity.put("time", TableInfo.Column(0, "time", "INTEGER", null, true, 1))
        _columnsAskQuestionEntity.put("isAnswerAvailable", TableInfo.Column(0, "isAnswerAvailable", "INTEGER", null, true, 1))
        _columnsAskQuestionEntity.put("isManual", TableInfo.Column(0, "isManual", "INTEGER", null, true, 1))
        // transactionId is TEXT in AskQuestionEntity but INTEGER in CartItems. Values are not
        // interchangeable between the two tables.
        _columnsAskQuestionEntity.put("transactionId", TableInfo.Column(0, "transactionId", "TEXT", null, true, 1))
        _columnsAskQuestionEntity.put("amountCharged", TableInfo.Column(0, "amountCharged", "REAL", null, true, 1))
        _columnsAskQuestionEntity.put("questionDetail", TableInfo.Column(0, "questionDetail", "TEXT", null, true, 1))
        _columnsAskQuestionEntity.put("planOfferIndex", TableInfo.Column(0, "planOfferIndex", "INTEGER", null, true, 1))
        val _foreignKeysAskQuestionEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAskQuestionEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoAskQuestionEntity: TableInfo = TableInfo("AskQuestionEntity", _columnsAskQuestionEntity, _foreignKeysAskQuestionEntity, _indicesAskQuestionEntity)
        val _existingAskQuestionEntity: TableInfo = TableInfo.a(_db, "AskQuestionEntity")
        if (!_infoAskQuestionEntity.equals(_existingAskQuestionEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("AskQuestionEntity(com.valmedor.data.local.roomdb.entity.AskQuestionEntity).\n Expected:\n", _infoAskQuestionEntity, "\n Found:\n", _existingAskQuestionEntity))
        }
        // OfferBannerData expects 18 columns against 20 for AppBannerData. The extra two in
        // AppBannerData are source and isNoRecharge.
        val _columnsOfferBannerData: HashMap<String, TableInfo.Column> = HashMap(18)
        _columnsOfferBannerData.put("_id", TableInfo.Column(1, "_id", "INTEGER", null, true, 1))
        _columnsOfferBannerData.put("priority_order", TableInfo.Column(0, "priority_order", "INTEGER", null, true, 1))
        _columnsOfferBannerData.put("bannerImgUrl", TableInfo.Column(0, "bannerImgUrl", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("bannerAction", TableInfo.Column(0, "bannerAction", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("bannerUrl", TableInfo.Column(0, "bannerUrl", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("bannerCountry", TableInfo.Column(0, "bannerCountry", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("planid", TableInfo.Column(0, "planid", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("bannerCurrency", TableInfo.Column(0, "bannerCurrency", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("bannerCouponid", TableInfo.Column(0, "bannerCouponid", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("bannerType", TableInfo.Column(0, "bannerType", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("bannerValidity", TableInfo.Column(0, "bannerValidity", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("offer_id", TableInfo.Column(0, "offer_id", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("offer_type", TableInfo.Column(0, "offer_type", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("offer_for", TableInfo.Column(0, "offer_for", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("offer_id_now", TableInfo.Column(0, "offer_id_now", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("banner_couponcode", TableInfo.Column(0, "banner_couponcode", "TEXT", null, false, 1))
        _columnsOfferBannerData.put("discount", TableInfo.Column(0, "discount", "INTEGER", null, false, 1))
        _columnsOfferBannerData.put("dis_type", TableInfo.Column(0, "dis_type", "INTEGER", null, false, 1))
        val _foreignKeysOfferBannerData: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesOfferBannerData: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOfferBannerData: TableInfo = TableInfo("OfferBannerData", _columnsOfferBannerData, _foreignKeysOfferBannerData, _indicesOfferBannerData)
        val _existingOfferBannerData: TableInfo = TableInfo.a(_db, "OfferBannerData")
        if (!_infoOfferBannerData.equals(_existingOfferBannerData)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("OfferBannerData(com.valmedor.model.response.OfferBannerData).\n Expected:\n", _infoOfferBannerData, "\n Found:\n", _existingOfferBannerData))
        }
        val _columnsGarlaNixEntity: HashMap<String, TableInfo.Column> = HashMap(9)
        // GarlaNixEntity has the first eight columns of AskQuestionEntity plus
        // questionDetail. It has no isManual, transactionId, amountCharged or planOfferIndex, and
        // qid is again the only key.
        _columnsGarlaNixEntity.put("sessionId", TableInfo.Column(0, "sessionId", "INTEGER", null, true, 1))
        _columnsGarlaNixEntity.put("qid", TableInfo.Column(1, "qid", "INTEGER", null, true, 1))
        _columnsGarlaNixEntity.put("categoryId", TableInfo.Column(0, "categoryId", "INTEGER", null, true, 1))
        _columnsGarlaNixEntity.put("category", TableInfo.Column(0, "category", "TEXT", null, true, 1))
        _columnsGarlaNixEntity.put("categoryQuestion", TableInfo.Column(0, "categoryQuestion", "TEXT", null, true, 1))
        _columnsGarlaNixEntity.put("answer", TableInfo.Column(0, "answer", "TEXT", null, true, 1))
        _columnsGarlaNixEntity.put("time", TableInfo.Column(0, "time", "INTEGER", null, true, 1))
        _columnsGarlaNixEntity.put("isAnswerAvailable", TableInfo.Column(0, "isAnswerAvailable", "INTEGER", null, true, 1))
        _columnsGarlaNixEntity.put("questionDetail", TableInfo.Column(0, "questionDetail", "TEXT", null, true, 1))
        val _foreignKeysGarlaNixEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesGarlaNixEntity: HashSet<TableInfo.Index> = HashSet(0)
        val _infoGarlaNixEntity: TableInfo = TableInfo("GarlaNixEntity", _columnsGarlaNixEntity, _foreignKeysGarlaNixEntity, _indicesGarlaNixEntity)
        val _existingGarlaNixEntity: TableInfo = TableInfo.a(_db, "GarlaNixEntity")
        if (!_infoGarlaNixEntity.equals(_existingGarlaNixEntity)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("GarlaNixEntity(com.valmedor.data.local.roomdb.entity.GarlaNixEntity).\n Expected:\n", _infoGarlaNixEntity, "\n Found:\n", _existingGarlaNixEntity))
        }
        // The capacity 38 matches the 38 columns put below. id and cartId are nullable, and
        // neither is unique nor indexed.
        val _columnsCartItems: HashMap<String, TableInfo.Column> = HashMap(38)
        _columnsCartItems.put("id", TableInfo.Column(0, "id", "INTEGER", null, false, 1))
        _columnsCartItems.put("cartId", TableInfo.Column(0, "cartId", "INTEGER", null, false, 1))
        // itemMasterId is the key and is nullable, which matches the DDL in a. Making it NOT NULL
        // in only one of the two places makes validation fail.
        _columnsCartItems.put("itemMasterId", TableInfo.Column(1, "itemMasterId", "INTEGER", null, false, 1))
        _columnsCartItems.put("itemBaseAmt", TableInfo.Column(0, "itemBaseAmt", "REAL", null, false, 1))
        _columnsCartItems.put("itemDiscount", TableInfo.Column(0, "itemDiscount", "REAL", null, false, 1))
        _columnsCartItems.put("itemAmt", TableInfo.Column(0, "itemAmt", "REAL", null, false, 1))
        _columnsCartItems.put("certificateId", TableInfo.Column(0, "certificateId", "INTEGER", null, false, 1))
        _columnsCartItems.put("certBaseAmt", TableInfo.Column(0, "certBaseAmt", "REAL", null, false, 1))
        _columnsCartItems.put("certAmt", TableInfo.Column(0, "certAmt", "REAL", null, false, 1))
        _columnsCartItems.put("certDiscount", TableInfo.Column(0, "certDiscount", "REAL", null, false, 1))
        _columnsCartItems.put("qty", TableInfo.Column(0, "qty", "INTEGER", null, false, 1))
        _columnsCartItems.put("grossAmount", TableInfo.Column(0, "grossAmount", "REAL", null, false, 1))
        _columnsCartItems.put("cartDiscountAmt", TableInfo.Column(0, "cartDiscountAmt", "REAL", null, false, 1))
        _columnsCartItems.put("taxAmount", TableInfo.Column(0, "taxAmount", "REAL", null, false, 1))
        _columnsCartItems.put("tax", TableInfo.Column(0, "tax", "REAL", null, false, 1))
        _columnsCartItems.put("netAmount", TableInfo.Column(0, "netAmount", "REAL", null, false, 1))
        _columnsCartItems.put("productName", TableInfo.Column(0, "productName", "TEXT", null, false, 1))
        _columnsCartItems.put("catSlug", TableInfo.Column(0, "catSlug", "TEXT", null, false, 1))
        _columnsCartItems.put("itemSlug", TableInfo.Column(0, "itemSlug", "TEXT", null, false, 1))
        _columnsCartItems.put("img", TableInfo.Column(0, "img", "TEXT", null, false, 1))
        _columnsCartItems.put("certName", TableInfo.Column(0, "certName", "TEXT", null, false, 1))
        _columnsCartItems.put("skuId", TableInfo.Column(0, "skuId", "TEXT", null, false, 1))
        // The columns from isOutOfStock down to mobileImg are NOT NULL with no DEFAULT. Every
        // insert has to supply each of them, including orderId and mobileImg.
        _columnsCartItems.put("isOutOfStock", TableInfo.Column(0, "isOutOfStock", "INTEGER", null, true, 1))
        _columnsCartItems.put("caret", TableInfo.Column(0, "caret", "REAL", null, true, 1))
        _columnsCartItems.put("retti", TableInfo.Column(0, "retti", "REAL", null, true, 1))
        _columnsCartItems.put("gram", TableInfo.Column(0, "gram", "REAL", null, true, 1))
        _columnsCartItems.put("designType", TableInfo.Column(0, "designType", "TEXT", null, false, 1))
        _columnsCartItems.put("metalName", TableInfo.Column(0, "metalName", "TEXT", null, false, 1))
        _columnsCartItems.put("designName", TableInfo.Column(0, "designName", "TEXT", null, false, 1))
        _columnsCartItems.put("metalId", TableInfo.Column(0, "metalId", "INTEGER", null, true, 1))
        _columnsCartItems.put("typeId", TableInfo.Column(0, "typeId", "INTEGER", null, true, 1))
        _columnsCartItems.put("designId", TableInfo.Column(0, "designId", "INTEGER", null, true, 1))
        _columnsCartItems.put("designBaseAmt", TableInfo.Column(0, "designBaseAmt", "REAL", null, true, 1))
        _columnsCartItems.put("designDiscount", TableInfo.Column(0, "designDiscount", "REAL", null, true, 1))
        _columnsCartItems.put("designAmt", TableInfo.Column(0, "designAmt", "REAL", null, true, 1))
        _columnsCartItems.put("transactionId", TableInfo.Column(0, "transactionId", "INTEGER", null, true, 1))
        _columnsCartItems.put("orderId", TableInfo.Column(0, "orderId", "TEXT", null, true, 1))
        _columnsCartItems.put("mobileImg", TableInfo.Column(0, "mobileImg", "TEXT", null, true, 1))
        val _foreignKeysCartItems: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartItems: HashSet<TableInfo.Index> = HashSet(0)
        val _infoCartItems: TableInfo = TableInfo("CartItems", _columnsCartItems, _foreignKeysCartItems, _indicesCartItems)
        val _existingCartItems: TableInfo = TableInfo.a(_db, "CartItems")
        if (!_infoCartItems.equals(_existingCartItems)) {
            return RoomOpenHelper.ValidationResult(false, CommonHelpers.joinTableInfo("CartItems(com.valmedor.model.response.CartItemQueryModel).\n Expected:\n", _infoCartItems, "\n Found:\n", _existingCartItems))
        }
        // This is reached only when all 21 tables match. Success carries a null message, so a
        // non-null message only ever comes with false.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
