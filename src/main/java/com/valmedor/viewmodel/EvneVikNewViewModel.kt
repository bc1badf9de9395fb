package com.valmedor.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.api.NetworkRepository
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.GenderType
import com.valmedor.model.enums.MaritalStatusType
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.response.Items
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The intake wizard's shared state (EvneVikNewActivity and its steps NameFrag, GenderFrag,
 * BirthFrag, BirthTimeFrag, CityFrag, MaritalFrag, LanguageFrag): the customer preference being
 * filled in, the birth calendar, the answers given so far and the step the wizard is on. Every
 * change is kept in the preferences under "wizardCustomerPrefKey", so a recreated activity can
 * restore it.
 */
@HiltViewModel
class EvneVikNewViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    @JvmField val sharedPrefUtil: SharedPrefUtil,
    val referInfoAndTracking: ReferInfoAndTracking,
) : ViewModel() {

    val logTag: String = EvneVikNewViewModel::class.java.simpleName

    /** The same preferences, under the name the submit handler uses. */
    @JvmField
    val preferences: SharedPrefUtil = sharedPrefUtil

    /** The expert the wizard leads to: the master config's wizard AI expert (0, none: the backend picks one). */
    var expertId: Int? = UtilsKotlin.getWizardAiExpertId(sharedPrefUtil)

    var customerPreference: CustomerPreference = buildChatPreference(expertId ?: 0)

    /** Birth date and time picked so far; the birth steps share it. */
    val calendar: Calendar = Calendar.getInstance()

    var maritalStatus: MaritalStatusType = MaritalStatusType.None

    /** True once the wizard was submitted (or opened from the launch screen). */
    var isWizardSubmitted = false

    /** Experts offered with the wizard; the city step shows its hint only when there are some. */
    val expertList = ArrayList<Items>()

    /** The expert card the chat starts with. */
    lateinit var psyModelItems: Items

    @JvmField
    var psychicDetails: Items? = null

    /** Questions the steps answer, in the order of the wizard. */
    val birthTimeQues: String = "birth_time"
    val cityQues: String = "birth_place"

    /** Question and answer of every step done, in order. */
    val conversation = ArrayList<Pair<String, String>>()

    /** Index of the step on screen; the host moves to the step it names. */
    val currentPage = MutableLiveData(0)

    /** A fresh preference of the signed-in user for [expertId]: no answers yet, unmarried, male. */
    fun buildChatPreference(expertId: Int): CustomerPreference = CustomerPreference(
        loggedInUserId = AppPref.getIntPref(AppController.getInstance(), "user_id"),
        operationType = 0,
        psychicId = expertId,
        firstName = "",
        lastName = "",
        genderId = GenderType.None.value,
        dob = 0L,
        tob = "",
        pob = "",
        maritalStatus = MaritalStatusType.None.value,
        mobCCode = "",
        mobile = "",
        prefrenceEmail = "",
        firstNamePartner = "",
        lastNamePartner = "",
        genderIdPartner = GenderType.None.value,
        dobPartner = 0L,
        tobPartner = "",
        pobPartner = "",
        pobgeoId = 0,
        pobpartnergeoId = 0,
        isChkdPartner = false,
        ConcernId = null,
        ConcernName = "",
    )

    fun moveToNextPage() {
        currentPage.value = (currentPage.value ?: 0) + 1
    }

    /** Records the answer of a step and moves on. */
    fun conversationNew(question: String, answer: String) {
        conversation.add(Pair(question, answer))
        saveWizardPreference()
        moveToNextPage()
    }

    fun saveDob(dob: Long) {
        customerPreference.dob = dob
        calendar.timeInMillis = dob
        saveWizardPreference()
    }

    /** [tob] is "H:M" or "unknown"; [timeInMillis] is the picked time. A picked time is stored as "HH:mm:ss", as its readers parse it. */
    fun saveTob(tob: String, timeInMillis: Long, isDontKnow: Boolean) {
        customerPreference.tob = if (isDontKnow) tob
        else tob.split(":").let { String.format(Locale.ENGLISH, "%02d:%02d:00", it[0].toInt(), it[1].toInt()) }
        customerPreference.isDntKnowTOB = isDontKnow
        if (!isDontKnow) {
            val picked = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
            calendar.set(Calendar.HOUR_OF_DAY, picked.get(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, picked.get(Calendar.MINUTE))
        }
        saveWizardPreference()
    }

    fun saveWizardPreference() {
        sharedPrefUtil.saveString("wizardCustomerPrefKey", Gson().toJson(customerPreference))
    }

    /** The preference whose culture the chat is held in. */
    fun getSelectedCulture(): CustomerPreference = customerPreference

    fun onWizardSubmit() {
        isWizardSubmitted = true
        saveWizardPreference()
    }

    /**
     * The chosen expert's ([expertId]) full card for this customer, fetched before the chat starts
     * so the wizard sees whether the expert is still there.
     */
    fun getPsychicDetailsById(customerId: Int) =
        networkRepository.getPsychicDetailsById(expertId ?: 0, customerId, referInfoAndTracking.getUtmSource())

    /** Re-reads the chosen expert's card (status, free minutes) when the name step opens. */
    fun observeWaitTime(customerId: Int) = getPsychicDetailsById(customerId)

    /** Stores the submitted preference in the local database (off the main thread). */
    fun saveCustomerPrefsLocally(preference: CustomerPreference) {
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseClient.getInstance(AppController.getInstance()).appDatabase
                .getCustomerPreferenceDao().insertPreference(preference)
        }
    }
}
