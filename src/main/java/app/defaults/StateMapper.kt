/*
 * Maps one input to one output through a single function object whose branch is fixed by the
 * constructor's kind. invoke casts its argument to the type that branch expects, then returns
 * Unit, a value read from it, or a derived flow. Kinds 4 through 23 do the real work: most read
 * one field, with null input giving a default. Kinds 17 to 23 handle lists of form elements,
 * finding the card billing address element, merging per-element field flows into one StateFlow and
 * filtering field entries. A wrong argument type for the chosen kind fails at the cast.
 */
package app.defaults

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.stripe.android.link.ui.inline.InlineSignupViewState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.addresselement.FormControllerModule
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.state.CustomerState
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.ui.core.elements.CardBillingAddressElement
import com.stripe.android.uicore.elements.FormElement
import com.stripe.android.uicore.elements.SectionElement
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.uicore.utils.FlowToStateFlow
import com.stripe.android.uicore.utils.f
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Holds no state besides kind, so one instance can be reused across calls; for example
 * StateMapper(4) always maps an Items value to a Boolean.
 */
class StateMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        // Only kind 7 assigns this; it stays false when kind 7 receives a null state.
        var zero = false
        when (kind) {
            0 -> {
                // The cast is to a non-null type, so it throws on null as well as on a non-Boolean
                // argument.
                val bool = t as Boolean
                return Unit
            }
            1 -> {
                val map = t as HashMap<*, *>
                return Unit
            }
            2 -> {
                val map = t as HashMap<*, *>
                return Unit
            }
            3 -> {
                val coroutine = t as HttpsURLConnection
                return Unit
            }
            4 -> {
                val items = t as Items
                // Compares with ==, so the result is true only when ost equals the Online value
                // and false for every other status.
                return if (items.ost == PsyOnlineStatus.Online.value) true else false
            }
            5 -> {
                val callback = t as OnBackPressedCallback
                val integer = PaymentLauncherConfirmationActivity.e
                return Unit
            }

            6 -> {
                val state = t as CustomerState?
                val companion = CustomerStateHolder.Companion
                // A null state, or a null d, gives an empty list, so callers of kind 6 never
                // receive null.
                return state?.d ?: emptyList<Any?>()
            }
            7 -> {
                val state = t as CustomerState?
                val companion = CustomerStateHolder.Companion
                if (state != null) {
                    val paymentMethodPermissions = state.e
                    // Traced by the size of d: size 0 gives false, size 1 with a true and b false
                    // gives false, size 3 keeps a as it was.
                    var a = paymentMethodPermissions.a
                    val i = state.d.size
                    // No saved methods: false; exactly one: both permissions required
                    if (i != 0) {
                        a = if (i != 1) a else if (!paymentMethodPermissions.b || !a) {
                            false
                        } else {
                            true
                        }
                    } else {
                        a = false
                    }
                    zero = a
                }
                return zero
            }
            8 -> {
                val paymentSelection = t as PaymentSelection?
                return Unit
            }
            9 -> {
                val state = t as InlineSignupViewState
                return Unit
            }
            10 -> {
                val ctaButtonState = t as PrimaryButton.UIState?
                return if (ctaButtonState != null) {
                    // A null button state maps to null rather than to a default value.
                    ctaButtonState.a
                } else null
            }
            11 -> {
                val metadata = t as PaymentMethodMetadata?
                val companion = PaymentSheetViewModel.D0
                return if (metadata != null) {
                    // Returns whatever a() yields, or null when there is no metadata.
                    metadata.a()
                } else null
            }
            12 -> {
                val state = t as PaymentSheetViewState?
                val companion = PaymentSheetViewModel.D0
                return if (state != null) {
                    // Either a null state or a null a gives null.
                    state.a?.a
                } else null
            }
            13 -> {
                val state = t as CustomerState?
                val companion = SavedPaymentMethodMutator.Companion
                return if (state != null) {
                    // Returns f of a non-null state unchanged and null otherwise.
                    state.f
                } else null
            }
            14 -> {
                val metadata = t as PaymentMethodMetadata?
                return if (metadata?.u != true) false else true
            }
            15 -> {
                val bool = t as Boolean
                val integer = GarlaNixActivity.unusedDefaultIndex
                return Unit
            }
            16 -> {
                val navArgumentBuilder = t as NavArgumentBuilder
                val navType = NavType.p
                // Mutates the builder passed in, setting its a.a to NavType.p; the caller sees the
                // change, not a return value.
                navArgumentBuilder.a.a = navType
                return Unit
            }
            17 -> {
                // Runs three passes: keep SectionElements, flatten each section's b into one list,
                // then keep CardBillingAddressElements. For [text, Section[x, billing1],
                // Section[billing2]] the result is billing1; with none the result is null.
                val list = t as List<FormElement>
                val iterable = list as Iterable<*>
                val list2 = ArrayList<SectionElement>()
                val it = iterable.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next is SectionElement) {
                        list2.add(next)
                    }
                }
                val list3 = ArrayList<Any?>()
                val it2 = list2.iterator()
                while (it2.hasNext()) {
                    list3.addAll(it2.next().b)
                }
                val list4 = ArrayList<CardBillingAddressElement>()
                val it3 = list3.iterator()
                while (it3.hasNext()) {
                    val next2 = it3.next()
                    if (next2 is CardBillingAddressElement) {
                        list4.add(next2)
                    }
                }
                return list4.firstOrNull()
            }
            18 -> {
                val element = t as CardBillingAddressElement?
                return element?.q ?: f(emptySet<Any?>())
            }
            19 -> {
                val list = t as List<FormElement>
                val iterable = list as Iterable<*>
                // Holds one StateFlow per element in list order. toMap keeps the last value for a
                // repeated key, so a later element's entry replaces an earlier one with the same
                // key.
                val list2 = ArrayList<StateFlow<List<Pair<Any?, FormFieldEntry>>>>(list.size)
                val it = iterable.iterator()
                while (it.hasNext()) {
                    list2.add((it.next() as FormElement).b())
                }
                // With no elements, the flow comes from f of an empty map instead of from combine.
                val formValues: Flow<Map<Any?, FormFieldEntry>> = if (list2.isEmpty()) {
                    f(emptyList<List<Pair<Any?, FormFieldEntry>>>().toList().flatten().toMap())
                } else {
                    combine(list2) { values -> values.toList().flatten().toMap() }
                }
                // Builds the same map from each flow's current value on demand, with the same
                // order and key rules as the combined flow, so the snapshot and the flow agree.
                val combine2 = { list2.map { it.value }.flatten().toMap() }
                return FlowToStateFlow(formValues, combine2)
            }
            20 -> {
                val entryMap = t as Map<*, *>
                val iterable = entryMap.values as Iterable<*>
                // An empty map skips the loop and is returned as is.
                if (iterable !is Collection || !iterable.isEmpty()) {
                    val it = iterable.iterator()
                    while (it.hasNext()) {
                        // Any entry whose b is false makes the whole result null; if all pass, the
                        // same map object is returned, not a copy.
                        if (!(it.next() as FormFieldEntry).b) {
                            return null
                        }
                    }
                }
                return entryMap
            }
            21 -> {
                val list = t as List<FormElement>
                val iterable = list as Iterable<*>
                val list2 = ArrayList<StateFlow<List<Pair<Any?, FormFieldEntry>>>>(list.size)
                val it = iterable.iterator()
                while (it.hasNext()) {
                    // Kind 21 repeats kind 19 step for step.
                    list2.add((it.next() as FormElement).b())
                }
                val formValues: Flow<Map<Any?, FormFieldEntry>> = if (list2.isEmpty()) {
                    f(emptyList<List<Pair<Any?, FormFieldEntry>>>().toList().flatten().toMap())
                } else {
                    combine(list2) { values -> values.toList().flatten().toMap() }
                }
                val combine2 = { list2.map { it.value }.flatten().toMap() }
                return FlowToStateFlow(formValues, combine2)
            }
            22 -> {
                val entryMap = t as Map<*, *>
                // Keeps only entries whose b is true, in the input order; an empty map or
                // all-false entries give an empty map, never null.
                val linkedHashMap = LinkedHashMap<Any?, Any?>()
                val it = entryMap.entries.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if ((next.value as FormFieldEntry).b) {
                        linkedHashMap.put(next.key, next.value)
                    }
                }
                return linkedHashMap
            }
            23 -> {
                val list = t as List<FormElement>
                val iterable = list as Iterable<*>
                val list2 = ArrayList<StateFlow<List<Any?>>>(list.size)
                val it = iterable.iterator()
                while (it.hasNext()) {
                    // Uses c() instead of b(), and the lists are joined with flatten only, so no
                    // keys are merged and repeated items are kept.
                    val b = (it.next() as FormElement).c()
                    list2.add(b)
                }
                val formValues: Flow<List<Any?>> = if (list2.isEmpty()) {
                    f(emptyList<List<Any?>>().toList().flatten())
                } else {
                    combine(list2) { values -> values.toList().flatten() }
                }
                val combine2 = { list2.map { it.value }.flatten() }
                return FlowToStateFlow(formValues, combine2)
            }
            24 -> {
                val state = t as InlineSignupViewState
                val companion = FormControllerModule.a
                // Throws for every InlineSignupViewState; a value of another type fails at the
                // cast first with a ClassCastException.
                throw IllegalStateException("`InlineSignUpViewState` updates should not be received by `FormController`!")
            }
            25 -> {
                val bool = t as Boolean
                return Unit
            }
            26 -> {
                val bool = t as Boolean
                return Unit
            }
            27 -> {
                val bool = t as Boolean
                val integer = ProductDetailsActivity.DEFAULT_VALUE
                return Unit
            }
            28 -> {
                val bool = t as Boolean
                val integer = ProductDetailsActivity.DEFAULT_VALUE
                return Unit
            }
            else -> {
                val list = t as List<*>
                // Takes every kind outside 0 to 28, negative values included. t must be a list,
                // and the result of K() must be a PaymentSheetScreen or the cast throws.
                return list.K() as PaymentSheetScreen
            }
        }
    }
}
