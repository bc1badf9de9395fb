/*
 * Fills the injected fields of each class listed in ActivityC and acts as parent for fragment and
 * view-model components. Every injectX method calls get() on providers of singletonCImpl, casts
 * each result with as, and assigns it. Classes under BaseActivity go through
 * injectBaseActivityMembers, and those under ParentAdActivity go through
 * injectParentAdActivityMembers, which calls the base helper itself. The fragment builder receives
 * this component along with the singleton and activity-retained ones, while the view-model builder
 * receives only those two.
 */
package com.valmedor

import com.google.common.collect.ImmutableSet
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.BaseActivity_MembersInjector
import com.valmedor.api.NetworkRepository
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import com.valmedor.valmedor.tarotutil.OfferParamUtils
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * Activity component. It injects the activities installed in it, fields of their superclasses
 * first (BaseActivity, then ParentAdActivity), and hands out fragment and view-model builders
 * tied to this activity.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`(
    val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `AppController_HiltComponents$ActivityC`() {
    /**
     * Passed to the fragment builder in fragmentComponentBuilder, which is how fragment components
     * reach this activity component.
     */
    val activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl` = this

    /**
     * The view models built by Hilt (their keys are class names). Other view models fall back to
     * the activity's own default factory.
     */
    public override fun getViewModelKeys(): Set<String> =
        ImmutableSet.copyOf(`DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl`.providers(singletonCImpl).keys)

    /**
     * Each call returns a new builder that holds the singleton and activity-retained components
     * but not this one. The resulting view-model component therefore has no reference to this
     * activity component.
     */
    public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

    /**
     * Pairs the keys from getViewModelKeys with another fresh view-model builder. Reading the keys
     * rebuilds the providers map, which creates only provider lambdas, not any view model.
     */
    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            `DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

    /**
     * Each call returns a new builder carrying all three parent components, so every fragment
     * component made from it sits below this activity component.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

    // BaseActivity's injected fields (networkRepository through BaseActivity_MembersInjector).
    private fun injectBaseActivityMembers(instance: BaseActivity) {
        // Each as cast here and in the injectX methods throws ClassCastException if a provider
        // yields a value of another type. get() is called once per field on every injection.
        BaseActivity_MembersInjector.injectNetworkRepository(instance, singletonCImpl.networkRepository.get() as NetworkRepository)
        instance.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
    }

    /**
     * Sets BaseActivity's fields first, then offerParamUtils. An injectX for a ParentAdActivity
     * subclass that called injectBaseActivityMembers instead would not get offerParamUtils from
     * this component.
     */
    private fun injectParentAdActivityMembers(instance: com.valmedor.valmedor.ParentAdActivity) {
        injectBaseActivityMembers(instance)
        instance.offerParamUtils = singletonCImpl.offerParamUtils.get() as OfferParamUtils
    }

    /**
     * FirebaseTopicThankYou has no injected fields.
     */
    public override fun injectFirebaseTopicThankYou(firebaseTopicThankYou: com.valmedor.valmedor.FirebaseTopicThankYou) {
    }

    /**
     * ParentAdActivity itself receives only the chain fields: networkRepository,
     * referInfoAndTracking and offerParamUtils.
     */
    public override fun injectParentAdActivity(parentAdActivity: com.valmedor.valmedor.ParentAdActivity) {
        injectParentAdActivityMembers(parentAdActivity)
    }

    public override fun injectSplashActivityKtNew(splashActivityKtNew: com.valmedor.activities.SplashActivityKtNew) {
        injectParentAdActivityMembers(splashActivityKtNew)
        // These three fields belong to SplashActivityKtNew and are set after the ParentAdActivity
        // chain. sharedPref is this class's name for the sharedPrefUtil binding.
        splashActivityKtNew.logger = singletonCImpl.logger.get() as Logger
        splashActivityKtNew.sharedPref = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
        splashActivityKtNew.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
    }

    /**
     * MainActivity gets only the ParentAdActivity chain. An injected field declared on
     * MainActivity itself would need its own line here.
     */
    public override fun injectMainActivity(mainActivity: com.valmedor.activities.MainActivity) {
        injectParentAdActivityMembers(mainActivity)
    }

    /**
     * BaseActivity chain only, so this class receives no offerParamUtils.
     */
    public override fun injectNotificationPermissionActivity(notificationPermissionActivity: com.valmedor.activities.newdesign.NotificationPermissionActivity) {
        injectBaseActivityMembers(notificationPermissionActivity)
    }

    /**
     * No ParentAdActivity step: the base helper supplies networkRepository and
     * referInfoAndTracking, and the class's own eventTracking is set afterwards.
     */
    public override fun injectLoginActivityNew(loginActivityNew: com.valmedor.activities.LoginActivityNew) {
        injectBaseActivityMembers(loginActivityNew)
        loginActivityNew.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
    }

    public override fun injectOtpVerifyActivity(otpVerifyActivity: com.valmedor.activities.OtpVerifyActivity) {
        injectBaseActivityMembers(otpVerifyActivity)
        otpVerifyActivity.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
    }

    /** AccountCreateActivity is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectAccountCreateActivity(accountCreateActivity: com.valmedor.activities.AccountCreateActivity) {
        accountCreateActivity.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
    }

    public override fun injectNewLoginActivity(newLoginActivity: com.valmedor.valmedor.logins.NewLoginActivity) {
        injectParentAdActivityMembers(newLoginActivity)
    }

    public override fun injectLoginViaOtherOptionsActivity(loginViaOtherOptionsActivity: com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity) {
        injectParentAdActivityMembers(loginViaOtherOptionsActivity)
    }

    public override fun injectTutorialActivity(tutorialActivity: com.valmedor.valmedor.logins.TutorialActivity) {
        injectParentAdActivityMembers(tutorialActivity)
    }

    public override fun injectPassKeyInfoActivity(passKeyInfoActivity: com.valmedor.valmedor.logins.PassKeyInfoActivity) {
        injectParentAdActivityMembers(passKeyInfoActivity)
    }

    public override fun injectNewChatActivity(newChatActivity: com.valmedor.valmedor.askquestion.NewChatActivity) {
        injectParentAdActivityMembers(newChatActivity)
    }

    public override fun injectPsyDetailActivity(psyDetailActivity: com.valmedor.activities.PsyDetailActivity) {
        injectBaseActivityMembers(psyDetailActivity)
    }

    public override fun injectEvneVikActivity(evneVikActivity: com.valmedor.activities.EvneVikActivity) {
        injectBaseActivityMembers(evneVikActivity)
    }

    public override fun injectWalletActivityNewUI(walletActivityNewUI: com.valmedor.activities.WalletActivityNewUI) {
        injectBaseActivityMembers(walletActivityNewUI)
    }

    public override fun injectTransactionHistoryActivity(transactionHistoryActivity: com.valmedor.activities.TransactionHistoryActivity) {
        injectBaseActivityMembers(transactionHistoryActivity)
    }

    /** DoDoPaymentActivity is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectDoDoPaymentActivity(doDoPaymentActivity: com.valmedor.activities.DoDoPaymentActivity) {
        doDoPaymentActivity.logger = singletonCImpl.logger.get() as Logger
    }

    /** CCAvenueWebViewActivity is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectCCAvenueWebViewActivity(ccAvenueWebViewActivity: com.valmedor.activities.CCAvenueWebViewActivity) {
        ccAvenueWebViewActivity.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
        // referInfoTracking is this class's name for the referInfoAndTracking binding. Field names
        // differ per class (also referInfo, network, networkRepo, sharedPref, prefUtil and
        // subscriptionHelper), so renaming or replacing a binding means editing each such
        // assignment by hand.
        ccAvenueWebViewActivity.referInfoTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
    }

    /** ManageSubscriptionActivity is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectManageSubscriptionActivity(manageSubscriptionActivity: com.valmedor.activities.ManageSubscriptionActivity) {
        manageSubscriptionActivity.logger = singletonCImpl.logger.get() as Logger
    }

    /** The calrolix result screens have no fields of their own; BaseActivity's are injected. */
    public override fun injectJanamCalrolixResultActivity(janamCalrolixResultActivity: com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity) {
        injectBaseActivityMembers(janamCalrolixResultActivity)
    }

    public override fun injectMatchCalrolixResultActivity(matchCalrolixResultActivity: com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity) {
        injectBaseActivityMembers(matchCalrolixResultActivity)
    }

    /** LockScreenNotificationActivity has no injected fields. */
    public override fun injectLockScreenNotificationActivity(lockScreenNotificationActivity: com.valmedor.sessionqueuehelper.LockScreenNotificationActivity) {
    }

    public override fun injectChatAiActivity(chatAiActivity: com.valmedor.communication.activities.ChatAiActivity) {
        injectBaseActivityMembers(chatAiActivity)
        // Filled from the razorpaySubscriptionHelper binding. ChatAiActivity is the only class in
        // this component that receives it or tinyDb.
        chatAiActivity.subscriptionHelper = singletonCImpl.razorpaySubscriptionHelper.get() as com.valmedor.di.RazorpaySubscriptionHelper
        chatAiActivity.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
        chatAiActivity.tinyDb = singletonCImpl.tinyDb.get() as com.valmedor.agora.helper.TinyDB
        chatAiActivity.prefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
    }

    public override fun injectEvneVikNewActivity(evneVikNewActivity: com.valmedor.activities.EvneVikNewActivity) {
        injectBaseActivityMembers(evneVikNewActivity)
        evneVikNewActivity.logger = singletonCImpl.logger.get() as Logger
    }

    public override fun injectPsyVideoCallActivity(psyVideoCallActivity: com.valmedor.activities.PsyVideoCallActivity) {
        injectBaseActivityMembers(psyVideoCallActivity)
    }

    public override fun injectEvreNorActivity(evreNorActivity: com.valmedor.evreNor.activity.EvreNorActivity) {
        injectBaseActivityMembers(evreNorActivity)
    }

    public override fun injectJoinChannelActivity(joinChannelActivity: com.valmedor.zegocloud.JoinChannelActivity) {
        injectBaseActivityMembers(joinChannelActivity)
        // customerOfferLoader is set on top of the BaseActivity fields. The same happens for
        // ChatSummaryActivity and GarlaNixActivity.
        joinChannelActivity.customerOfferLoader = singletonCImpl.customerOfferLoader.get() as com.valmedor.di.CustomerOfferLoader
    }

    public override fun injectJoinGroupPujaActivity(joinGroupPujaActivity: com.valmedor.activities.JoinGroupPujaActivity) {
        injectBaseActivityMembers(joinGroupPujaActivity)
    }

    /** CheckoutAllPayments is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectCheckoutAllPayments(checkoutAllPayments: com.valmedor.activities.CheckoutAllPayments) {
        checkoutAllPayments.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
        checkoutAllPayments.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
        // With no BaseActivity helper for this class, its own network field is the only route by
        // which it gets the networkRepository binding.
        checkoutAllPayments.network = singletonCImpl.networkRepository.get() as NetworkRepository
    }

    public override fun injectSummaryActivity(summaryActivity: com.valmedor.gemsservice.SummaryActivity) {
        injectBaseActivityMembers(summaryActivity)
    }

    public override fun injectChatSummaryActivity(chatSummaryActivity: com.valmedor.activities.ChatSummaryActivity) {
        injectBaseActivityMembers(chatSummaryActivity)
        chatSummaryActivity.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
        chatSummaryActivity.customerOfferLoader = singletonCImpl.customerOfferLoader.get() as com.valmedor.di.CustomerOfferLoader
    }

    public override fun injectCallRequestFormActivity(callRequestFormActivity: com.valmedor.activities.CallRequestFormActivity) {
        injectBaseActivityMembers(callRequestFormActivity)
        // A second field filled from the referInfoAndTracking provider, in addition to the one
        // injectBaseActivityMembers sets. Each assignment makes its own get() call.
        callRequestFormActivity.referInfo = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
    }

    public override fun injectGemsSearchActivity(gemsSearchActivity: com.valmedor.remedies.GemsSearchActivity) {
        injectBaseActivityMembers(gemsSearchActivity)
        // networkRepo takes the same provider as BaseActivity's networkRepository, with its own
        // get() call.
        gemsSearchActivity.networkRepo = singletonCImpl.networkRepository.get() as NetworkRepository
    }

    public override fun injectPriveRaActivity(priveRaActivity: com.valmedor.askaquestion.activity.PriveRaActivity) {
        injectBaseActivityMembers(priveRaActivity)
    }

    /** CheckoutStripeActivityNew is an AppCompatActivity (no BaseActivity fields). */
    public override fun injectCheckoutStripeActivityNew(checkoutStripeActivityNew: com.valmedor.activities.CheckoutStripeActivityNew) {
        checkoutStripeActivityNew.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
        checkoutStripeActivityNew.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
    }

    public override fun injectCategoryDetailsOptimizedActivity(categoryDetailsOptimizedActivity: com.valmedor.activities.CategoryDetailsOptimizedActivity) {
        injectBaseActivityMembers(categoryDetailsOptimizedActivity)
    }

    public override fun injectGarlaNixActivity(garlaNixActivity: com.valmedor.garlanix.activity.GarlaNixActivity) {
        injectBaseActivityMembers(garlaNixActivity)
        garlaNixActivity.customerOfferLoader = singletonCImpl.customerOfferLoader.get() as com.valmedor.di.CustomerOfferLoader
    }

    public override fun injectReferAndEarnActivity(referAndEarnActivity: com.valmedor.referandearn.activity.ReferAndEarnActivity) {
        injectBaseActivityMembers(referAndEarnActivity)
    }

    /**
     * No base helper is called, so only these two fields are set. Because its injector is listed
     * in ActivityC, it is injected with this activity component's bindings.
     */
    public override fun injectChatExtensionPaymentHelper(chatExtensionPaymentHelper: com.valmedor.util.ChatExtensionPaymentHelper) {
        chatExtensionPaymentHelper.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as com.valmedor.di.ReferInfoAndTracking
        chatExtensionPaymentHelper.eventTracking = singletonCImpl.eventTracking.get() as com.valmedor.di.EventTracking
    }

    /**
     * injectBaseActivityMembers accepts only a BaseActivity, so GemsFrag must extend BaseActivity,
     * which is why its injector is in ActivityC rather than FragmentC.
     */
    public override fun injectGemsFrag(gemsFrag: com.valmedor.gemsservice.GemsFrag) {
        injectBaseActivityMembers(gemsFrag)
    }

    public override fun injectShoppingCartActivity(shoppingCartActivity: com.valmedor.gemsservice.ShoppingCartActivity) {
        injectBaseActivityMembers(shoppingCartActivity)
    }

    public override fun injectProductDetailsActivity(productDetailsActivity: com.valmedor.gemsservice.ProductDetailsActivity) {
        injectBaseActivityMembers(productDetailsActivity)
    }

    public override fun injectJoinChannelSlidingActivity(joinChannelSlidingActivity: com.valmedor.zegocloud.JoinChannelSlidingActivity) {
        injectBaseActivityMembers(joinChannelSlidingActivity)
    }

    public override fun injectPsyAudioCallActivity(psyAudioCallActivity: com.valmedor.activities.PsyAudioCallActivity) {
        injectBaseActivityMembers(psyAudioCallActivity)
    }

    public override fun injectStripePaymentGatwayActivity(stripePaymentGatwayActivity: com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity) {
        injectParentAdActivityMembers(stripePaymentGatwayActivity)
    }

    /**
     * Same as GemsFrag: the BaseActivity helper call requires AstroRemedyFrag to be a
     * BaseActivity.
     */
    public override fun injectAstroRemedyFrag(astroRemedyFrag: com.valmedor.puja.AstroRemedyFrag) {
        injectBaseActivityMembers(astroRemedyFrag)
    }

    public override fun injectPujaSearchActivtiy(pujaSearchActivtiy: com.valmedor.puja.PujaSearchActivtiy) {
        injectBaseActivityMembers(pujaSearchActivtiy)
    }

    public override fun injectPujaDetailActivity(pujaDetailActivity: com.valmedor.activities.PujaDetailActivity) {
        injectBaseActivityMembers(pujaDetailActivity)
    }

    public override fun injectPujaFormActivity(pujaFormActivity: com.valmedor.puja.PujaFormActivity) {
        injectBaseActivityMembers(pujaFormActivity)
        pujaFormActivity.logger = singletonCImpl.logger.get() as Logger
        // Unlike every other field in this class, accountViewModel comes from a method of
        // singletonCImpl rather than a provider's get(), and has no cast.
        pujaFormActivity.accountViewModel = singletonCImpl.restoreLoginAccount()
    }

    public override fun injectRecommendRemediesActivity(recommendRemediesActivity: com.valmedor.activities.newdesign.RecommendRemediesActivity) {
        injectBaseActivityMembers(recommendRemediesActivity)
    }
}
