package app.lambdas

import app.dialogs.LoginOptionsCallbacks
import app.dialogs.TutorialLoginCallbacks
import app.defaults.DefaultValueProvider
import app.thunk.ThunkDispatcher
import ads.callbacks.ListenerAdapter
import com.android.volley.DefaultRetryPolicy
import com.clevertap.android.sdk.LocalDataStore
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.stripe.android.PaymentRelayStarter
import com.stripe.android.StripePaymentController
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetViewState
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.model.PaymentMethod
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionStarter
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewAction
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewState
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.paymentsheet.ui.CardBrandChoice
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarStateFactory
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.ui.core.elements.BlikElement
import com.stripe.android.ui.core.elements.BsbElement
import com.stripe.android.uicore.elements.FormElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.BecsDebitBanks
import com.valmedor.AppController
import com.valmedor.activities.TransactionHistoryActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.walletTransactions.BsTransactionFilter
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.fragments.wizardFrags.CityFrag
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.model.FilterMonthInfo
import com.valmedor.model.RecentSearchItem
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.valmedor.logins.LoginCaptchaRequest
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.valmedor.logins.TutorialCaptchaRequest
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import dagger.Lazy
import java.io.ObjectOutputStream
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * One [Function1] shared by many callbacks; [branch] selects which callback runs on [target].
 */
class DispatchLambda(val target: Any, val branch: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Branches 0 to 28 each return from their own case. Any other branch value falls through
        // to the BsbElement lookup after the when. A branch number that doesn't match target's
        // type therefore fails with a ClassCastException there.
        when (branch) {
            0 -> {
                val host = p1 as AuthActivityStarterHost
                val launcher = (target as Stripe3DS2NextActionHandler).e
                // When the handler's e is non-null, the Modern starter wraps it. Otherwise the
                // Legacy starter uses the host.
                return if (launcher != null) Stripe3ds2TransactionStarter.Modern(launcher)
                else Stripe3ds2TransactionStarter.Legacy(host)
            }
            1 -> {
                val response = p1 as SafetyNetApi.RecaptchaTokenResponse
                val tokenResult = response.tokenResult
                // The token result is required to be non-null, and the !! throws otherwise. An
                // empty token sends no request.
                if (tokenResult!!.isNotEmpty()) {
                    val activity = target as LoginViaOtherOptionsActivity
                    val request = LoginCaptchaRequest(
                        response.tokenResult,
                        LoginOptionsCallbacks(activity),
                        LoginOptionsCallbacks(activity)
                    )
                    // The captcha login request uses its own retry policy instead of the queue
                    // default. The same listener class is passed for both the success and the
                    // error callback.
                    request.setRetryPolicy(DefaultRetryPolicy(50000))
                    activity.requestQueue!!.add(request)
                }
                return Unit
            }
            2 -> {
                val response = p1 as SafetyNetApi.RecaptchaTokenResponse
                val tokenResult = response.tokenResult
                // The token result is required to be non-null, and the !! throws otherwise. An
                // empty token sends no request.
                if (tokenResult!!.isNotEmpty()) {
                    val activity = target as TutorialActivity
                    val request = TutorialCaptchaRequest(
                        response.tokenResult,
                        TutorialLoginCallbacks(activity),
                        TutorialLoginCallbacks(activity)
                    )
                    // The tutorial captcha request uses its own retry policy instead of the queue
                    // default. The same listener class is passed for both the success and the
                    // error callback.
                    request.setRetryPolicy(DefaultRetryPolicy(50000))
                    activity.requestQueue!!.add(request)
                }
                return Unit
            }
            3 -> {
                val host = p1 as AuthActivityStarterHost
                // The Lazy registry is resolved on every call. Its f picks Modern when set and
                // Legacy when null.
                val launcher = (target as Lazy<DefaultPaymentNextActionHandlerRegistry>).get().f
                return if (launcher != null) PaymentRelayStarter.Modern(launcher) else PaymentRelayStarter.Legacy(host)
            }
            4 -> {
                val booleanValue = p1 as Boolean
                val logger = AppController.getInstance().logger
                val fragment = target as PsychicFragment
                UiHelpers.logValue(
                    "onSuccess customerOfferDataResponse offer data available ",
                    booleanValue,
                    logger,
                    fragment.logTag
                )
                // Data is refreshed only when the network is available. Otherwise only the
                // no-internet view is shown.
                if (isNetworkAvailable(fragment.activityInstance)) {
                    fragment.showNoInternetView(false)
                    fragment.refreshData()
                } else {
                    fragment.showNoInternetView(true)
                }
                return Unit
            }
            5 -> {
                val info = p1 as FilterMonthInfo
                val filter = target as BsTransactionFilter
                filter.viewModel.selectMonth(info)
                filter.adapter.notifyDataSetChanged()
                // A custom range is detected by comparing the title with the localized choose_date
                // string. An item whose title differs from that resource is always treated as a
                // preset period.
                if (info.title == filter.requireContext()
                        .getString(com.valmedor.tarot.card.reading.numerology.R.string.choose_date)
                ) {
                    filter.binding.tvStartDate.text = info.startDate
                    filter.binding.tvEndDate.text = info.endDate
                    filter.binding.customDateLayout.visibility = View.VISIBLE
                    filter.binding.startDateLayout.visibility = View.VISIBLE
                    filter.binding.endDateLayout.visibility = View.VISIBLE
                } else {
                    filter.binding.customDateLayout.visibility = View.GONE
                    filter.binding.startDateLayout.visibility = View.GONE
                    filter.binding.endDateLayout.visibility = View.GONE
                }
                // Apply stays disabled until the selected item carries both a start and an end
                // date, whichever kind of item it is.
                filter.binding.btnApply.isEnabled = info.startDate != null && info.endDate != null
                return Unit
            }
            6 -> {
                val info = p1 as FilterMonthInfo?
                val transactions = target as WalletTransactions
                // The paging and the list are reset before loading, so the filtered results start
                // from page 1 instead of being appended to earlier pages.
                transactions.viewModel.page = 1
                transactions.viewModel.transactionList.clear()
                // Any exception from the adapter refresh is swallowed, so loadTransactions still
                // runs.
                try {
                    transactions.transactionHistoryAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
                transactions.loadTransactions(info)
                val activity = transactions.activity as TransactionHistoryActivity?
                if (activity != null) {
                    // A null filter means no filter. The toolbar badge is shown only when a filter
                    // is set.
                    if (info != null) {
                        activity.binding.layoutToolbar.ivFilterBadge.visibility = View.VISIBLE
                    } else {
                        activity.binding.layoutToolbar.ivFilterBadge.visibility = View.GONE
                    }
                }
                return Unit
            }
            7 -> {
                val item = p1 as RecentSearchItem
                val frag = target as CityFrag
                frag.viewModel.birthDetails.pob = item.cityName
                frag.viewModel.birthDetails.pobgeoId = item.geoId
                frag.onCitySelected()
                return Unit
            }
            8 -> {
                val info = p1 as WorkInfo?
                val logger = AppController.getInstance().logger
                val activity = target as GarlaNixActivity
                logger.log(activity.logTag, "workInfo?.state: " + info?.state)
                val state = info?.state
                // The stored work id is cleared on any terminal state. A null WorkInfo and the
                // non-terminal states leave it in place.
                if (state == WorkInfo.State.SUCCEEDED || info?.state == WorkInfo.State.FAILED
                    || info?.state == WorkInfo.State.CANCELLED
                ) {
                    Constants.garlaNixWorkId = null
                }
                // The answer is read only on success. A missing or empty "answer" is reported as
                // not available. All work carrying the fetch tag is then cancelled.
                if (info?.state == WorkInfo.State.SUCCEEDED) {
                    val answer = info!!.outputData.getString("answer")
                    val logTag = activity.logTag
                    if (!answer.isNullOrEmpty()) {
                        AppController.getInstance().logger.log(logTag, "Answer available")
                        activity.showAnswer(answer, false)
                    } else {
                        AppController.getInstance().logger.log(logTag, "Answer not available")
                        activity.onAnswerNotAvailable()
                    }
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                }
                return Unit
            }
            9 -> {
                val state = p1 as CvcCompletionState
                val screen = target as PaymentSheetScreen.CvcRecollection
                // The top bar is enabled exactly when the view state's b is false.
                val isEnabled = !(screen.a.c.value as CvcRecollectionViewState).b
                val editable = PaymentSheetTopBarState.Editable.Maybe(
                    state is CvcCompletionState.Incomplete,
                    false,
                    DefaultValueProvider(3)
                )
                return PaymentSheetTopBarStateFactory.a(false, isEnabled, editable)
            }
            10 -> {
                val state = p1 as ManageScreenInteractor.State
                val screen = target as PaymentSheetScreen.ManageSavedPaymentMethods
                val interactor = screen.a
                // Dispatch number 16 selects the ThunkDispatcher case bound to this screen. It
                // must match that class's numbering.
                val editable = PaymentSheetTopBarState.Editable.Maybe(state.c, state.d, ThunkDispatcher(screen, 16))
                return PaymentSheetTopBarStateFactory.a(true, interactor.h, editable)
            }
            11 -> {
                val state = p1 as SelectSavedPaymentMethodsInteractor.State
                val screen = target as PaymentSheetScreen.SelectSavedPaymentMethods
                val interactor = screen.a
                // Dispatch number 17 selects the ThunkDispatcher case bound to this screen. It
                // must match that class's numbering.
                val editable = PaymentSheetTopBarState.Editable.Maybe(state.c, state.e, ThunkDispatcher(screen, 17))
                return PaymentSheetTopBarStateFactory.a(false, interactor.l, editable)
            }
            12 -> {
                val response = p1 as ReqResponse<*>?
                val activity = target as MyReportsActivity
                if (response is ReqResponse.SUCCESS) {
                    val reports = response.data as List<*>?
                    TarotUtils.hideProgress()
                    // A null list leaves the current reports untouched. Otherwise the new list
                    // replaces the old one.
                    if (reports != null) {
                        if (activity.reportList.isNotEmpty()) {
                            activity.reportList.clear()
                        }
                        activity.reportList.addAll(reports as Collection<Nothing>)
                        // The list is written to a private file keyed by the user id before the
                        // pager is built. If the write throws, the tabs and pager are not set up
                        // either.
                        try {
                            val context = activity.context!!
                            val fileName = "REPORT_HISTORY_" + AppPref.getString(activity.context, "user_id")
                            val stream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
                            val objectStream = ObjectOutputStream(stream)
                            objectStream.writeObject(activity.reportList)
                            objectStream.close()
                            stream.close()
                            val adapter = MyReportsActivity.ViewPagerAdapter(activity)
                            activity.binding.viewPager.adapter = adapter
                            activity.binding.viewPager.isUserInputEnabled = false
                            TabLayoutMediator(
                                activity.binding.tabLayout,
                                activity.binding.viewPager,
                                ListenerAdapter(activity, 29)
                            ).attach()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (response is ReqResponse.ERROR) {
                    TarotUtils.hideProgress()
                    val view = activity.findViewById<View>(android.R.id.content)
                    val message = response.message
                    // This throws if an error response carries no message.
                    Snackbar.make(view, message!!, Snackbar.LENGTH_LONG).show()
                } else if (response is ReqResponse.LOADING) {
                    // A null response, or any state other than these three, is ignored.
                    TarotUtils.showProgress(
                        activity.context!!,
                        activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.please_wait)
                    )
                }
                return Unit
            }
            13 -> {
                // The argument is only type-checked. The back press is forwarded as a view action.
                p1 as OnBackPressedCallback
                (target as BacsMandateConfirmationActivity).C0().c(BacsMandateConfirmationViewAction.OnBackPressed)
                return Unit
            }
            14 -> {
                val host = p1 as AuthActivityStarterHost
                // The cast only checks the target's type. This branch always returns the Legacy
                // starter.
                target as StripePaymentController
                return PaymentRelayStarter.Legacy(host)
            }
            15 -> {
                val method = p1 as SupportedPaymentMethod
                (target as DefaultAddPaymentMethodInteractor).a(
                    AddPaymentMethodInteractor.ViewAction.OnPaymentMethodSelected(method.a)
                )
                return Unit
            }
            16 -> {
                p1 as OnBackPressedCallback
                val viewModel = (target as BaseSheetActivity<*>).C0()
                if (!(viewModel.u.value as Boolean)) {
                    val navigationHandler = viewModel.s
                    // With more than one entry in d, b() runs only while c is unset. With one
                    // entry or none, n() runs instead. Nothing happens at all while u holds true.
                    if ((navigationHandler.d.value as List<*>).size > 1) {
                        if (!navigationHandler.c.get()) {
                            navigationHandler.b()
                        }
                    } else {
                        viewModel.n()
                    }
                }
                return Unit
            }
            17 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.g(receiver, (target as CardBrandChoice).a.displayName)
                return Unit
            }
            18 -> {
                val choice = p1 as CardBrandChoice
                (target as DefaultUpdatePaymentMethodInteractor).c(
                    UpdatePaymentMethodInteractor.ViewAction.BrandChoiceChanged(choice)
                )
                return Unit
            }
            19 -> {
                val activity = target as SelectCityActivity
                // The argument is ignored. The query comes from the search field with surrounding
                // whitespace trimmed, and this branch returns null instead of Unit.
                val query = activity.etSearch.text.toString().trim()
                activity.searchQuery = query
                activity.searchCities(query)
                return null
            }
            20 -> {
                val method = p1 as DisplayableSavedPaymentMethod
                (target as SavedPaymentMethodMutator).d(method)
                return Unit
            }
            21 -> {
                val code = p1 as String
                val helper = target as DefaultFormHelper
                // When c reports that the code needs no user input, the first element yielding a
                // non-null d() becomes the mandate. If none yields one, the form is Empty.
                if (!helper.c(code)) {
                    val mandate = (helper.a(code) as Iterable<*>).firstNotNullOfOrNull { (it as FormElement).d() }
                    return if (mandate == null) DefaultPaymentMethodVerticalLayoutInteractor.FormType.Empty
                    else DefaultPaymentMethodVerticalLayoutInteractor.FormType.MandateOnly(mandate)
                }
                return DefaultPaymentMethodVerticalLayoutInteractor.FormType.UserInteractionRequired
            }
            22 -> {
                val values = p1 as FormFieldValues
                (target as DefaultVerticalModeFormInteractor).a(
                    VerticalModeFormInteractor.ViewAction.FormFieldValuesChanged(values)
                )
                return Unit
            }
            23 -> {
                val key = p1 as String
                // JSONObject.get throws for a missing key, so every key passed in must exist in
                // the object.
                return Pair(key, (target as JSONObject).get(key).toString())
            }
            24 -> {
                val key = p1 as String?
                return Pair(key, (target as LocalDataStore).c(key))
            }
            25 -> {
                val info = p1 as WorkInfo?
                val logger = AppController.getInstance().logger
                val activity = target as EvreNorActivity
                logger.log(activity.logTag, "workInfo?.state: " + info?.state)
                val state = info?.state
                // The stored work id is cleared on any terminal state. A null WorkInfo and the
                // non-terminal states leave it in place.
                if (state == WorkInfo.State.SUCCEEDED || info?.state == WorkInfo.State.FAILED
                    || info?.state == WorkInfo.State.CANCELLED
                ) {
                    Constants.evreNorWorkId = null
                }
                // The answer is read only on success. A missing or empty "answer" is reported as
                // not available. All work carrying the fetch tag is then cancelled.
                if (info?.state == WorkInfo.State.SUCCEEDED) {
                    val answer = info!!.outputData.getString("answer")
                    val logTag = activity.logTag
                    if (!answer.isNullOrEmpty()) {
                        AppController.getInstance().logger.log(logTag, "Answer available")
                        activity.showAnswer(answer, false)
                    } else {
                        AppController.getInstance().logger.log(logTag, "Answer not available")
                        activity.onAnswerNotAvailable()
                    }
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                }
                return Unit
            }
            26 -> {
                val value = p1 as ModalBottomSheetValue
                // Only a move to Hidden is checked. Every other sheet value is allowed, and the
                // method returns true for it.
                if (value == ModalBottomSheetValue.Hidden) {
                    val viewModel = (target as CustomerSheetActivity).D0()
                    val state = viewModel.v.b.invoke() as CustomerSheetViewState
                    return when (state) {
                        is CustomerSheetViewState.Loading,
                        is CustomerSheetViewState.UpdatePaymentMethod,
                        is CustomerSheetViewState.SelectPaymentMethod -> true
                        is CustomerSheetViewState.AddPaymentMethod -> {
                            // The hide is refused only for an AddPaymentMethod state whose c is
                            // the US bank account code and whose u is set. In that case every
                            // AddPaymentMethod entry in the u flow is replaced by a copy and the
                            // method returns false. All other states allow the hide.
                            if (state.c == PaymentMethod.Type.USBankAccount.code && state.u != null) {
                                viewModel.u.update { states ->
                                    states.map { viewState ->
                                        if (viewState is CustomerSheetViewState.AddPaymentMethod) {
                                            // The mask 917503 tells the copy helper which of the
                                            // positional arguments to take from viewState. It must
                                            // change together with this argument list.
                                            CustomerSheetViewState.AddPaymentMethod.c(
                                                viewState,
                                                null, null, null, null, null, false, false, null, null, false,
                                                null, null, false, true, null, 917503
                                            )
                                        } else {
                                            viewState
                                        }
                                    }
                                }
                                false
                            } else {
                                true
                            }
                        }
                    }
                }
                return true
            }
            27 -> {
                val bitmap = p1 as Bitmap?
                val view = target as ImageView
                // A null bitmap hides the view instead of clearing its image.
                if (bitmap != null) {
                    view.visibility = View.VISIBLE
                    view.setImageBitmap(bitmap)
                } else {
                    view.visibility = View.GONE
                }
                return Unit
            }
            28 -> {
                val entry = p1 as FormFieldEntry
                // This always returns a single pair, keyed by the element's b.
                return listOf(Pair((target as BlikElement).b, entry))
            }
        }
        // This is the fallback for every branch outside 0 to 28. It returns the b of the first
        // bank whose a is a case-sensitive prefix of the typed text, or null if none matches. For
        // example, input "123456" matches a bank whose a is "12" but not one whose a is "13".
        // Iteration order decides which bank wins when several prefixes match.
        val textFieldValue = p1 as String
        val banks = (target as BsbElement).b as Iterable<*>
        return banks
            .filter { textFieldValue.startsWith((it as BecsDebitBanks.Bank).a, false) }
            .map { (it as BecsDebitBanks.Bank).b }
            .firstOrNull() as String?
    }
}
