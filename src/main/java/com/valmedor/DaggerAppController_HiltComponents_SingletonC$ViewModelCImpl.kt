package com.valmedor

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.di.CDNFileLoader
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel
import com.valmedor.viewmodel.LoginViewModel
import com.valmedor.viewmodel.PsychicFragmentViewModel
import com.valmedor.viewmodel.PsychicViewModel
import com.valmedor.viewmodel.SplashViewModel
import javax.inject.Provider

/**
 * ViewModel component. Its map gives HiltViewModelFactory a provider per view-model class name;
 * each get() builds a new view model from the singleton bindings.
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl`(
    val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `AppController_HiltComponents$ViewModelC`() {
    val viewModelCImpl: `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl` = this

    public override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        return ImmutableMap.of<String, Provider<ViewModel>>(
            "com.valmedor.viewmodel.SplashViewModel", SwitchingProvider(this, 0),
            "com.valmedor.viewmodel.PsychicFragmentViewModel", SwitchingProvider(this, 1),
            "com.valmedor.viewmodel.PsychicViewModel", SwitchingProvider(this, 2),
            "com.valmedor.viewmodel.LoginViewModel", SwitchingProvider(this, 3),
            "com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel", SwitchingProvider(this, 4),
        )
    }

    class SwitchingProvider<T>(
        val viewModelCImpl: `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl`,
        val id: Int,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        public override fun get(): T {
            val singletonCImpl = viewModelCImpl.singletonCImpl
            when (id) {
                0 -> return SplashViewModel(singletonCImpl.networkRepository.get() as NetworkRepository,
                    singletonCImpl.logger.get() as Logger,
                    singletonCImpl.tinyDb.get() as TinyDB,
                    singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil,
                    singletonCImpl.referInfoAndTracking.get() as ReferInfoAndTracking,
                    singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader,
                    singletonCImpl.cdnFileLoader.get() as CDNFileLoader) as T
                1 -> return PsychicFragmentViewModel(singletonCImpl.cdnFileLoader.get() as CDNFileLoader) as T
                2 -> return PsychicViewModel(singletonCImpl.networkRepository.get() as NetworkRepository,
                    singletonCImpl.logger.get() as Logger,
                    singletonCImpl.sharedPrefUtil.get() as SharedPrefUtil,
                    singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader) as T
                3 -> return LoginViewModel(singletonCImpl.networkRepository.get() as NetworkRepository,
                    singletonCImpl.customerOfferLoader.get() as CustomerOfferLoader) as T
                4 -> return GetReportViewModel(singletonCImpl.networkRepository.get() as NetworkRepository) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
