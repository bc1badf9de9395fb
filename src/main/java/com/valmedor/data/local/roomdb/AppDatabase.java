/*
 * Declares the Room database as twenty abstract DAO getters, which Room's generated subclass fills
 * in. Twenty concrete methods with shorter names simply call those getters. Callers take a DAO by
 * either name and then run its queries. The choice of name makes no difference to what comes back.
 */
package com.valmedor.data.local.roomdb;

import androidx.room.RoomDatabase;

import com.valmedor.data.local.roomdb.dao.AppBannerDataDao;
import com.valmedor.data.local.roomdb.dao.AskQuestionDao;
import com.valmedor.data.local.roomdb.dao.CartDao;
import com.valmedor.data.local.roomdb.dao.CategoryDao;
import com.valmedor.data.local.roomdb.dao.CategoryDaoKt;
import com.valmedor.data.local.roomdb.dao.ChatConfigDao;
import com.valmedor.data.local.roomdb.dao.ChatMessageDao;
import com.valmedor.data.local.roomdb.dao.ConfigDao;
import com.valmedor.data.local.roomdb.dao.CustomerPreferenceDao;
import com.valmedor.data.local.roomdb.dao.CustomerProfileDao;
import com.valmedor.data.local.roomdb.dao.EmailBudgetDao;
import com.valmedor.data.local.roomdb.dao.ExpertBadgesDao;
import com.valmedor.data.local.roomdb.dao.GarlaNixDao;
import com.valmedor.data.local.roomdb.dao.LanguagesDao;
import com.valmedor.data.local.roomdb.dao.MasterConfigUpdatesDao;
import com.valmedor.data.local.roomdb.dao.OfferBannerDataDao;
import com.valmedor.data.local.roomdb.dao.QuestionExpiryDayDao;
import com.valmedor.data.local.roomdb.dao.QuestionTargetFeeDao;
import com.valmedor.data.local.roomdb.dao.QuestionsByCatDao;
import com.valmedor.data.local.roomdb.dao.UserDao;

/**
 * Room implements each abstract accessor in AppDatabase_Impl, which the generated DAO classes
 * receive in their constructors. A new DAO needs only an abstract, no-argument accessor here.
 * Room.databaseBuilder finds AppDatabase_Impl by name in this package.
 * CategoryDao and CategoryDaoKt are separate accessors, so callers must pick the right one.
 * ConcernDataDao, PRNewsDataDao and PsychicDao have no accessor here.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();
    public abstract CartDao getCartDao();
    /**
     * Returns the suspend-style category DAO. Its implementation reads on Room's coroutine
     * dispatcher and wraps the combined view-model read in a transaction.
     */
    public abstract CategoryDaoKt getCategoryDaoKt();
    /**
     * Returns the blocking category DAO, used for inserts and single name lookups.
     */
    public abstract CategoryDao getCategoryDao();
    public abstract ChatMessageDao getChatMessageDao();
    public abstract ExpertBadgesDao getExpertBadgesDao();
    public abstract AppBannerDataDao getAppBannerDataDao();
    public abstract ChatConfigDao getChatConfigDao();
    public abstract GarlaNixDao getGarlaNixDao();
    /**
     * Single Config columns are written through this DAO. The JSON columns purchasedDeals and
     * ofrvld are decoded only in CategoryDaoKt_Impl's getConfig.
     */
    public abstract ConfigDao getConfigDao();
    /**
     * In its implementation, each blocking call runs in its own transaction and must not be made
     * inside a suspending Room transaction.
     */
    public abstract QuestionsByCatDao getQuestionsByCatDao();
    public abstract QuestionExpiryDayDao getQuestionExpiryDayDao();
    public abstract QuestionTargetFeeDao getQuestionTargetFeeDao();
    public abstract EmailBudgetDao getEmailBudgetDao();
    public abstract CustomerProfileDao getCustomerProfileDao();
    public abstract MasterConfigUpdatesDao getMasterConfigUpdatesDao();
    public abstract LanguagesDao getLanguagesDao();
    public abstract AskQuestionDao getAskQuestionDao();
    public abstract CustomerPreferenceDao getCustomerPreferenceDao();
    /**
     * OfferBannerDataDao declares no methods, so this accessor yields an object with nothing to
     * call.
     */
    public abstract OfferBannerDataDao getOfferBannerDataDao();

    // The shorter names the callers also use; each returns the same DAO as its getter above.
    public UserDao userDao() {
        return getUserDao();
    }
    public CartDao cartDao() {
        return getCartDao();
    }
    /**
     * Leads to the coroutine DAO; categoryDao is the blocking one.
     */
    public CategoryDaoKt categoryDaoKt() {
        return getCategoryDaoKt();
    }
    public CategoryDao categoryDao() {
        return getCategoryDao();
    }
    /**
     * Like every alias here, it adds no caching or checks of its own; each call goes straight to
     * the generated getter.
     */
    public ChatMessageDao chatMessageDao() {
        return getChatMessageDao();
    }
    public ExpertBadgesDao expertBadgesDao() {
        return getExpertBadgesDao();
    }
    public AppBannerDataDao appBannerDataDao() {
        return getAppBannerDataDao();
    }
    public ChatConfigDao chatConfigDao() {
        return getChatConfigDao();
    }
    public GarlaNixDao garlaNixDao() {
        return getGarlaNixDao();
    }
    public ConfigDao configDao() {
        return getConfigDao();
    }
    public QuestionsByCatDao questionsByCatDao() {
        return getQuestionsByCatDao();
    }
    public QuestionExpiryDayDao questionExpiryDayDao() {
        return getQuestionExpiryDayDao();
    }
    public QuestionTargetFeeDao questionTargetFeeDao() {
        return getQuestionTargetFeeDao();
    }
    public EmailBudgetDao emailBudgetDao() {
        return getEmailBudgetDao();
    }
    public CustomerProfileDao customerProfileDao() {
        return getCustomerProfileDao();
    }
    public MasterConfigUpdatesDao masterConfigUpdatesDao() {
        return getMasterConfigUpdatesDao();
    }
    public LanguagesDao languagesDao() {
        return getLanguagesDao();
    }
    public AskQuestionDao askQuestionDao() {
        return getAskQuestionDao();
    }
    public CustomerPreferenceDao customerPreferenceDao() {
        return getCustomerPreferenceDao();
    }
    /**
     * Returns the empty offer-banner DAO, the same one getOfferBannerDataDao gives.
     */
    public OfferBannerDataDao offerBannerDataDao() {
        return getOfferBannerDataDao();
    }
}
