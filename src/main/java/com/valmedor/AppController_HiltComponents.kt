/*
 * Declares the abstract component classes that the Impl classes extend, each listing as supertypes
 * the interfaces its component must answer. Because the Impl classes are concrete, every abstract
 * method inherited through these lists, such as an injectX, has to be overridden there or the
 * Kotlin build fails. The parent chain shows in the builder entry points: SingletonC hands out
 * activity-retained and service builders, ActivityRetainedC hands out activity builders, and
 * ActivityC hands out fragment builders. The view-model component is built from the singleton and
 * activity-retained components only.
 */
package com.valmedor

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The component types of the app's Hilt graph. Each one lists the entry points its component
 * answers: the members injectors of the classes installed in it and the builder entry points that
 * Hilt's component managers look up (EntryPoints.get casts the component to them).
 *
 * An @AndroidEntryPoint class joins its component here: its X_GeneratedInjector goes in the list
 * (activities: ActivityC, fragments: FragmentC, services: ServiceC) and its injectX(...) in the
 * matching Impl of DaggerAppController_HiltComponents_SingletonC. Members are named by their full
 * names (no imports), so a member leaves with two edits: its line here and its injectX method.
 * Marker injectors (AstroMallFragment, BsTransactionFilter and the wizard frags other than
 * LanguageFrag and NameFrag) declare no method, so they have only their line here.
 */
abstract class AppController_HiltComponents private constructor()

/**
 * Root of the graph. Listing AppController_GeneratedInjector makes this component answer
 * injectAppController, so AppController is injected at the singleton level.
 * ServiceComponentBuilderEntryPoint sits here rather than on an activity-level class, so service
 * components hang directly off this one and never see activity-level bindings.
 * ActivityRetainedComponentBuilderEntryPoint starts the activity chain, and
 * FragmentGetContextFixEntryPoint exposes the FragmentGetContextFix setting to Hilt's fragment
 * code.
 */
abstract class `AppController_HiltComponents$SingletonC` : AppController_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent

/**
 * Middle level between the singleton and activity components; it is the parent handed to each
 * ActivityCImpl and ViewModelCImpl. ActivityComponentBuilderEntryPoint is how Hilt's activity
 * manager obtains an activity builder from it, and the lifecycle entry point lets Hilt's managers
 * reach this component's retained lifecycle.
 */
abstract class `AppController_HiltComponents$ActivityRetainedC` : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent

/**
 * Besides one injector per installed class, this list carries the entry points that ActivityCImpl
 * answers with getViewModelKeys, getViewModelComponentBuilder, getHiltInternalFactoryFactory and
 * fragmentComponentBuilder. Not every entry is an activity by name. AstroRemedyFrag and GemsFrag
 * are injected through the BaseActivity helper, and ChatExtensionPaymentHelper gets two fields set
 * directly, so each of them draws on this component's bindings.
 */
abstract class `AppController_HiltComponents$ActivityC` :
    com.valmedor.activities.newdesign.RecommendRemediesActivity_GeneratedInjector,
    com.valmedor.activities.PujaDetailActivity_GeneratedInjector,
    com.valmedor.puja.PujaFormActivity_GeneratedInjector,
    com.valmedor.puja.PujaSearchActivtiy_GeneratedInjector,
    com.valmedor.puja.AstroRemedyFrag_GeneratedInjector,
    com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity_GeneratedInjector,
    com.valmedor.activities.PsyAudioCallActivity_GeneratedInjector,
    com.valmedor.zegocloud.JoinChannelSlidingActivity_GeneratedInjector,
    com.valmedor.gemsservice.ProductDetailsActivity_GeneratedInjector,
    com.valmedor.gemsservice.ShoppingCartActivity_GeneratedInjector,
    com.valmedor.gemsservice.GemsFrag_GeneratedInjector,
    com.valmedor.util.ChatExtensionPaymentHelper_GeneratedInjector,
    com.valmedor.referandearn.activity.ReferAndEarnActivity_GeneratedInjector,
    com.valmedor.garlanix.activity.GarlaNixActivity_GeneratedInjector,
    com.valmedor.activities.CategoryDetailsOptimizedActivity_GeneratedInjector,
    com.valmedor.valmedor.FirebaseTopicThankYou_GeneratedInjector,
    com.valmedor.valmedor.ParentAdActivity_GeneratedInjector,
    com.valmedor.activities.SplashActivityKtNew_GeneratedInjector,
    com.valmedor.activities.MainActivity_GeneratedInjector,
    com.valmedor.activities.newdesign.NotificationPermissionActivity_GeneratedInjector,
    com.valmedor.activities.LoginActivityNew_GeneratedInjector,
    com.valmedor.activities.OtpVerifyActivity_GeneratedInjector,
    com.valmedor.activities.AccountCreateActivity_GeneratedInjector,
    com.valmedor.valmedor.logins.NewLoginActivity_GeneratedInjector,
    com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity_GeneratedInjector,
    com.valmedor.valmedor.logins.TutorialActivity_GeneratedInjector,
    com.valmedor.valmedor.logins.PassKeyInfoActivity_GeneratedInjector,
    com.valmedor.valmedor.askquestion.NewChatActivity_GeneratedInjector,
    com.valmedor.activities.PsyDetailActivity_GeneratedInjector,
    com.valmedor.activities.EvneVikActivity_GeneratedInjector,
    com.valmedor.activities.WalletActivityNewUI_GeneratedInjector,
    com.valmedor.activities.TransactionHistoryActivity_GeneratedInjector,
    com.valmedor.activities.DoDoPaymentActivity_GeneratedInjector,
    com.valmedor.activities.CCAvenueWebViewActivity_GeneratedInjector,
    com.valmedor.activities.ManageSubscriptionActivity_GeneratedInjector,
    com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity_GeneratedInjector,
    com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity_GeneratedInjector,
    com.valmedor.sessionqueuehelper.LockScreenNotificationActivity_GeneratedInjector,
    com.valmedor.communication.activities.ChatAiActivity_GeneratedInjector,
    com.valmedor.activities.EvneVikNewActivity_GeneratedInjector,
    com.valmedor.activities.PsyVideoCallActivity_GeneratedInjector,
    com.valmedor.evreNor.activity.EvreNorActivity_GeneratedInjector,
    com.valmedor.zegocloud.JoinChannelActivity_GeneratedInjector,
    com.valmedor.activities.JoinGroupPujaActivity_GeneratedInjector,
    com.valmedor.activities.CheckoutAllPayments_GeneratedInjector,
    com.valmedor.gemsservice.SummaryActivity_GeneratedInjector,
    com.valmedor.activities.ChatSummaryActivity_GeneratedInjector,
    com.valmedor.activities.CallRequestFormActivity_GeneratedInjector,
    com.valmedor.remedies.GemsSearchActivity_GeneratedInjector,
    com.valmedor.askaquestion.activity.PriveRaActivity_GeneratedInjector,
    com.valmedor.activities.CheckoutStripeActivityNew_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent

/**
 * The fragment builder is given ActivityCImpl along with the singleton and activity-retained
 * components. The classes listed here therefore have the activity component among their parents
 * and can receive activity-level bindings as well. DefaultViewModelFactories.FragmentEntryPoint
 * lets these fragments obtain Hilt's view-model factory.
 */
abstract class `AppController_HiltComponents$FragmentC` :
    com.valmedor.gemsservice.GemsDetailBottomSheetFrag_GeneratedInjector,
    com.valmedor.zegocloud.ZegoLiveSessionFragment_GeneratedInjector,
    com.valmedor.fragments.WalletFrag_GeneratedInjector,
    com.valmedor.fragments.Dashboard_GeneratedInjector,
    com.valmedor.fragments.PsychicFragment_GeneratedInjector,
    com.valmedor.fragments.LiveAstrologersFrag_GeneratedInjector,
    com.valmedor.fragments.FavouriteFragment_GeneratedInjector,
    com.valmedor.fragments.FreeServiceFragment_GeneratedInjector,
    com.valmedor.fragments.AstroMallFragment_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.LanguageFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.NameFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.BirthFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.BirthTimeFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.CityFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.GenderFrag_GeneratedInjector,
    com.valmedor.fragments.wizardFrags.MaritalFrag_GeneratedInjector,
    com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag_GeneratedInjector,
    com.valmedor.calrolix.kundlifragments.ResultFrag_GeneratedInjector,
    com.valmedor.fragments.walletTransactions.WalletTransactions_GeneratedInjector,
    com.valmedor.fragments.walletTransactions.BsTransactionFilter_GeneratedInjector,
    com.valmedor.recommendservicebyastro.PujaRecommendFrag_GeneratedInjector,
    com.valmedor.recommendservicebyastro.MallRecommendedFrag_GeneratedInjector,
    com.valmedor.activities.PujaDetailBsFrag_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent

/**
 * Services are parented by SingletonC alone, so these three injectors can draw only on
 * singleton-level bindings, never on activity or fragment ones.
 */
abstract class `AppController_HiltComponents$ServiceC` :
    com.valmedor.services.PsyAudioCallService_GeneratedInjector,
    com.valmedor.rest.services.MyFirebaseMessagingService_GeneratedInjector,
    com.valmedor.services.FetchWalletPlansList_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent

/**
 * Lists no injectors. This component exists to answer ViewModelFactoriesEntryPoint, which
 * ViewModelCImpl does with getHiltViewModelMap. Its parents are the singleton and
 * activity-retained components, not an activity.
 */
abstract class `AppController_HiltComponents$ViewModelC` : ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent
