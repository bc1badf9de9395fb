/*
 * Implements one two-argument function object whose integer kind selects one of twenty-two
 * behaviours, each applied to the stored target. Most kinds treat the first argument as a Compose
 * Composer, ignore the second, and call one composable with the target. The other kinds compute
 * values: a vertical-mode form state, a field entry list, a CVC check, a frequency-limit verdict
 * or a phone-length check. Kinds 14 to 16 sync a card view model with a value stored on a view,
 * kinds 15 to 17 start lifecycle-bound coroutines, and kind 19 is one step of a fold over
 * coroutine context elements. The target and both arguments must already have the types the chosen
 * kind casts to, or a ClassCastException is thrown.
 */
package app.payment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inapp.evaluation.LimitAdapter
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt
import com.stripe.android.link.ui.PrimaryButtonKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel
import com.stripe.android.link.ui.verification.VerificationScreenKt
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.FormHeaderInformation
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel
import com.stripe.android.paymentsheet.addresselement.EnterManuallyTextKt
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.DefaultCvcRecollectionInteractor
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.ui.core.elements.BsbElement
import com.stripe.android.ui.core.elements.CvcConfig
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.`CardInputWidget$onAttachedToWindow$lambda$18$$inlined$launchAndCollect$default$1`
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.`CardMultilineWidget$onAttachedToWindow$lambda$30$$inlined$launchAndCollect$default$1`
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.`CardNumberEditText$onAttachedToWindow$lambda$11$$inlined$launchAndCollect$default$1`
import com.stripe.android.view.CardWidgetViewModel
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Provider

/** Two-argument callback whose behaviour is selected by [kind] and applied to [target]. */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that discards its first Int and reorders the rest, so
     * ActionDispatcher(0, 5, vm) equals ActionDispatcher(vm, 5).
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * The casts to generic function types cannot be checked at runtime, so a wrong target type
     * surfaces only when the function is actually called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any kind outside 0 to 20 falls through to the else branch, which renders the wallet
        // composable rather than failing.
        return when (kind) {
            // In every Composer branch the second argument is ignored, and the flags passed to the
            // composable come from updateChangedFlags(1).
            0 -> {
                val composer = first as Composer
                AutocompleteScreenKt.b(target as AutocompleteViewModel, composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                val composer = first as Composer
                EnterManuallyTextKt.a(target as () -> Unit, composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val composer = first as Composer
                InputAddressScreenKt.a(target as Provider<*>, composer, updateChangedFlags(1))
                Unit
            }
            3 -> {
                val composer = first as Composer
                BacsMandateConfirmationFormKt.a(target as BacsMandateConfirmationViewModel, composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val composer = first as Composer
                CvcRecollectionScreenKt.c(target as DefaultCvcRecollectionInteractor, composer, updateChangedFlags(1))
                Unit
            }
            5 -> {
                val composer = first as Composer
                PaymentSheetScreenKt.e(target as PaymentOptionsViewModel, composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val composer = first as Composer
                PaymentSheetScreenKt.f(target as PaymentSheetViewModel, composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                // Builds a fresh form State from the interactor's stored fields, with only the
                // processing flag and the header varying per call.
                val isProcessing = first as Boolean
                val incentive = second as PaymentMethodIncentive?
                val interactor = target as DefaultVerticalModeFormInteractor
                val code = interactor.a
                val headerInformation = interactor.g
                // The header stays null when the interactor has none, even if an incentive is
                // supplied.
                var updatedHeader: FormHeaderInformation? = null
                if (headerInformation != null) {
                    // A null incentive, or a null lookup result for this code, gives a null promo
                    // text, which is then passed into the header copy.
                    val promoText = incentive?.a(code)?.b
                    updatedHeader = FormHeaderInformation.a(headerInformation, null, promoText, 63)
                }
                VerticalModeFormInteractor.State(
                    code,
                    isProcessing,
                    interactor.e,
                    interactor.b,
                    interactor.c,
                    updatedHeader,
                )
            }
            8 -> {
                val composer = first as Composer
                CustomerSheetScreenKt.b(target as CustomerSheetViewModel, composer, updateChangedFlags(1))
                Unit
            }
            9 -> {
                // Returns a one-item list that pairs the element's identifier with the entry, for
                // example ("123456", true) gives [(identifier, FormFieldEntry("123456", true))].
                val isComplete = first as Boolean
                val fieldValue = second as String
                val identifier = (target as BsbElement).a
                listOf(Pair(identifier, FormFieldEntry(fieldValue, isComplete)))
            }
            10 -> {
                val brand = first as CardBrand
                val fieldValue = second as String
                // The brand supplies its own maximum CVC length, so the same text can be judged
                // differently for different brands.
                CvcConfig.a(brand, fieldValue, brand.maxCvcLength)
            }
            11 -> {
                val limitJson = first as JSONObject
                val campaignId = second as String
                val controller = target as InAppController
                // A missing "frequencyLimits" array is treated as empty rather than as an error.
                val frequencyLimits = limitJson.optJSONArray("frequencyLimits") ?: JSONArray()
                val limitObjects = ArrayList<JSONObject>()
                // Only JSONObject entries are kept, so [{…}, 5, {…}] yields two limit adapters and
                // the number is skipped.
                for (index in 0 until frequencyLimits.length()) {
                    val item = frequencyLimits.get(index)
                    if (item is JSONObject) {
                        limitObjects.add(item)
                    }
                }
                val limitAdapters = limitObjects.map { LimitAdapter(it) }.toMutableList()
                val evaluationManager = controller.i
                // The result is the negation of the check made with the campaign id and the
                // adapters.
                !evaluationManager.c.b(campaignId, limitAdapters)
            }
            12 -> {
                val value = first as String
                // A null minimum counts as 0, so any string passes and the controller flag is
                // never read. With "123" and a minimum of 5, 3 < 5, so the result is the
                // controller's flag.
                val minimumLength = second as Int?
                value.length >= (minimumLength ?: 0) || (target as PhoneNumberController).c
            }
            13 -> {
                val composer = first as Composer
                PrimaryButtonKt.b(target as Int?, composer, updateChangedFlags(1))
                Unit
            }
            14 -> {
                val model = second as CardWidgetViewModel
                val view = target as CardFormView
                val configuredValue = view.v
                // The first argument is unused here. The model is updated only when the view holds
                // a non-null value that differs from the model's current one, which avoids
                // redundant updates.
                if (configuredValue != null && model.f != configuredValue) {
                    model.f(view.v)
                }
                Unit
            }
            15 -> {
                val owner = first as LifecycleOwner
                val model = second as CardWidgetViewModel
                val widget = target as CardInputWidget
                val configuredValue = widget.k0
                // Same sync as kind 14, done before collection starts so the collector sees the
                // updated model.
                if (configuredValue != null && model.f != configuredValue) {
                    model.f(widget.k0)
                }
                // The coroutine runs in the owner's lifecycleScope and is cancelled when that
                // lifecycle is destroyed. It receives the owner, Lifecycle.State.STARTED, model.e
                // and the widget.
                owner.lifecycleScope.launch(
                    block = `CardInputWidget$onAttachedToWindow$lambda$18$$inlined$launchAndCollect$default$1`(
                        owner,
                        Lifecycle.State.STARTED,
                        model.e,
                        null,
                        widget,
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            16 -> {
                val owner = first as LifecycleOwner
                val model = second as CardWidgetViewModel
                val widget = target as CardMultilineWidget
                val configuredValue = widget.f0
                // Same conditional sync as kinds 14 and 15, applied to the multiline widget's
                // stored value.
                if (configuredValue != null && model.f != configuredValue) {
                    model.f(widget.f0)
                }
                owner.lifecycleScope.launch(
                    block = `CardMultilineWidget$onAttachedToWindow$lambda$30$$inlined$launchAndCollect$default$1`(
                        owner,
                        Lifecycle.State.STARTED,
                        model.e,
                        null,
                        widget,
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            17 -> {
                val owner = first as LifecycleOwner
                val model = second as CardWidgetViewModel
                val scope = owner.lifecycleScope
                val text = target as CardNumberEditText
                // Unlike kinds 15 and 16, no value is synced first; only the collection is
                // launched.
                scope.launch(
                    block = `CardNumberEditText$onAttachedToWindow$lambda$11$$inlined$launchAndCollect$default$1`(
                        owner,
                        Lifecycle.State.STARTED,
                        model.e,
                        null,
                        text,
                    ) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            18 -> {
                val composer = first as Composer
                PaymentMethodScreenKt.b(target as PaymentMethodViewModel, composer, updateChangedFlags(1))
                Unit
            }
            19 -> {
                // Folds over the emission context and checks it against the collector's context
                var count = first as Int
                // Each element of the emitting context is looked up by key in the collector's
                // stored context to compare the two.
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).b[key]
                // Job elements are compared by ancestry rather than identity, because an emission
                // may come from a scope coroutine nested under the collecting job.
                if (key === Job.Key) {
                    val collectJob = collectElement as Job?
                    var current = element as Job?
                    var emissionParentJob: Job? = null
                    // Walks up through scope coroutines to the first non-scope parent
                    while (current != null) {
                        // Stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine. A chain of scope coroutines is climbed until one of
                        // these is reached.
                        if (current === collectJob || current !is ScopeCoroutine<*>) {
                            emissionParentJob = current
                            break
                        }
                        // The parent is reached through the job's child handle, and a missing
                        // handle ends the walk with a null parent.
                        val handle = JobSupport.b.get(current) as ChildHandle?
                        current = handle?.parent
                    }
                    // An emission whose nearest non-scope ancestor is not the collecting job comes
                    // from another coroutine, so it is rejected with an exception.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The count is raised only when the collector has a Job, so the total tracks
                    // how many entries the collector's context holds.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched non-Job element forces the count to Int.MIN_VALUE. Later
                    // increments of at most about twenty keep it far below zero, so it cannot
                    // equal a real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                // Starting from 0, a context with three matching elements, one of them a Job,
                // folds to 3.
                count
            }
            20 -> {
                val composer = first as Composer
                VerificationScreenKt.d(target as VerificationViewModel, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // Catch-all branch, which also handles negative or unexpected kinds.
                val composer = first as Composer
                WalletScreenKt.g(target as ResolvableString, composer, updateChangedFlags(1))
                Unit
            }
        }
    }
}
