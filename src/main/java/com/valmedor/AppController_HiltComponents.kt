package com.valmedor

import com.valmedor.activities.MainActivity_GeneratedInjector
import com.valmedor.activities.SplashActivityKtNew_GeneratedInjector
import com.valmedor.activities.newdesign.NotificationPermissionActivity_GeneratedInjector
import com.valmedor.fragments.AstroMallFragment_GeneratedInjector
import com.valmedor.fragments.Dashboard_GeneratedInjector
import com.valmedor.fragments.FavouriteFragment_GeneratedInjector
import com.valmedor.fragments.FreeServiceFragment_GeneratedInjector
import com.valmedor.fragments.LiveAstrologersFrag_GeneratedInjector
import com.valmedor.fragments.PsychicFragment_GeneratedInjector
import com.valmedor.fragments.wizardFrags.BirthFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.BirthTimeFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.CityFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.GenderFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.LanguageFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.MaritalFrag_GeneratedInjector
import com.valmedor.fragments.wizardFrags.NameFrag_GeneratedInjector
import com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag_GeneratedInjector
import com.valmedor.calrolix.kundlifragments.ResultFrag_GeneratedInjector
import com.valmedor.rest.services.MyFirebaseMessagingService_GeneratedInjector
import com.valmedor.services.FetchWalletPlansList_GeneratedInjector
import com.valmedor.valmedor.FirebaseTopicThankYou_GeneratedInjector
import com.valmedor.valmedor.ParentAdActivity_GeneratedInjector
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
 * matching Impl of DaggerAppController_HiltComponents_SingletonC.
 */
abstract class AppController_HiltComponents private constructor()

abstract class `AppController_HiltComponents$SingletonC` : AppController_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent

abstract class `AppController_HiltComponents$ActivityRetainedC` : ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent

abstract class `AppController_HiltComponents$ActivityC` : FirebaseTopicThankYou_GeneratedInjector,
    ParentAdActivity_GeneratedInjector,
    SplashActivityKtNew_GeneratedInjector,
    MainActivity_GeneratedInjector,
    NotificationPermissionActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent

abstract class `AppController_HiltComponents$FragmentC` : Dashboard_GeneratedInjector,
    PsychicFragment_GeneratedInjector,
    LiveAstrologersFrag_GeneratedInjector,
    FavouriteFragment_GeneratedInjector,
    FreeServiceFragment_GeneratedInjector,
    AstroMallFragment_GeneratedInjector,
    LanguageFrag_GeneratedInjector,
    NameFrag_GeneratedInjector,
    BirthFrag_GeneratedInjector,
    BirthTimeFrag_GeneratedInjector,
    CityFrag_GeneratedInjector,
    GenderFrag_GeneratedInjector,
    MaritalFrag_GeneratedInjector,
    BasicJanamCalrolixFrag_GeneratedInjector,
    ResultFrag_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent

abstract class `AppController_HiltComponents$ServiceC` : MyFirebaseMessagingService_GeneratedInjector,
    FetchWalletPlansList_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent

abstract class `AppController_HiltComponents$ViewModelC` : ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent
