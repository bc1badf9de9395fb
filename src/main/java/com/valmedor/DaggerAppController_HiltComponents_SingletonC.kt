/*
 * Builds a chain of Hilt dependency-injection components: the singleton builder makes the
 * singleton component, the retained builder makes the retained component, and those hand
 * themselves to the activity, fragment and service builders. Each fragment and service injection
 * method pulls instances from provider fields on the singleton component implementation and writes
 * them into fields of the target object. The singleton implementation is the shared state that
 * every child component points to. Each builder needs its required input (application context
 * module, Activity, Fragment or Service) set before build(), or build() throws.
 */
package com.valmedor

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.di.AppSingleton
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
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
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
// The injections kept in comments below (they wait on their classes) also need:
// gemsservice.GemsDetailBottomSheetFrag,
// services.PsyAudioCallService, fragments.WalletFrag, zegocloud.Signature, zegocloud.ZegoLiveSessionFragment(_MembersInjector).
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Entry point of the generated graph: Hilt_AppController builds the singleton component with
 * builder().applicationContextModule(...).build().
 */
class DaggerAppController_HiltComponents_SingletonC private constructor() {
   companion object {
      @JvmStatic
      fun builder(): `DaggerAppController_HiltComponents_SingletonC$Builder` =
         `DaggerAppController_HiltComponents_SingletonC$Builder`(0)
   }
}

class `DaggerAppController_HiltComponents_SingletonC$Builder` private constructor() {
   /**
    * Stays null until applicationContextModule(...) is called; build() rejects a null value.
    */
   @JvmField
   var applicationContextModule: ApplicationContextModule? = null

   /**
    * Optional input; build() creates a default when it is still null.
    */
   @JvmField
   var appSingleton: AppSingleton? = null

   // Accessor constructor; the argument is ignored.
   constructor(i: Int) : this()

   /**
    * Preconditions.checkNotNull throws NullPointerException on null, then returns the same
    * argument, so the field is never set to null from here; returning this allows chained calls.
    */
   fun applicationContextModule(applicationContextModule: ApplicationContextModule): `DaggerAppController_HiltComponents_SingletonC$Builder` {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
      return this
   }

   /**
    * Setting this before build() replaces the default AppSingleton that build() would otherwise
    * create.
    */
   fun appSingleton(appSingleton: AppSingleton): `DaggerAppController_HiltComponents_SingletonC$Builder` {
      this.appSingleton = Preconditions.checkNotNull(appSingleton)
      return this
   }

   /**
    * The application context module is required; AppSingleton has a no-argument constructor and
    * is made here when none was set.
    */
   fun build(): `AppController_HiltComponents$SingletonC` {
      // Throws IllegalStateException when the module was never supplied, before any component
      // object is made.
      Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule::class.java)
      // The default is stored in the field, so a second build() on the same builder reuses the
      // same AppSingleton rather than creating another one.
      if (this.appSingleton == null) {
         this.appSingleton = AppSingleton()
      }
      return `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`(this.appSingleton!!, this.applicationContextModule!!)
   }
}

/**
 * Holds only the singleton implementation; each build() call creates a separate retained component
 * bound to it.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCBuilder` : ActivityRetainedComponentBuilder {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun build(): ActivityRetainedComponent {
      return `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`(this.singletonCImpl)
   }
}

internal class `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl` : `AppController_HiltComponents$ActivityRetainedC` {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   /**
    * A self-reference kept as a field so child builders receive the retained component as an
    * explicit argument.
    */
   @JvmField
   val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

   /**
    * Typed as Provider<Any>; getActivityRetainedLifecycle casts the result back.
    */
   @JvmField
   val lifecycleProvider: Provider<Any>

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
      // DoubleCheck.provider caches the first get() result, so every lifecycle lookup on this
      // retained component returns the same RetainedLifecycleImpl; without it, each call would
      // create a new lifecycle.
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())
   }

   /**
    * Each call returns a fresh activity builder tied to this retained component and its singleton
    * parent.
    */
   override fun activityComponentBuilder(): ActivityComponentBuilder {
      val activityRetainedCImpl = this.activityRetainedCImpl
      val singletonCImpl = this.singletonCImpl
      return `DaggerAppController_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
   }

   override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
      // The cast holds because SwitchingProvider only ever returns a RetainedLifecycleImpl, which
      // implements ActivityRetainedLifecycle.
      return (this.lifecycleProvider.get() as ActivityRetainedLifecycle)
   }

   /**
    * Has a single case: every get() creates a new RetainedLifecycleImpl, and it is the DoubleCheck
    * wrapper that limits this to one per component.
    */
   class SwitchingProvider<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
         return RetainedLifecycleImpl() as T
      }
   }
}

/**
 * Collects the Activity and the two parent components needed to build an activity component.
 */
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
      // Throws IllegalStateException if activity(...) was not called; the Activity itself is
      // checked but not handed to ActivityCImpl.
      Preconditions.checkBuilderRequirement(this.activity, Activity::class.java)
      return `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`(this.singletonCImpl, this.activityRetainedCImpl)
   }

   /**
    * Rejects null with NullPointerException, so build() can fail only when this was never called.
    */
   override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
   }
}

/**
 * Keeps the singleton and activity components so a fragment component can reach singleton bindings
 * and the activity's view-model factory.
 */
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
      // Throws IllegalStateException when fragment(...) was not called before build().
      Preconditions.checkBuilderRequirement(this.fragment, Fragment::class.java)
      val activityCImpl = this.activityCImpl
      val singletonCImpl = this.singletonCImpl
      return `DaggerAppController_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityCImpl)
   }

   /**
    * A null Fragment fails here with NullPointerException rather than later in build().
    */
   override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
   }
}

/**
 * Each inject method reads the needed providers on the singleton implementation and assigns the
 * results straight to public fields of the fragment.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$FragmentCImpl` : `AppController_HiltComponents$FragmentC` {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   @JvmField
   val activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
               activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl`) {
      this.singletonCImpl = singletonCImpl
      this.activityCImpl = activityCImpl
   }

   /**
    * Delegates to the activity component, so every fragment built under one activity uses that
    * activity's view-model factory.
    */
   override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return this.activityCImpl.getHiltInternalFactoryFactory()
   }

   override fun injectPsychicFragment(psychicFragment: com.valmedor.fragments.PsychicFragment) {
      val singletonCImpl = this.singletonCImpl
      // The provider result is cast to the field type, because the singleton fields are used as
      // untyped providers throughout.
      psychicFragment.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
      // Resolved from the provider but not injected.
      val repository = singletonCImpl.networkRepository.get() as NetworkRepository
   }

   override fun injectLanguageFrag(languageFrag: com.valmedor.fragments.wizardFrags.LanguageFrag) {
      languageFrag.tinyDB = singletonCImpl.tinyDb.get() as TinyDB
   }

   /**
    * Sets fields through the generated members-injector helpers instead of direct assignment:
    * tracking first, then the Firebase DatabaseReference from livePujaReference, then the offer
    * loader.
    */
   override fun injectZegoLiveSessionFragment(fragment: com.valmedor.zegocloud.ZegoLiveSessionFragment) {
      val singletonCImpl = this.singletonCImpl
      com.valmedor.zegocloud.ZegoLiveSessionFragment_MembersInjector.injectReferInfoAndTracking(fragment, singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking)
      com.valmedor.zegocloud.ZegoLiveSessionFragment_MembersInjector.injectLivePujaMessages(fragment, singletonCImpl.livePujaReference.get() as DatabaseReference)
      com.valmedor.zegocloud.ZegoLiveSessionFragment_MembersInjector.injectCustomerOfferLoader(fragment, singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader)
   }

   /**
    * Takes a nullable fragment, so a null argument is accepted without error and nothing is
    * written.
    */
   override fun injectBasicJanamCalrolixFrag(basicJanamCalrolixFrag: com.valmedor.calrolix.kundlifragments.BasicJanamCalrolixFrag?) {
      // Resolved from the provider but not injected.
      val tracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   override fun injectResultFrag(resultFrag: com.valmedor.calrolix.kundlifragments.ResultFrag?) {
      // Resolved from the provider but not injected.
      val tracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   /** WalletTransactions has no injected fields (its transactions come from TransactionViewModel). */
   override fun injectWalletTransactions(walletTransactions: com.valmedor.fragments.walletTransactions.WalletTransactions) {
   }

   override fun injectLiveAstrologersFrag(liveAstrologersFrag: com.valmedor.fragments.LiveAstrologersFrag) {
      // The only injected field is SharedPrefUtil.
      liveAstrologersFrag.sharedPrefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
   }

   /**
    * Fills three fields in order: tracking, logger, shared preferences; each comes from its own
    * singleton provider.
    */
   override fun injectPujaDetailBsFrag(pujaDetailBsFrag: com.valmedor.activities.PujaDetailBsFrag) {
      val singletonCImpl = this.singletonCImpl
      pujaDetailBsFrag.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
      pujaDetailBsFrag.logger = singletonCImpl.logger.get() as Logger
      pujaDetailBsFrag.sharedPrefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
      // Waits on its class (no wallet dependency type is in the tree; nothing reads the field):
      // pujaDetailBsFrag.walletDependency = singletonCImpl.walletDependency()
   }

   override fun injectFavouriteFragment(favouriteFragment: com.valmedor.fragments.FavouriteFragment) {
      favouriteFragment.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   override fun injectDashboard(dashboard: com.valmedor.fragments.Dashboard) {
      dashboard.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   override fun injectNameFrag(nameFrag: com.valmedor.fragments.wizardFrags.NameFrag) {
      // The logger is the only dependency injected into this wizard fragment.
      nameFrag.logger = singletonCImpl.logger.get() as Logger
   }

   override fun injectWalletFrag(walletFrag: com.valmedor.fragments.WalletFrag) {
      // Like the other tracking-only fragments, this receives the same ReferInfoAndTracking
      // provider's result.
      walletFrag.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   override fun injectFreeServiceFragment(freeServiceFragment: com.valmedor.fragments.FreeServiceFragment) {
      freeServiceFragment.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }

   override fun injectGemsDetailBottomSheetFrag(gemsDetailBottomSheetFrag: com.valmedor.gemsservice.GemsDetailBottomSheetFrag) {
      gemsDetailBottomSheetFrag.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }
}

/**
 * Holds the singleton implementation and the Service being injected; the service component does
 * not keep the Service after build.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ServiceCBuilder` : ServiceComponentBuilder {
   @JvmField
   var service: Service? = null

   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun build(): ServiceComponent {
      // Throws IllegalStateException when the stored service is null, whether service(...) was
      // never called or was called with null.
      Preconditions.checkBuilderRequirement(this.service, Service::class.java)
      return `DaggerAppController_HiltComponents_SingletonC$ServiceCImpl`(this.singletonCImpl)
   }

   override fun service(service: Service?): ServiceComponentBuilder {
      this.service = service
      return this
   }
}

/**
 * The service component reads bindings only from the singleton implementation; no activity or
 * retained component is involved.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ServiceCImpl` : `AppController_HiltComponents$ServiceC` {
   @JvmField
   val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`

   constructor(singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`) {
      this.singletonCImpl = singletonCImpl
   }

   override fun injectPsyAudioCallService(service: com.valmedor.services.PsyAudioCallService) {
      val singletonCImpl = this.singletonCImpl
      // Four of the five fields come from singleton providers; signature is the exception.
      service.networkRepository = singletonCImpl.networkRepository.get() as NetworkRepository
      // Signature is made with new on each injection rather than taken from a provider, so two
      // injected services never share an instance.
      service.signature = com.valmedor.zegocloud.Signature()
      service.tinyDB = singletonCImpl.tinyDb.get() as TinyDB
      service.sharedPrefUtil = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
      service.customerOfferLoader = singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader
   }

   override fun injectMyFirebaseMessagingService(service: com.valmedor.rest.services.MyFirebaseMessagingService) {
      val singletonCImpl = this.singletonCImpl
      // DoubleCheck.lazy wraps the provider in a Lazy that calls get() on first use and returns
      // that same value afterwards, so the service does not create these objects until it reads
      // them.
      service.referInfoAndTracking = DoubleCheck.lazy(singletonCImpl.referInfoAndTracking as Provider<ReferInfoAndTracking>)
      service.eventTracking = DoubleCheck.lazy(singletonCImpl.eventTracking as Provider<EventTracking>)
      service.customerOfferLoader = DoubleCheck.lazy(singletonCImpl.customerOfferLoader as Provider<CustomerOfferLoader>)
   }

   override fun injectFetchWalletPlansList(list: com.valmedor.services.FetchWalletPlansList) {
      // Receives only the tracking object, read once at injection time.
      list.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
   }
}
