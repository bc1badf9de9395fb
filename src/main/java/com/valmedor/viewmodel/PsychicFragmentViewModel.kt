/*
 * Holds LiveData for CDN details and category banners for the expert list; the view model loads
 * nothing itself, so both stay empty until a caller sets them.
 */
package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valmedor.model.response.CdnCategoryBannerModel
import androidx.lifecycle.ViewModel
import com.valmedor.di.CDNFileLoader
import com.valmedor.model.response.CdnDetailsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PsychicFragmentViewModel @Inject constructor(val cdnFileLoader: CDNFileLoader) :ViewModel(){

     /**
      * Created on first access, so every reader shares one instance.
      */
     val cdnDetailsResponse: MutableLiveData<CdnDetailsResponse> by lazy {
        MutableLiveData<CdnDetailsResponse>()
    }

    /** Category banners (questions per category and culture) for the expert list. */
    val data: MutableLiveData<CdnCategoryBannerModel> by lazy {
        MutableLiveData<CdnCategoryBannerModel>()
    }

}
