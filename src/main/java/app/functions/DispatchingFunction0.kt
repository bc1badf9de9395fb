/*
 * Wraps many small app lookups behind one zero-argument function type. Each call switches on kind
 * and casts target to the type that branch needs. It then builds a result such as a currency
 * symbol, a loading dialog, filter options, a device id, a category list, an iterator, a flow's
 * current value or a pager source. Nothing is cached between calls, so every invocation reads
 * preferences again and builds a new object. The two category branches parse the PUJA_CATEGORY
 * preference as JSON and keep only the categories of one PujaTypeEnum type.
 */
package app.functions

import android.provider.Settings
import com.valmedor.util.SharedSteps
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

/**
 * Kind picks the branch, and target must be the type that branch casts to or a ClassCastException
 * follows; any kind not listed expects an AstroMallHistoryViewModel.
 */
class DispatchingFunction0(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            3 -> (target as IndividualPujaAdapter).let {
                return if (AppPref.getIntPref(it.context, "CURRENCY_ID") == 1)
                    "\u20b9"
                else
                    "$"
            }
            // Each call creates a new dialog bound to the activity, so callers must keep the
            // instance they receive.
            4 -> (target as PujaFormActivity).let { LoadingDialog(it) }
            5 -> (target as VipPujaFilterBottomSheet).let {
                val viewModel: AstroRemedyViewModel = it.viewModel
                val filtereList = ArrayList<FilterOptionModel>()
                val pujaCategory = viewModel.sharedPrefUtil.getGenericString("PUJA_CATEGORY")
                // A missing or blank preference skips parsing, and an empty list is returned.
                if (!pujaCategory.isNullOrBlank()) {
                    val categoryModel = SharedSteps.fromJson(PujaCategoryModel::class.java, pujaCategory) as PujaCategoryModel
                    categoryModel.categories.filter {
                        it.catType == PujaTypeEnum.VIP.value
                    }.forEach { category ->
                        val name = category.catId
                        // The CULTURE_CODE preference is read again for each language entry of
                        // each VIP category.
                        val text = category.languages?.find {
                            it.langId == viewModel.sharedPrefUtil.getGenericInt("CULTURE_CODE")
                        }?.text

                        var isVisible= false
                        // An option is marked only when liveData already holds this category's
                        // catId. For example, with liveData "12" and categories "12" and "15",
                        // only the first is true, and a null liveData marks none.
                        if (viewModel.liveData.value != null && viewModel.liveData.value == category.catId) {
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
            // Any exception while reading android_id falls back to a random UUID, so the fallback
            // value changes with every call.
            6 -> (this.target as MajorInfoLogger).let {
                try {
                    Settings.Secure.getString(
                        it.context.contentResolver,
                        "android_id"
                    )
                } catch (unused: Exception) {
                    UUID.randomUUID().toString()
                }
            }
            7 -> (target as SharedPrefUtil).let {
                val listCategories = ArrayList<PujaCategoryModel.Category>()
                val pujaCategory: String? =
                    it.getGenericString("PUJA_CATEGORY")
                if (!pujaCategory.isNullOrBlank()) {
                    val categoryModel: PujaCategoryModel = SharedSteps.fromJson(
                        PujaCategoryModel::class.java,
                        pujaCategory
                    ) as PujaCategoryModel
                    // Only Group-type categories are kept, in their JSON order. A blank preference
                    // yields an empty list.
                    val filterCate = categoryModel.categories.filter {
                        it.catType == PujaTypeEnum.Group.value
                    }
                    filterCate.forEach {
                        listCategories.add(it)
                    }
                }
                listCategories
            }
            // This uses the same currency rule as kind 3, here reading the preference through the
            // RemedyAdapter's context.
            9 -> (target as RemedyAdapter).let {
                return if(AppPref.getIntPref(it.context, "CURRENCY_ID") == 1)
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
            // The result is Unit, and it closes whatever connection the shared reference holds at
            // the time of the call.
            16 -> (target as Ref.ObjectRef<HttpsURLConnection>).element.disconnect()
            // The target is returned unchanged, which lets an existing value be supplied wherever
            // this function type is expected.
            17 -> target
            18 -> (this.target as Array<Any>).iterator()
            19 -> (this.target as Iterable<Any>).iterator()
            // Only the value at the moment of the call is read, and later emissions are not
            // followed.
            20 -> (target as StateFlow<Any>).value
            // This uses the same currency rule again. Kinds not listed, for example 0 or 8, fall
            // through to a new AstroMallPagerSource.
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
