/*
 * Bundles eight unrelated callbacks into one `Function1`, choosing the behaviour by `kind`. Three
 * values are captured at construction, and `invoke` supplies the per-call argument `p1`. Each
 * branch casts `first`, `second`, `third` and `p1` to the types it expects, then either performs a
 * side effect and returns `Unit` or builds and returns a new object. Because the casts are fixed
 * per branch, the caller must pair each `kind` with matching captured values. A mismatch throws
 * `ClassCastException` at the first failing cast.
 */
package app.callbacks3

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.google.firebase.storage.UploadTask
import com.stripe.android.GooglePayJsonFactory
import com.stripe.android.cards.CardAccountRangeRepository
import com.stripe.android.common.configuration.ConfigurationDefaults
import com.stripe.android.core.Logger
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.account.LinkAccountManager
import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler
import com.stripe.android.link.confirmation.LinkConfirmationHandler
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodViewModel
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodSaveConsentBehavior
import com.stripe.android.lpmfoundations.paymentmethod.PaymentSheetCardBrandFilter
import com.stripe.android.model.StripeIntent
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler
import com.stripe.android.payments.core.analytics.ErrorReporter
import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory_Impl
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher_Factory
import com.stripe.android.paymentsheet.DefaultFormHelper
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.cbc.CardBrandChoiceEligibility
import com.valmedor.adapter.GemTypeAdapter
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.communication.activities.ChatAiFailureListener
import com.valmedor.communication.activities.SwitchedSupplier
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.gemsservice.adapter.GemsCategoryAdapter
import com.valmedor.model.firebaseModels.DynamicWalletContent
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.model.response.GemsCategories
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setGroupSelected
import app.defaults.StateMapper
import app.dialogs.CompleteHandler
import app.providers.ProviderFunction
import dagger.internal.Provider
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class DispatchingFunction(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 7 have their own branches, and any other value, including a negative one, falls
     * to the `else` branch that builds a `StripePaymentLauncher`. Generic casts are unchecked, so
     * a wrong element type fails later, where an element is used.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // GemsCategoryAdapter click dispatch
        0 -> {
            val adapter = first as GemsCategoryAdapter
            // When offline, the user sees a dialog with an empty title and the listener is never
            // reached.
            if (!isNetworkAvailable(adapter.fragment)) {
                val dialog = CustomMessageAlertDialog(adapter.fragment)
                val string = adapter.fragment.getString(R.string.no_internet_desc)
                dialog.showMessageDialog("", string)
            } else {
                // The position is read at click time, so it reflects the holder's current place in
                // the adapter. It can be `RecyclerView.NO_POSITION` (-1) if the holder has already
                // been removed.
                val position = (second as GemsCategoryAdapter.ViewHolder).absoluteAdapterPosition
                val categories = third as GemsCategories
                val listener: GemsFrag = adapter.listener
                try {
                    val aActivity: Activity = listener.mActivity
                    // This is a second network check, made against the listener's activity. Any
                    // exception here is printed and swallowed, so the callback still returns
                    // `Unit`.
                    if (isNetworkAvailable(aActivity)) {
                        listener.selectCategory(position, categories)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }
        // US bank account form arguments factory
        1 -> USBankAccountFormArguments.Companion.a(
            (first as BaseSheetViewModel),
            (second as PaymentMethodMetadata),
            (p1 as String),
            third as BankFormInteractor
        )
        // Regex match callback for wallet content
        2 -> {
            // `p1` is the regex match being handled. The same three captured objects are passed on
            // every invocation, so any change `randomizeCount` makes to the lists or the `IntRef`
            // counter carries over to the next match. Its result becomes this callback's result.
            DynamicWalletContent.randomizeCount(
                first as ArrayList<kotlin.collections.ArrayList<kotlin.Any?>?>,
                second as Ref.IntRef,
                third as ArrayList<kotlin.Any?>,
                p1 as MatchResult
            )
        }
        // Clickable text: opens "URL" annotations
        3 -> {
            // `p1` is the press position in the text layout's coordinates.
            val offset = p1 as Offset
            // Before the first layout the result is still null, so presses are ignored.
            val text = (first as MutableState<TextLayoutResult?>).value
            if (text != null) {
                // Maps the press to a character index. Querying with start equal to end returns
                // annotations covering that character: for a press at index 12, an annotation
                // spanning 10 to 20 matches.
                val pressIndex = text.multiParagraph.getOffsetForPosition(offset)
                val uriAnnotation = (second as AnnotatedString).getStringAnnotations(
                    start = pressIndex,
                    end = pressIndex
                ).firstOrNull()
                // Only the first covering annotation is checked. If its tag is not "URL", nothing
                // opens, even when another URL annotation overlaps the same character.
                if (uriAnnotation != null && uriAnnotation.tag == "URL") (third as UriHandler).openUri(uriAnnotation.item)
            }
            Unit
        }
        // Chat AI upload finished: fetch the download URL
        4 -> {
            // If the upload metadata or its storage reference is null, nothing further happens.
            val taskSnapshot = p1 as UploadTask.TaskSnapshot
            val downloadUrl = taskSnapshot.metadata?.reference?.downloadUrl
            if (downloadUrl != null) {
                val file = third as File
                val activity = first as ChatAiActivity
                // The completion handler receives the activity, the captured string and the
                // uploaded file. `addOnCompleteListener` returns the same task, so the failure
                // listener below is attached to the same download-URL request.
                val onSuccessListener = downloadUrl.addOnCompleteListener(
                    CompleteHandler(activity, second as String, file, 2)
                )
                onSuccessListener?.addOnFailureListener(ChatAiFailureListener(activity, 1))
            }
            Unit
        }
        // DefaultGooglePayRepository factory
        5 -> DefaultGooglePayRepository(
            first as Context,
            p1 as GooglePayEnvironment,
            GooglePayJsonFactory.BillingAddressParameters(
                false,
                GooglePayJsonFactory.BillingAddressParameters.Format.Min,
                false
            ),
            true,
            true,
            second as ErrorReporter,
            third as Logger
        )
        // PaymentMethodViewModel provider
        6 -> {
            // Builds a `PaymentMethodViewModel` entirely from the component's dependencies. Only
            // the Link account (`second`) and the result callback (`third`) come from the caller.
            val nativeLinkComponent: NativeLinkComponent = first as NativeLinkComponent
            val build: LinkConfiguration = nativeLinkComponent.f()
            val linkAccountManager: LinkAccountManager = nativeLinkComponent.c()
            val handlerFactory: LinkConfirmationHandler.Factory = nativeLinkComponent.d()
            val confirmationHandler: DefaultConfirmationHandler = nativeLinkComponent.a().d
            // This cast requires the component's factory to be
            // `DefaultLinkConfirmationHandler.Factory`; any other implementation throws here.
            val defaultHandlerFactory = handlerFactory as DefaultLinkConfirmationHandler.Factory
            // Builds the confirmation handler directly from the factory's two stored values
            // together with the component's shared `DefaultConfirmationHandler`.
            val create = DefaultLinkConfirmationHandler(
                defaultHandlerFactory.a,
                defaultHandlerFactory.b,
                confirmationHandler
            )
            val factory: CardAccountRangeRepository.Factory = nativeLinkComponent.e()
            val configuration: LinkConfiguration = nativeLinkComponent.f()
            // The intent on the Link configuration becomes the intent for the form metadata built
            // below.
            val stripeIntent: StripeIntent = configuration.a_2
            // Metadata with default billing settings, no card brand choice and save consent disabled
            val paymentMethodMetadata = PaymentMethodMetadata(
                stripeIntent,
                ConfigurationDefaults.d,
                false,
                false,
                ConfigurationDefaults.e,
                CardBrandChoiceEligibility.Ineligible,
                configuration.b,
                null,
                null,
                emptyList(),
                emptyList(),
                true,
                false,
                null,
                PaymentMethodSaveConsentBehavior.Disabled(null),
                null,
                null,
                null,
                PaymentSheetCardBrandFilter(PaymentSheet.CardBrandAcceptance.All)
            )
            // Joins the card account range factory with the metadata above, so the form reflects
            // the disabled save consent and the acceptance of all card brands.
            val formHelper = DefaultFormHelper(
                factory,
                paymentMethodMetadata,
                SwitchedSupplier(21),
                StateMapper(8),
                null,
                StateMapper(9)
            )
            // `third` receives the view model's results. Its cast to `Function1<Any?, Unit>` is
            // unchecked.
            PaymentMethodViewModel(
                build,
                second as LinkAccount,
                linkAccountManager,
                create,
                nativeLinkComponent.b(),
                formHelper,
                third as Function1<Any?, Unit>
            )
        }
        // Gem type selection
        7 -> {
            val viewHolder = first as GemTypeAdapter.GemTypeViewHolder
            // An already selected row is ignored, so tapping it again does not call
            // `onDesignSelected` a second time.
            if (!viewHolder.binding.root.isSelected) {
                val item: LinearLayout = viewHolder.binding.item
                setGroupSelected(item, true)
                val adapter = second as GemTypeAdapter
                // Clears every flag before setting the tapped one, so at most one design type is
                // selected in the model. If the list is null, the clearing is skipped but the
                // tapped type is still selected and reported.
                adapter.designTypes?.designTypes?.forEach { type -> type.isSelected = false }
                val type = third as CdnGemsDesignTypeModel.DesignType
                type.isSelected = true
                adapter.onDesignSelected.invoke(type)
            }
            Unit
        }
        // StripePaymentLauncher (assisted) factory
        else -> {
            // `p1` is the activity result launcher the payment launcher will use to start its
            // flow.
            val f0 = p1 as ActivityResultLauncher<PaymentLauncherContract.Args>
            // Both wrappers below are built on this one captured provider and are passed as the
            // launcher's first two arguments.
            val provider = third as Provider<*>
            val invoke = ProviderFunction(provider, 3)
            val invoke2 = ProviderFunction(provider, 4)
            val launcherFactory: StripePaymentLauncher_Factory =
                (first as StripePaymentLauncherAssistedFactory_Impl).a
            // Both values are read from the factory's providers on every invocation, so each
            // launcher gets their current values. The casts throw if a provider yields another
            // type.
            val enableLogging = launcherFactory.a.get() as Boolean
            val productUsage = launcherFactory.b.get() as Set<String>

            // `second` is a nullable `Int` passed straight through, alongside a fixed `true` flag.
            StripePaymentLauncher(
                invoke,
                invoke2,
                f0,
                second as Int?,
                true,
                enableLogging,
                productUsage
            )
        }
    }
}
