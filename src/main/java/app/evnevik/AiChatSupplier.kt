/*
 * Supplies AI chat settings to AiChatViewModel as a no-argument function, with the selector fixing
 * what invoke returns. The result is an int or long preference, a CtvClientFbModel parsed from a
 * JSON preference, the wizard AI expert id, or a list of integer ranges read from the status
 * model.
 */
package app.evnevik

import com.google.gson.Gson
import com.valmedor.model.firebaseModels.CtvClientFbModel
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.parseRange
import com.valmedor.viewmodel.AiChatViewModel

class AiChatSupplier(val viewModel: AiChatViewModel, val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> viewModel.sharedPrefUtil.getGenericInt("CULTURE_CODE")
        1 -> viewModel.sharedPrefUtil.getGenericLong("WIZARD_AI_THREAD_DELAY")
        // A preference that fails to parse returns null instead of throwing.
        2 -> try {
                Gson().fromJson(
                    viewModel.sharedPrefUtil.getGenericString("WIZARD_AI_BEGINING_MESSAGES_CONFIG"),
                    CtvClientFbModel::class.java
                )
            } catch (e: java.lang.Exception) {
                null
            }

        3 -> UtilsKotlin.getWizardAiExpertId(viewModel.sharedPrefUtil)
        else -> {
                // lrtrng is read as a comma-separated string from the current statusLazy value.
                val strVal = (viewModel.statusLazy.value as CtvClientFbModel?)?.lrtrng
                val defaultRange = Pair(60, 65)
                val numList: MutableList<Pair<Int, Int>> = arrayListOf()
                // An exception stops parsing but keeps the ranges already added, so the list can
                // come back shorter or empty.
                try {
                    // Without a configured value only the default range is used
                    if (strVal == null) {
                        numList.add(defaultRange)
                    } else {
                        // Each comma-separated part goes through parseRange, with (60, 65) as the
                        // fallback.
                        strVal.split(",").forEach {
                            numList.add(
                                parseRange(
                                    it, defaultRange
                                )
                            )
                        }
                    }
                } catch (e: java.lang.Exception){}
                numList
            }
    }

}
