/*
 * Maps each Hilt view model's class name to a Provider that constructs it from the singleton
 * component's bindings, and hands that map to HiltViewModelFactory. providers() lives in the
 * companion and takes only the singleton component, so ActivityCImpl can read the keys without
 * creating a ViewModelCImpl. Building the map runs no lambda, so no view model or dependency is
 * created until the factory calls a provider's get().
 */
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
import javax.inject.Provider

/**
 * ViewModel component. Its map gives HiltViewModelFactory a provider per view-model class name;
 * each get() builds a new view model from the singleton bindings. The activity component takes
 * the same keys (getViewModelKeys), so a view model joins or leaves with its one line in
 * providers().
 */
internal class `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl`(
    val singletonCImpl: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`,
    val activityRetainedCImpl: `DaggerAppController_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : `AppController_HiltComponents$ViewModelC`() {
    val viewModelCImpl: `DaggerAppController_HiltComponents_SingletonC$ViewModelCImpl` = this

    /**
     * Builds a new ImmutableMap on every call instead of caching one. The lambdas are new each
     * time, but all of them read the same singletonCImpl.
     */
    public override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = providers(singletonCImpl)

    /**
     * ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so a
     * duplicated class name fails whenever this map is built, in getViewModelKeys or
     * getHiltViewModelMap. Nothing checks that a key string matches the class its lambda
     * constructs. Most entries pass every dependency to the constructor. PsyAudioCallViewModel
     * instead gets logger and sharedPrefUtil assigned in also, after construction, so they are
     * unset while its constructor runs. AiChatViewModel's agqReference is read from
     * AppController.getInstance() each time its provider runs. GetLastTransactionDetailViewModel
     * takes repoNetworkRepository, a different NetworkRepository type.
     */
    companion object {
        /** One entry per Hilt view model: its class name and how it is built. */
        fun providers(c: `DaggerAppController_HiltComponents_SingletonC$SingletonCImpl`): Map<String, Provider<ViewModel>> =
            ImmutableMap.builder<String, Provider<ViewModel>>()
                .put("com.valmedor.viewmodel.SplashViewModel", Provider<ViewModel> { com.valmedor.viewmodel.SplashViewModel(c.networkRepository.get() as NetworkRepository, c.logger.get() as Logger, c.tinyDb.get() as TinyDB, c.sharedPrefUtil.get() as SharedPrefUtil, c.referInfoAndTracking.get() as ReferInfoAndTracking, c.customerOfferLoader.get() as CustomerOfferLoader, c.cdnFileLoader.get() as CDNFileLoader) })
                .put("com.valmedor.viewmodel.PsychicFragmentViewModel", Provider<ViewModel> { com.valmedor.viewmodel.PsychicFragmentViewModel(c.cdnFileLoader.get() as CDNFileLoader) })
                .put("com.valmedor.viewmodel.PsychicViewModel", Provider<ViewModel> { com.valmedor.viewmodel.PsychicViewModel(c.networkRepository.get() as NetworkRepository, c.logger.get() as Logger, c.sharedPrefUtil.get() as SharedPrefUtil, c.customerOfferLoader.get() as CustomerOfferLoader) })
                .put("com.valmedor.viewmodel.GetLastTransactionDetailViewModel", Provider<ViewModel> { com.valmedor.viewmodel.GetLastTransactionDetailViewModel(c.repoNetworkRepository.get() as com.valmedor.valmedor.repo.NetworkRepository, c.sharedPrefUtil.get() as SharedPrefUtil, c.referInfoAndTracking.get() as ReferInfoAndTracking) })
                .put("com.valmedor.viewmodel.AstroRemedyViewModel", Provider<ViewModel> { com.valmedor.viewmodel.AstroRemedyViewModel(c.sharedPrefUtil.get() as SharedPrefUtil) })
                .put("com.valmedor.viewmodel.PujaFormViewModel", Provider<ViewModel> { com.valmedor.viewmodel.PujaFormViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.viewmodel.LoginViewModel", Provider<ViewModel> { com.valmedor.viewmodel.LoginViewModel(c.networkRepository.get() as NetworkRepository, c.customerOfferLoader.get() as CustomerOfferLoader) })
                .put("com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel", Provider<ViewModel> { com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.viewmodel.EvneVikNewViewModel", Provider<ViewModel> { com.valmedor.viewmodel.EvneVikNewViewModel(c.networkRepository.get() as NetworkRepository, c.sharedPrefUtil.get() as SharedPrefUtil, c.referInfoAndTracking.get() as ReferInfoAndTracking) })
                .put("com.valmedor.viewmodel.TransactionViewModel", Provider<ViewModel> { com.valmedor.viewmodel.TransactionViewModel(c.networkRepository.get() as NetworkRepository, c.sharedPrefUtil.get() as SharedPrefUtil) })
                .put("com.valmedor.viewmodel.AiChatViewModel", Provider<ViewModel> { com.valmedor.viewmodel.AiChatViewModel(c.networkRepository.get() as NetworkRepository, com.valmedor.AppController.getInstance().agqReference, c.sharedPrefUtil.get() as SharedPrefUtil, c.referInfoAndTracking.get() as ReferInfoAndTracking, c.customerOfferLoader.get() as CustomerOfferLoader, c.logger.get() as Logger) })
                .put("com.valmedor.recommendservicebyastro.RecommendedViewModel", Provider<ViewModel> { com.valmedor.recommendservicebyastro.RecommendedViewModel(c.apiService.get() as com.valmedor.api.ApiService) })
                .put("com.valmedor.astromall.AstroMallHistoryViewModel", Provider<ViewModel> { com.valmedor.astromall.AstroMallHistoryViewModel(c.apiService.get() as com.valmedor.api.ApiService) })
                .put("com.valmedor.viewmodel.CheckoutAllPaymentVIewModel", Provider<ViewModel> { com.valmedor.viewmodel.CheckoutAllPaymentVIewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.valmedor.freereadings.GetReadingViewModel", Provider<ViewModel> { com.valmedor.valmedor.freereadings.GetReadingViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.viewmodel.ManageSubscriptionViewModel", Provider<ViewModel> { com.valmedor.viewmodel.ManageSubscriptionViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.gemsservice.viewModel.GemsFragViewModel", Provider<ViewModel> { com.valmedor.gemsservice.viewModel.GemsFragViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.gemsservice.viewModel.ShoppingCartViewModel", Provider<ViewModel> { com.valmedor.gemsservice.viewModel.ShoppingCartViewModel(c.networkRepository.get() as NetworkRepository) })
                .put("com.valmedor.gemsservice.GemProductDetailViewModel", Provider<ViewModel> { com.valmedor.gemsservice.GemProductDetailViewModel(c.networkRepository.get() as NetworkRepository, c.sharedPrefUtil.get() as SharedPrefUtil) })
                .put("com.valmedor.viewmodel.PsyAudioCallViewModel", Provider<ViewModel> { com.valmedor.viewmodel.PsyAudioCallViewModel(c.networkRepository.get() as NetworkRepository).also { it.logger = c.logger.get() as Logger; it.sharedPrefUtil = c.sharedPrefUtil.get() as SharedPrefUtil } })
                .build()
    }
}
