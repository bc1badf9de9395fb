package com.valmedor

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.valmedor.activities.PujaDetailBsFrag
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.di.AppSingleton
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.FavouriteFragment
import com.valmedor.fragments.FreeServiceFragment
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.WalletFrag
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.fragments.wizardFrags.LanguageFrag
import com.valmedor.fragments.wizardFrags.NameFrag
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag
import com.valmedor.calrolix.kundlifragments.ResultFrag
import com.valmedor.rest.services.MyFirebaseMessagingService
import com.valmedor.services.FetchWalletPlansList
import com.valmedor.services.PsyAudioCallService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import com.valmedor.zegocloud.Signature
import com.valmedor.zegocloud.ZegoLiveSessionFragment
import com.valmedor.zegocloud.ZegoLiveSessionFragment_MembersInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds optional module instances for building the singleton component. Both are null until set.
 */
class `DaggerAppController_HiltComponents_SingletonC$Builder` private constructor() {
   @JvmField
   var applicationContextModule: ApplicationContextModule? = null

   @JvmField
   var appSingleton: AppSingleton? = null

   // Accessor constructor; the argument is ignored.
   constructor(i: Int) : this()
}

internal class `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder` : ActivityRetainedComponentBuilder {
   @JvmField
   var savedStateHandleHolder: SavedStateHandleHolder? = null

   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun build(): ActivityRetainedComponent {
      // build() throws IllegalStateException if savedStateHandleHolder(...) was never called or
      // was given null. The holder is only checked for presence and is not passed to the
      // component.
      Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder::class.java)
      return `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`(this.singletonCImpl)
   }

   /**
    * Null is stored without a check. build() is the point where a missing holder is rejected.
    */
   override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?): ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
   }
}

/**
 * Activity-retained component. It hands out activity builders that share this instance and one
 * cached retained lifecycle.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl` : `AppController_HiltComponents$ActivityRetainedC`() {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   @JvmField
   val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

   @JvmField
   val lifecycleProvider: Provider<Any>

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
      // DoubleCheck keeps the first RetainedLifecycleImpl it gets, so every retainedLifecycle()
      // call on this component returns the same object. Without the wrapper, each call would
      // return a new, unrelated lifecycle.
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())
   }

   override fun activityComponentBuilder(): ActivityComponentBuilder {
      val activityRetainedCImpl = this.activityRetainedCImpl
      val singletonCImpl = this.singletonCImpl
      // Each call returns a fresh builder tied to this retained component. An activity must be set
      // on it before build().
      return `DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
   }

   override fun retainedLifecycle(): ActivityRetainedLifecycle {
      // The cast holds because lifecycleProvider only ever yields a RetainedLifecycleImpl.
      return (this.lifecycleProvider.get() as ActivityRetainedLifecycle)
   }

   class SwitchingProvider<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
         // This creates a new instance on every call. Sharing comes only from the DoubleCheck
         // wrapper set up in the constructor.
         return RetainedLifecycleImpl() as T
      }
   }
}

internal class `DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder` : ActivityComponentBuilder {
   @JvmField
   var activity: Activity? = null

   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   @JvmField
   val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
               activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`) {
      this.singletonCImpl = singletonCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
   }

   override fun build(): ActivityComponent {
      // Since activity() already rejects null, this only fails when the builder was never given an
      // activity.
      Preconditions.checkBuilderRequirement(this.activity, Activity::class.java)
      return `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`(this.singletonCImpl, this.activityRetainedCImpl)
   }

   override fun activity(activity: Activity): ActivityComponentBuilder {
      // checkNotNull throws NullPointerException on null, so a null activity fails here rather
      // than at build().
      this.activity = Preconditions.checkNotNull(activity)
      return this
   }
}

internal class `DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder` : FragmentComponentBuilder {
   @JvmField
   var fragment: Fragment? = null

   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   @JvmField
   val activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`

   // The retained component is accepted but not kept.
   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
               activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`,
               activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`) {
      this.singletonCImpl = singletonCImpl
      this.activityCImpl = activityCImpl
   }

   override fun build(): FragmentComponent {
      // This fails only when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(this.fragment, Fragment::class.java)
      val activityCImpl = this.activityCImpl
      val singletonCImpl = this.singletonCImpl
      // The fragment component is built from the singleton and activity components only. The
      // fragment instance is checked but not passed in.
      return `DaggerAppController_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityCImpl)
   }

   override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      // A null fragment fails here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
   }
}

/**
 * Fragment component. It sets each listed fragment's fields from singleton-scoped providers.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$FragmentCImpl` : `AppController_HiltComponents$FragmentC`() {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   @JvmField
   val activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
               activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`) {
      this.singletonCImpl = singletonCImpl
      this.activityCImpl = activityCImpl
   }

   override fun getDefaultViewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory {
      // Fragments take their view-model factories from the activity component, so a fragment and
      // its activity resolve view models the same way.
      return this.activityCImpl.getDefaultViewModelFactories()
   }

   override fun injectPsychicFragment(psychicFragment: PsychicFragment) {
      val singletonCImpl = this.singletonCImpl
      // Each get() result is cast to the field's type. A binding of another type fails here with
      // ClassCastException.
      psychicFragment.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
      // Resolved from the provider but not injected.
      val repository = singletonCImpl.networkRepositoryProvider.get() as NetworkRepository
   }

   override fun injectLanguageFrag(languageFrag: LanguageFrag) {
      languageFrag.tinyDB = singletonCImpl.tinyDBProvider.get() as TinyDB
   }

   override fun injectZegoLiveSessionFragment(fragment: ZegoLiveSessionFragment) {
      val singletonCImpl = this.singletonCImpl
      ZegoLiveSessionFragment_MembersInjector.injectReferInfoAndTracking(fragment, singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking)
      ZegoLiveSessionFragment_MembersInjector.injectLivePujaMessages(fragment, singletonCImpl.provideLivePujaReferenceProvider.get() as DatabaseReference)
      ZegoLiveSessionFragment_MembersInjector.injectCustomerOfferLoader(fragment, singletonCImpl.customerOfferLoaderProvider.get() as CustomerOfferLoader)
   }

   override fun injectBasicJanamCalrolixFrag(basicJanamCalrolixFrag: BasicJanamCalrolixFrag?) {
      // Resolved from the provider but not injected.
      val tracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectResultFrag(resultFrag: ResultFrag?) {
      // Resolved from the provider but not injected.
      val tracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectWalletTransactions(walletTransactions: WalletTransactions) {
      // walletDependency() is called once per injection rather than read from a stored provider.
      walletTransactions.walletDependency = singletonCImpl.walletDependency()
   }

   override fun injectLiveAstrologersFrag(liveAstrologersFrag: LiveAstrologersFrag) {
      liveAstrologersFrag.sharedPrefUtil = singletonCImpl.sharedPrefUtilProvider.get() as SharedPrefUtil
   }

   override fun injectPujaDetailBsFrag(pujaDetailBsFrag: PujaDetailBsFrag) {
      val singletonCImpl = this.singletonCImpl
      pujaDetailBsFrag.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
      pujaDetailBsFrag.logger = singletonCImpl.logAndUtilsProvider.get() as Logger
      pujaDetailBsFrag.sharedPrefUtil = singletonCImpl.sharedPrefUtilProvider.get() as SharedPrefUtil
      pujaDetailBsFrag.walletDependency = singletonCImpl.walletDependency()
   }

   override fun injectFavouriteFragment(favouriteFragment: FavouriteFragment) {
      favouriteFragment.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectDashboard(dashboard: Dashboard) {
      dashboard.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectNameFrag(nameFrag: NameFrag) {
      nameFrag.logger = singletonCImpl.logAndUtilsProvider.get() as Logger
   }

   override fun injectWalletFrag(walletFrag: WalletFrag) {
      walletFrag.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectFreeServiceFragment(freeServiceFragment: FreeServiceFragment) {
      freeServiceFragment.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }

   override fun injectGemsDetailBottomSheetFrag(gemsDetailBottomSheetFrag: GemsDetailBottomSheetFrag) {
      val singletonCImpl = this.singletonCImpl
      gemsDetailBottomSheetFrag.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
      gemsDetailBottomSheetFrag.sharedPrefUtil = singletonCImpl.sharedPrefUtilProvider.get() as SharedPrefUtil
      gemsDetailBottomSheetFrag.walletDependency = singletonCImpl.walletDependency()
   }
}

internal class `DaggerAppController_HiltComponents_SingletonC$ServiceCBuilder` : ServiceComponentBuilder {
   @JvmField
   var service: Service? = null

   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun build(): ServiceComponent {
      // IllegalStateException when no service was set or when null was passed to service().
      Preconditions.checkBuilderRequirement(this.service, Service::class.java)
      return `DaggerAppController_HiltComponents_SingletonC$ServiceCImpl`(this.singletonCImpl)
   }

   /**
    * Unlike activity() and fragment(), this accepts null. A missing service is rejected only when
    * build() runs.
    */
   override fun service(service: Service?): ServiceComponentBuilder {
      this.service = service
      return this
   }
}

/**
 * Service component. It fills service fields from singleton-scoped providers, either eagerly or
 * through Lazy.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ServiceCImpl` : `AppController_HiltComponents$ServiceC`() {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun injectPsyAudioCallService(service: PsyAudioCallService) {
      val singletonCImpl = this.singletonCImpl
      service.networkRepository = singletonCImpl.networkRepositoryProvider.get() as NetworkRepository
      // Signature is built directly rather than taken from a provider, so each injected service
      // gets its own instance.
      service.signature = Signature()
      service.tinyDB = singletonCImpl.tinyDBProvider.get() as TinyDB
      service.sharedPrefUtil = singletonCImpl.sharedPrefUtilProvider.get() as SharedPrefUtil
      // All of these fields are set at injection time. Each provider's get() runs once per call
      // here.
      service.customerOfferLoader = singletonCImpl.customerOfferLoaderProvider.get() as CustomerOfferLoader
   }

   override fun injectMyFirebaseMessagingService(service: MyFirebaseMessagingService) {
      val singletonCImpl = this.singletonCImpl
      // DoubleCheck.lazy puts off resolving each dependency until the service first calls get().
      // Each Lazy then returns that same object on later calls.
      service.referInfoAndTracking = DoubleCheck.lazy(singletonCImpl.referInfoAndTrackingProvider)
      service.messagingServiceDependency = DoubleCheck.lazy(singletonCImpl.messagingServiceDependencyProvider)
      service.customerOfferLoader = DoubleCheck.lazy(singletonCImpl.customerOfferLoaderProvider)
   }

   override fun injectFetchWalletPlansList(list: FetchWalletPlansList) {
      list.referInfoAndTracking = singletonCImpl.referInfoAndTrackingProvider.get() as ReferInfoAndTracking
   }
}
