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
 * CategoryDao and CategoryDaoKt are separate accessors, so callers must pick the right one.
 * ConcernDataDao, PRNewsDataDao and PsychicDao have no accessor here.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract CartDao cartDao();
    public abstract CategoryDaoKt categoryDaoKt();
    public abstract CategoryDao categoryDao();
    public abstract ChatMessageDao chatMessageDao();
    public abstract ExpertBadgesDao expertBadgesDao();
    public abstract AppBannerDataDao appBannerDataDao();
    public abstract ChatConfigDao chatConfigDao();
    public abstract GarlaNixDao garlaNixDao();
    public abstract ConfigDao configDao();
    public abstract QuestionsByCatDao questionsByCatDao();
    public abstract QuestionExpiryDayDao questionExpiryDayDao();
    public abstract QuestionTargetFeeDao questionTargetFeeDao();
    public abstract EmailBudgetDao emailBudgetDao();
    public abstract CustomerProfileDao customerProfileDao();
    public abstract MasterConfigUpdatesDao masterConfigUpdatesDao();
    public abstract LanguagesDao languagesDao();
    public abstract AskQuestionDao askQuestionDao();
    public abstract CustomerPreferenceDao customerPreferenceDao();
    public abstract OfferBannerDataDao offerBannerDataDao();
}
