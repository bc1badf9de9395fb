/*
 * Implements one function object that dispatches on an integer kind to many small, unrelated
 * actions. Each branch casts the captured first and second values and the single input to the
 * types that kind expects. The kinds cover analytics reports after payment confirm, create and
 * update calls, Compose focus, autofill and semantics handlers, form-controller toggles,
 * shopping-cart checkout and delete clicks, and post-OTP handling for two activities. Every branch
 * returns Unit except kinds 2, 4, 9, 10, 14, 22 and 24, which return a built value. A kind paired
 * with the wrong captured values fails at its first cast.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.autofill.AndroidAutofill
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.clevertap.android.sdk.cryption.CryptMigrator
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.android.PaymentBrowserAuthStarter
import com.stripe.android.core.model.Country
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.DefaultPrefsRepository
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.uicore.elements.DropdownFieldController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.SameAsShippingController
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.android.view.CountryTextInputLayout
import com.valmedor.SignUpActivity
import com.valmedor.activities.MainActivity
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.databinding.ActivityShoppingCartBinding
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.gemsservice.adapter.ShoppingCartAdapter
import com.valmedor.model.firebaseModels.DynamicWalletContent
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.valmedor.AppEventLogTask
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Logger
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import dagger.Lazy
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext

/**
 * Shared callback whose behaviour is selected by [kind]; [first] and [second] are the captured values.
 */
class MultiActionCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any?
{
    /**
     * Builds a kind-6 callback for a cart item's delete click. The Int argument is not stored, so
     * only the adapter and the item reach invoke.
     */
    constructor(first: ShoppingCartAdapter, ignored: Int, second: CartItemQueryModel) : this(6, first, second)

    /**
     * Chooses the branch by kind. Cases exist for every kind from 0 to 27, so only values outside
     * that range, such as -1 or 28, reach the setup-intent branch at the end.
     */
    override fun invoke(input: Any?): Any? = when (kind)
    {
        27 ->
        {
            // The cast throws if anything other than a Result arrives for this kind. The Result is
            // read only through api.w.
            val result = input as Result<*>
            val params = first as ConfirmPaymentIntentParams
            val paymentMethod = params.a_2
            // The elvis fallback runs only when params.a_2 or its a_2 is null. If params.c is also
            // null, type stays null and goes to the factory as null.
            val type: String? = paymentMethod?.a_2 ?: params.c?.let { sourceParams ->
                // Source types outside the known set are reported as "unknown"
                when (val sourceType = sourceParams.a_2)
                {
                    "bancontact", "alipay", "sofort", "three_d_secure", "wechat", "eps", "p24",
                    "card", "giropay", "ideal", "multibanco", "sepa_debit" -> sourceType
                    else -> "unknown"
                }
            }
            // The repository's h, w and t are all used, so second must be the same repository that
            // owns the event. The value returned by w becomes the sixth argument of the factory
            // call.
            val api = second as StripeApiRepository
            val financial = api.w(result)
            // The remaining factory arguments are null, and the last one is 26, the same value the
            // setup-intent branch uses. The create and update branches pass 56 there instead.
            api.t(
                PaymentAnalyticsRequestFactory.c(
                    api.h,
                    PaymentAnalyticsEvent.PaymentIntentConfirm,
                    null,
                    type,
                    null,
                    financial,
                    26
                )
            )
            Unit
        }

        21 ->
        {
            // The Throwable is cast but never inspected. On success and on failure alike,
            // removeCallbacks on the context's c drops any pending run of the captured
            // AppEventLogTask.
            input as Throwable?
            (first as HandlerContext).c.removeCallbacks(second as AppEventLogTask)
            Unit
        }

        // The same IntRef is passed with every match this callback receives. Any change
        // replaceMatch makes to it carries over to the next match of the same replacement.
        9 -> DynamicWalletContent.replaceMatch(first as ArrayList<*>, second as Ref.IntRef, input as MatchResult)
        11 ->
        {
            // The Boolean passed in is ignored. b becomes the negation of the captured state's
            // current value, so a state of true writes false.
            input as Boolean
            (first as SaveForFutureUseController).b.value =
                !(second as MutableState<Boolean>).value
            Unit
        }

        16 ->
        {
            // This works like kind 11 but on a SameAsShippingController. The new b comes from the
            // captured state, not from the input.
            input as Boolean
            (first as SameAsShippingController).b.value =
                !(second as MutableState<Boolean>).value
            Unit
        }

        12 ->
        {
            input as Boolean
            // This is fixed to false, so that log line always prints false here. This branch never
            // opens a sign-up form.
            val isShowUpdateProfile = false
            Logger.writeLog(ParentAdActivity.TAG, "firstName: " + (first as ParentAdActivity).userInfo.profile().firstName())
            Logger.writeLog(ParentAdActivity.TAG, "isShowUpdateProfile: $isShowUpdateProfile")
            Logger.writeLog(ParentAdActivity.TAG,
                "first name empty: " + TextUtils.isEmpty((first as ParentAdActivity).userInfo.profile()
                    .firstName())
            )
            try
            {
                // Any exception in this block is printed and swallowed. The finally block below
                // still runs.
                FirebaseMessaging.getInstance().subscribeToTopic("Registered_User")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Register")
                val UNIQUE_ID = Settings.Secure.getString(
                    (first as ParentAdActivity).contentResolver, Settings.Secure.ANDROID_ID
                )

                /** ***FB SIGNUP Activity***  */
                if (second as Boolean? == true)
                {
                    // A stored CURRENCY_ID of 1 maps to INR. Any other value, including the
                    // default 0 when nothing is stored, maps to USD.
                    val currency_id = (first as ParentAdActivity).getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                        .getInt("CURRENCY_ID", 0)
                    val CURRENCY_CODE: String
                    CURRENCY_CODE = if (currency_id == 1) "INR" else "USD"
                    val logger = AppEventsLogger.newLogger((first as ParentAdActivity))
                    val parameters = Bundle()
                    parameters.putString(
                        "fb_registration_method",
                        "RegisterWithOTP"
                    )
                    parameters.putString("fb_currency", CURRENCY_CODE)
                    parameters.putString("_valueToSum", "0")
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
                }

                // Joins the ANDROID_ID, the existing referral params and fallbackValue into the
                // last argument for trackCustomEvent. If getString returns null, the text "null"
                // is embedded.
                val identification = "identification: " + UNIQUE_ID + ", userParams: " + "existing: " + (first as ParentAdActivity).getReferInfoAndTracking()
                    .existingParams() + ", " + "receivedInLogin: " + (first as ParentAdActivity).fallbackValue
                // Uses the runtime class name, so a subclass reports its own name. The
                // TutorialActivity branch hardcodes its name instead.
                val className = (first as ParentAdActivity).javaClass.simpleName
                // A flag of true sends the Signup_via_OTP_verified event names. False or null
                // sends the Login_via_OTP_verified names.
                if (second as Boolean? == true)
                {
                    (first as ParentAdActivity).trackCustomEvent(
                        className,
                        "Signup_via_OTP_verified",
                        "signup_via_otp_verified",
                        "SignUp_OTP_verified",
                        identification
                    )
                } else
                {
                    (first as ParentAdActivity).trackCustomEvent(
                        className,
                        "Login_via_OTP_verified",
                        "login_via_otp_verified",
                        "Login_OTP_verified",
                        identification
                    )
                }
            } catch (e: Exception)
            {
                e.printStackTrace()
            } finally
            {
                // These steps run whether tracking succeeded or not: the permission check, the
                // dialog dismissal, and finally finishAffinity, which closes this activity and
                // those below it in the task that share its affinity.
                TextUtils.isEmpty((first as ParentAdActivity).userInfo.profile().firstName())
                (first as ParentAdActivity).checkNotificationPermission()
                (first as ParentAdActivity).dialog.dismissDialog()
                (first as ParentAdActivity).finishAffinity()
            }
            Unit
        }

        7 ->
        {
            // Reads a_2 from the interactor's state at the moment each form change arrives. It is
            // sent together with the new FormFieldValues in one OnFormFieldValuesChanged action.
            val elementsSessionId = (second as MutableState<AddPaymentMethodInteractor.State>)
                .value.a_2
            (first as DefaultAddPaymentMethodInteractor).a(
                AddPaymentMethodInteractor.ViewAction.OnFormFieldValuesChanged(
                    input as FormFieldValues,
                    elementsSessionId,
                )
            )
            Unit
        }

        10 ->
        {
            // The BooleanRef is ANDed with block.b, so once any call sharing the ref yields false,
            // it stays false. For example, b values of true, false, true leave it false.
            val block = (first as CryptMigrator).a(input as String, true)

            (second as Ref.BooleanRef).element =
                (second as Ref.BooleanRef).element && block.b
            // block.a_2 is this kind's return value.
            block.a_2
        }

        15 ->
        {
            // g is written only when the focus differs from the remembered state, so repeated
            // events with the same focus leave g alone. The state is updated either way; for
            // example, remembered false plus a focused event sets both g and the state to true.
            val focusState = input as FocusState
            if ((second as MutableState<Boolean>).value != focusState.isFocused)
            {
                (first as PhoneNumberController).g.value = focusState.isFocused
            }
            (second as MutableState<Boolean>).value = focusState.isFocused
            Unit
        }

        20 ->
        {
            // The Int offset is passed as both the start and the end, along with the tag "URL".
            // Whatever d returns is handed unchanged to the captured function.
            val annotation = (second as AnnotatedString).d(
                input as Int,
                input, "URL"
            )
            (first as (Any?) -> Any?).invoke(annotation)
            Unit
        }

        3 ->
        {
            // The input Boolean is ignored here as well. t is set to the negation of the captured
            // state.
            input as Boolean
            (first as InputAddressViewModel).t.value =
                !(second as MutableState<Boolean>).value
            Unit
        }

        26 ->
        {
            // The create event is reported whatever the Result holds, because the Result is only
            // cast and never read.
            input as Result<*>
            val api = first as StripeApiRepository
            // params.d() and params.a_2 fill the third and fourth factory arguments. The last
            // argument is 56, as in the update branch.
            val params = second as PaymentMethodCreateParams
            api.t(
                PaymentAnalyticsRequestFactory.c(
                    api.h,
                    PaymentAnalyticsEvent.PaymentMethodCreate,
                    params.d(),
                    params.a_2,
                    null,
                    null,
                    56
                )
            )
            Unit
        }

        25 ->
        {
            input as Result<*>
            val api = first as StripeApiRepository
            // params.i and the code of params.a_2 fill the slots that the create branch fills with
            // d() and a_2.
            val params = second as PaymentMethodUpdateParams.Card
            api.t(
                PaymentAnalyticsRequestFactory.c(
                    api.h,
                    PaymentAnalyticsEvent.PaymentMethodUpdate,
                    params.i,
                    params.a_2.code,
                    null,
                    null,
                    56
                )
            )
            Unit
        }

        5 ->
        {
            input as View
            val activity = first as ShoppingCartActivity
            // Without a network connection, only the titled no-internet dialog is shown, and no
            // address or checkout call is made.
            if (isNetworkAvailable(activity))
            {
                // When the address container is visible, an existing shippingAddress goes straight
                // to checkout. A null shippingAddress goes to updateShippingAddress.
                if ((second as ActivityShoppingCartBinding).addressContainer.visibility == View.VISIBLE)
                {
                    if (activity.shippingAddress != null)
                    {
                        activity.proceedToCheckout()
                    } else
                    {
                        activity.updateShippingAddress()
                    }
                } else
                {
                    // Otherwise the address is collected first. Checkout proceeds only if the
                    // collected address equals the one saved by UtilsKotlin; any difference goes
                    // to updateShippingAddress.
                    activity.collectShippingAddress()
                    if (activity.shippingAddress == UtilsKotlin.getSavedShippingAddress(activity))
                    {
                        activity.proceedToCheckout()
                    } else
                    {
                        activity.updateShippingAddress()
                    }
                }
            } else
            {
                showTitledMessageDialog(
                    activity,
                    activity.getString(R.string.no_internet_title),
                    activity.getString(R.string.no_internet_desc)
                )
            }
            Unit
        }

        0 ->
        {
            // The Boolean is ignored. MainActivity is launched from the captured Activity, and
            // then the checker's own activity is closed together with the activities below it that
            // share its affinity.
            input as Boolean
            (first as UserBlockCheckingOptimized).activity.startActivity(
                Intent(
                    second as Activity, MainActivity::class.java
                )
            )
            (first as UserBlockCheckingOptimized).activity.finishAffinity()
            Unit
        }

        6 ->
        {
            (first as ShoppingCartAdapter).clickListener.onDeleteClick(second as CartItemQueryModel)
            Unit
        }

        1 ->
        {
            input as Boolean
            // Unlike the ParentAdActivity branch, this value comes from showAfterSignUpForm. The
            // same flag later decides whether the sign-up form opens.
            val isShowUpdateProfile = (first as TutorialActivity).showAfterSignUpForm
            Logger.writeLog(ParentAdActivity.TAG, "firstName: " + (first as TutorialActivity).userInfo.profile().firstName())
            Logger.writeLog(ParentAdActivity.TAG, "isShowUpdateProfile: $isShowUpdateProfile")
            Logger.writeLog(
                ParentAdActivity.TAG,
                "first name empty: " + TextUtils.isEmpty((first as TutorialActivity).userInfo.profile()
                    .firstName())
            )
            try
            {
                FirebaseMessaging.getInstance().subscribeToTopic("Registered_User")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Register")
                val UNIQUE_ID = Settings.Secure.getString(
                    (first as TutorialActivity).contentResolver, Settings.Secure.ANDROID_ID
                )

                /** ***FB SIGNUP Activity***  */
                if (second as Boolean? == true)
                {
                    val currency_id = (first as TutorialActivity).getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                        .getInt("CURRENCY_ID", 0)
                    val CURRENCY_CODE: String
                    CURRENCY_CODE = if (currency_id == 1) "INR" else "USD"
                    val logger = AppEventsLogger.newLogger((first as TutorialActivity))
                    val parameters = Bundle()
                    parameters.putString(
                        "fb_registration_method",
                        "RegisterWithOTP"
                    )
                    parameters.putString("fb_currency", CURRENCY_CODE)
                    parameters.putString("_valueToSum", "0")
                    logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
                }

                // Uses the same identification layout as kind 12, with cachedString as the
                // receivedInLogin value.
                val identification = "identification: " + UNIQUE_ID + ", userParams: " + "existing: " + (first as TutorialActivity).getReferInfoAndTracking()
                    .existingParams() + ", " + "receivedInLogin: " + (first as TutorialActivity).cachedString
                // The class name is fixed as "TutorialActivity" rather than read at runtime.
                if (second as Boolean? == true)
                {
                    (first as TutorialActivity).trackCustomEvent(
                        "TutorialActivity",
                        "Signup_via_OTP_verified",
                        "signup_via_otp_verified",
                        "SignUp_OTP_verified",
                        identification
                    )
                } else
                {
                    (first as TutorialActivity).trackCustomEvent(
                        "TutorialActivity",
                        "Login_via_OTP_verified",
                        "login_via_otp_verified",
                        "Login_OTP_verified",
                        identification
                    )
                }
            } catch (e: Exception)
            {
                e.printStackTrace()
            } finally
            {
                // SignUpActivity opens only when the first name is empty and showAfterSignUpForm
                // is true. For example, an empty name with the flag false skips the form.
                if (TextUtils.isEmpty((first as TutorialActivity).userInfo.profile().firstName()) && (first as TutorialActivity).showAfterSignUpForm)
                {
                    (first as TutorialActivity).startActivity(
                        Intent(
                            (first as TutorialActivity), SignUpActivity::class.java
                        )
                    )
                } else
                {
                    // A notificationAction of 0 goes through checkNotificationPermission4. Any
                    // other value opens MainActivity with that value as NOTIFICATION_ACTION and
                    // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
                    // MainActivity in the task.
                    if ((first as TutorialActivity).notificationAction == 0)
                    {
                        (first as TutorialActivity).checkNotificationPermission4()
                    } else
                    {
                        (first as TutorialActivity).startActivity(
                            Intent(
                                (first as TutorialActivity),
                                MainActivity::class.java
                            )
                                .putExtra(
                                    "NOTIFICATION_ACTION",
                                    (first as TutorialActivity).notificationAction
                                )
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    }
                }
                (first as TutorialActivity).dialog.dismissDialog()
                (first as TutorialActivity).finishAffinity()
            }
            Unit
        }

        // Builds a new DefaultPrefsRepository on every call. A null CustomerConfiguration passes a
        // null id through the safe call.
        4 -> DefaultPrefsRepository(first as Context, (input as PaymentSheet.CustomerConfiguration?)?.id, second as CoroutineContext)
        18 ->
        {
            val focusState = input as FocusState
            // This works like kind 15, but with the roles swapped: first is the remembered focus
            // state and second is the controller told about changes.
            if (((first as MutableState<Boolean>).value != focusState.isFocused))
            {
                (second as TextFieldController).h(focusState.isFocused)
            }
            (first as MutableState<Boolean>).value = focusState.isFocused
            Unit
        }

        17 ->
        {
            val controller = first as TextFieldController
            // If l() returns a non-null value, its name reaches the captured function before the
            // text is passed to r. That callback therefore runs before r sees the new text.
            val type = controller.l()
            if (type != null)
            {
                (second as (Any?) -> Any?).invoke(type.name)
            }
            controller.r(input as String)
            Unit
        }

        23 ->
        {
            // A null country clears the selected code and shows second as the error text. A chosen
            // country removes the error and disables it.
            val country = input as Country?
            (first as CountryTextInputLayout).setSelectedCountryCode(country?.code)
            if (country != null)
            {
                (first as CountryTextInputLayout).setError(null)
                (first as CountryTextInputLayout).isErrorEnabled = false
            } else
            {
                (first as CountryTextInputLayout).error = second as String?
                (first as CountryTextInputLayout).isErrorEnabled = true
            }
            Unit
        }

        // Inflates resource m1 without attaching it, using the input only to supply layout params.
        // The cast throws unless the inflated root is a TextView.
        22 -> LayoutInflater.from(first as Context).inflate(
            (second as CountryTextInputLayout).m1,
            input as ViewGroup, false
        ) as TextView

        // Sets d to the NavHostController while the effect is active and resets it to null when
        // the effect is disposed. The onDispose result is returned as the effect's result.
        24 ->
        {
            (first as SignUpViewModel).d = second as NavHostController
            (input as DisposableEffectScope).onDispose {
                (first as SignUpViewModel).d = null
            }
        }

        19 ->
        {
            // Nothing happens while the node has no bounding box or when no Autofill is supplied.
            val focusState = input as FocusState
            val node = first as AutofillNode
            if (node.boundingBox != null)
            {
                val autofill = second as Autofill?
                if (autofill != null)
                {
                    val autofillId = node.id
                    // On gaining focus, the bounds are rounded to whole pixels with Math.round, so
                    // a left of 10.4 becomes 10 and a bottom of 20.5 becomes 21. Both casts to
                    // AndroidAutofill throw for other Autofill types.
                    if (focusState.isFocused)
                    {
                        val androidAutofill = autofill as AndroidAutofill
                        val bounds = node.boundingBox
                            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        androidAutofill.autofillManager.notifyViewEntered(
                            androidAutofill.view,
                            autofillId,
                            android.graphics.Rect(
                                Math.round(bounds.left),
                                Math.round(bounds.top),
                                Math.round(bounds.right),
                                Math.round(bounds.bottom)
                            )
                        )
                    } else
                    {
                        // On losing focus, only the view and the node id are reported, without
                        // bounds.
                        val androidAutofill = autofill as AndroidAutofill
                        androidAutofill.autofillManager.notifyViewExited(androidAutofill.view, autofillId)
                    }
                }
            }
            Unit
        }

        14 ->
        {
            // The passed Int is cast but not used. The index comes from the captured state, and
            // the result of a.g is this kind's return value.
            input as Int
            val index = (second as MutableState<Int>).value
            (first as DropdownFieldController).a.g(index)
        }

        // dagger's Lazy creates the registry on the first get and reuses it afterwards. A non-null
        // g gives the Modern starter; otherwise the Legacy starter is built from the host and the
        // return URL.
        2 -> ((first as Lazy<DefaultPaymentNextActionHandlerRegistry>).get().g?.let {
            PaymentBrowserAuthStarter.Modern(it)
        }) ?: PaymentBrowserAuthStarter.Legacy(
            input as AuthActivityStarterHost, second as DefaultReturnUrl
        )

        13 ->
        {
            input as SemanticsPropertyReceiver
            // Both captured Strings go to the same semantics receiver, first and then second. A
            // non-String in either slot throws at its cast.
            SemanticsPropertiesKt.i(
                input,
                first as String
            )
            SemanticsProperties.c.a(
                input,
                second as String
            )
            Unit
        }

        8 ->
        {
            // Converts the measured height from pixels to Dp with the captured Density and stores
            // it each time layout reports coordinates. For example, 300 px at density 2.0 gives
            // 150 dp.
            val coordinates = input as LayoutCoordinates
            (second as MutableState<Dp>).value =
                with(first as Density) { coordinates.size.height.toDp() }
            Unit
        }

        else ->
        {
            // Every kind without its own case lands here. Unless its values match this branch, it
            // fails at the Result or repository cast.
            val result = input as Result<*>
            val api = first as StripeApiRepository
            // c's a_2 becomes the fourth argument, or null when c is null. api.w supplies the
            // sixth argument, as in kind 27.
            val paymentMethodCode = (second as ConfirmSetupIntentParams).c?.a_2
            val financial = api.w(result)
            api.t(
                PaymentAnalyticsRequestFactory.c(
                    api.h,
                    PaymentAnalyticsEvent.SetupIntentConfirm,
                    null,
                    paymentMethodCode,
                    null,
                    financial,
                    26
                )
            )
            Unit
        }
    }

}
