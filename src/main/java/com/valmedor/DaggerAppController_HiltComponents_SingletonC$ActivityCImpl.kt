package com.valmedor

import com.google.common.collect.ImmutableSet
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.BaseActivity_MembersInjector
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.api.NetworkRepository
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import com.valmedor.valmedor.FirebaseTopicThankYou
import com.valmedor.valmedor.ParentAdActivity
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
    val activityCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityCImpl` = this

    /**
     * The view models built by Hilt (their keys are class names). Other view models fall back to
     * the activity's own default factory.
     */
    public override fun getViewModelKeys(): Set<String> {
        return ImmutableSet.of(
            "com.valmedor.viewmodel.SplashViewModel",
            "com.valmedor.viewmodel.PsychicFragmentViewModel",
            "com.valmedor.viewmodel.PsychicViewModel",
            "com.valmedor.viewmodel.LoginViewModel",
            "com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel",
        )
    }

    public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
            `DaggerAppController_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerAppController_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

    // BaseActivity's injected fields (networkRepository through BaseActivity_MembersInjector).
    private fun injectBaseActivityMembers(instance: BaseActivity) {
        BaseActivity_MembersInjector.injectNetworkRepository(instance, singletonCImpl.networkRepository.get() as NetworkRepository)
        instance.referInfoAndTracking = singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking
    }

    private fun injectParentAdActivityMembers(instance: ParentAdActivity) {
        injectBaseActivityMembers(instance)
        instance.offerParamUtils = singletonCImpl.offerParamUtils.get() as OfferParamUtils
    }

    /**
     * FirebaseTopicThankYou has no injected fields.
     */
    public override fun injectFirebaseTopicThankYou(firebaseTopicThankYou: FirebaseTopicThankYou) {
    }

    public override fun injectParentAdActivity(parentAdActivity: ParentAdActivity) {
        injectParentAdActivityMembers(parentAdActivity)
    }

    public override fun injectSplashActivityKtNew(splashActivityKtNew: SplashActivityKtNew) {
        injectParentAdActivityMembers(splashActivityKtNew)
        splashActivityKtNew.logger = singletonCImpl.logger.get() as Logger
        splashActivityKtNew.sharedPref = singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil
        splashActivityKtNew.eventTracking = singletonCImpl.eventTracking.get() as EventTracking
    }

    public override fun injectMainActivity(mainActivity: MainActivity) {
        injectParentAdActivityMembers(mainActivity)
    }

    public override fun injectNotificationPermissionActivity(notificationPermissionActivity: NotificationPermissionActivity) {
        injectBaseActivityMembers(notificationPermissionActivity)
    }
}
