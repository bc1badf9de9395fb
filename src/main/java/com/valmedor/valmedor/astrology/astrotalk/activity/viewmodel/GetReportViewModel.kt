/*
 * Turns repository report and payment calls into LiveData for the UI: each method passes its
 * request unchanged to the same-named NetworkRepository method and wraps the returned Flow with
 * asLiveData. Nothing is cached, so each call yields a new LiveData whose upstream runs only while
 * it has an active observer.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.valmedor.api.NetworkRepository
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.FreeTimeLine
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AstroTimeLineRequest
import com.valmedor.valmedor.models.LoveCompatibilityRequest
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.FreeLoveModel
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart
import com.valmedor.valmedor.models.AstroTalkRequest

/**
 * The repository comes in through the constructor, so whatever creates this ViewModel must supply
 * it.
 */
class GetReportViewModel(val repository: NetworkRepository) : ViewModel() {

    fun getTimeLineReport(freeTimeLine: FreeTimeLine) =
        repository.getTimeLineReport(freeTimeLine).asLiveData()

    fun getAstroTimelineReport(timeLineReportRequest: AstroTimeLineRequest) =
        repository.getAstroTimelineReport(timeLineReportRequest).asLiveData()

    fun createBuyPlanIntentForReport(stripeRequest: CreatePayIntentForReport) =
        repository.createBuyPlanIntentForReport(stripeRequest).asLiveData()

    fun getLoveCompatibilityReport(request: LoveCompatibilityRequest) =
        repository.getLoveCompatibilityReport(request).asLiveData()

    /**
     * The Free variants take their own request model types rather than the paid request classes
     * but follow the same path.
     */
    fun getLoveCompatibilityReportFree(request: FreeLoveModel) =
        repository.getLoveCompatibilityReportFree(request).asLiveData()

    fun createBirthChartTransaction(request: AstroTalkRequest) =
        repository.createBirthChartTransaction(request).asLiveData()

    fun createBirthChartTransactionFree(request: FreeBirthChart) =
        repository.createBirthChartTransactionFree(request).asLiveData()

}
