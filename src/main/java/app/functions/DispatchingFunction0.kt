package app.functions

import android.provider.Settings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.customviews.MediaPlayerRecyclerView
import com.clevertap.android.sdk.network.api.CtApi
import com.clevertap.android.sdk.network.api.CtApiWrapper
import com.clevertap.android.sdk.network.http.UrlConnectionHttpClient
import com.valmedor.util.b_2
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.networking.StripeClientUserAgentHeaderFactory
import com.stripe.android.googlepaylauncher.DefaultGooglePayAvailabilityClient
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.ui.core.R
import com.stripe.android.ui.core.cardscan.CardScanActivity
import com.stripe.android.ui.core.databinding.StripeActivityCardScanBinding
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.address.AutocompleteCapableAddressType
import com.stripe.android.uicore.elements.AddressTextFieldController
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetKeyboardHandler
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CardWidgetViewModel
import com.stripe.android.view.PaymentAuthWebViewActivityViewModel
import com.stripe.android.view.PaymentAuthWebViewClient
import com.valmedor.astromall.AstroMallAdapter
import com.valmedor.astromall.AstroMallHistoryViewModel
import com.valmedor.astromall.AstroMallPagerSource
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.PujaCategoryModel
import com.valmedor.puja.IndividualPujaAdapter
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.VipPujaFilterBottomSheet
import com.valmedor.puja.adapters.RemedyAdapter
import com.valmedor.recommendservicebyastro.RecommendedGemsAdapter
import com.valmedor.recommendservicebyastro.RecommendedPujaAdapter
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.MajorInfoLogger
import com.valmedor.viewmodel.AstroRemedyViewModel
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import lambdas.DispatchingFunction1

/**
 * Kind picks the branch, and target must be the type that branch casts to or a ClassCastException
 * follows; any kind outside 0 to 28 expects an AstroMallHistoryViewModel.
 */
class DispatchingFunction0(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> (this.target as MediaPlayerRecyclerView).let {
                it.t1.b()
                it.t1.d()
            }
            1 -> (this.target as CardScanActivity).let {
                val view = it.layoutInflater.inflate(R.layout.stripe_activity_card_scan, null, false)
                val fragmentContainer = R.id.fragment_container
                // The root is inflated without a parent, and a layout lacking fragment_container
                // fails here with the missing resource's name rather than later.
                if (ViewBindings.findChildViewById<FragmentContainerView>(view, fragmentContainer) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".concat(view.resources.getResourceName(fragmentContainer))
                    )
                }
                StripeActivityCardScanBinding(view as ConstraintLayout)
            }
            2 -> return (this.target as DefaultCardNumberController).k
            3 -> (target as IndividualPujaAdapter).let {
                // A stored CURRENCY_ID of exactly 1 shows the rupee sign; any other value,
                // including an unset one, shows a dollar sign.
                return if (AppPref.getIntPref(it.context, "CURRENCY_ID") == 1)
                    "\u20b9"
                else
                    "$"
            }
            4 -> (target as PujaFormActivity).let { LoadingDialog(it) }
            5 -> (target as VipPujaFilterBottomSheet).let {
                val viewModel: AstroRemedyViewModel = it.getViewModel()
                val filtereList = ArrayList<FilterOptionModel>()
                val pujaCategory = viewModel.getSharedPrefUtil().getGenericString("PUJA_CATEGORY")
                // A missing or blank PUJA_CATEGORY gives an empty list, and a stored model must
                // have non-null categories.
                if (!pujaCategory.isNullOrBlank()) {
                    val categoryModel = b_2.i(PujaCategoryModel::class.java, pujaCategory) as PujaCategoryModel
                    categoryModel.getCategories()!!.filter {
                        it.catType == PujaTypeEnum.VIP.value
                    }.forEach { category ->
                        val name = category.catId
                        // With no translation for the current language, text is null and the label
                        // becomes the string "null".
                        val text = category.languages?.find {
                            it.langId == viewModel.currentLanguageId.getValue()
                        }?.text

                        var isVisible= false
                        // Only the category matching the current selection is marked; a null
                        // selection marks none.
                        if (viewModel.selectedCategoryName.d() != null && viewModel.selectedCategoryName.d() == category.catId) {
                            isVisible=true
                        }
                        filtereList.add(
                            FilterOptionModel(
                                name, text.toString(), isVisible
                            )
                        )
                    }
                }
                filtereList
            }
            6 -> (this.target as MajorInfoLogger).let {
                try {
                    Settings.Secure.getString(
                        it.context.contentResolver,
                        "android_id"
                    )
                } catch (unused: Exception) {
                    // If reading the id throws, a random UUID is used instead, so it differs on
                    // each call.
                    UUID.randomUUID().toString()
                }
            }
            7 -> (target as SharedPrefUtil).let {
                val listCategories = ArrayList<PujaCategoryModel.Category>()
                val pujaCategory: String? =
                    it.getGenericString("PUJA_CATEGORY")
                if (!pujaCategory.isNullOrBlank()) {
                    val categoryModel: PujaCategoryModel = b_2.i(
                        PujaCategoryModel::class.java,
                        pujaCategory
                    ) as PujaCategoryModel
                    // Only categories of the Group type are kept, in their stored order.
                    val filterCate = categoryModel.getCategories()!!.filter {
                        it.catType == PujaTypeEnum.Group.value
                    }
                    filterCate.forEach {
                        listCategories.add(it)
                    }
                }
                listCategories
            }
            8 -> (target as DefaultGooglePayRepository).let {
                DefaultGooglePayAvailabilityClient(it.f.a(it.b))
            }
            9 -> (target as RemedyAdapter).let {
                return if(AppPref.getIntPref(it.fragment, "CURRENCY_ID") == 1)
                     "\u20b9"
                else
                     "$"
            }
            10 -> (target as RecommendedGemsAdapter).let {
                return if(AppPref.getIntPref(it.context, "CURRENCY_ID") == 1) {
                     "\u20b9"
                }else{
                     "$"
                }
            }
            11 -> (target as RecommendedPujaAdapter).let {
                return if(AppPref.getIntPref(it.context, "CURRENCY_ID") == 1){
                    "\u20B9"
                }else{
                    "$"
                }
            }
            12 -> {
                (target as AutocompleteCapableAddressType).e().invoke()
                Unit
            }
            13 -> {
                (target as AddressTextFieldController).b?.invoke()
                Unit
            }
            14 -> (target as StripeBottomSheetKeyboardHandler).let {
                // The cast fails if the held value isn't a Boolean.
                it.b.getValue()
            } as Boolean
            15 -> (target as CtApiWrapper).let {
                val context = it.a
                val config = it.b
                val deviceInfo = it.c
                val httpClient = UrlConnectionHttpClient(config.Y, config.logger, config.accountId)
                CtApi(
                    httpClient,
                    StorageHelper.h(context, config, "comms_dmn", null),
                    StorageHelper.h(context, config, "comms_dmn_spiky", null),
                    config.b,
                    config.d,
                    config.e,
                    config.f,
                    config.accountId,
                    config.accountToken,
                    deviceInfo.x().toString(),
                    config.logger,
                    config.accountId
                )
            }
            16 -> (target as Ref.ObjectRef<HttpsURLConnection>).element.disconnect()
            // Returns the target unchanged.
            17 -> target
            // Each call returns a fresh iterator starting at the first element.
            18 -> (this.target as Array<Any>).iterator()
            19 -> (this.target as Iterable<Any>).iterator()
            // Reads the current value once; later updates aren't observed.
            20 -> (target as StateFlow<Any>).value
            21 -> {
                (target as BecsDebitWidget).viewBinding.c.requestFocus()
                Unit
            }
            22 -> (target as CardNumberEditText).o0
            23 -> PaymentConfiguration.getInstance((target as CardWidgetViewModel.Factory).a_2).publishableKey
            24 -> {
                (target as PaymentAuthWebViewClient).g = true
                Unit
            }
            25 -> (target as PaymentAuthWebViewActivityViewModel).let { viewModel ->
                val extraHeaders = buildMap {
                    val str = viewModel.a_2.v
                    if (str != null) {
                        // The Referer header is added only when a value exists.
                        put("Referer", str)
                    }
                }
                // On a duplicate key the extra headers win, since the right-hand map's values
                // replace the left's.
                StripeClientUserAgentHeaderFactory().a() + extraHeaders
            }
            26 -> (target as PolymorphicSerializer<Any>).let {
                // The descriptor's elements come from DispatchingFunction1 with kind 25, and
                // withContext ties the result to the serializer's base class.
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN,
                    builder = DispatchingFunction1(it, 25)
                ).withContext(it.baseClass)
            }
            27 -> (target as SerialDescriptorImpl).let {
                it.hashCodeImpl(it.k_3)
            }
            28 -> (target as AstroMallAdapter).let {
                return if (AppPref.getIntPref(it.context,"CURRENCY_ID")==1)
                    "\u20B9"
                else
                    "$"
            }
            else -> AstroMallPagerSource((target as AstroMallHistoryViewModel).apiService)
        }
    }
}
