/*
 * Reacts to category spinner choices and to the category load result for
 * AskQuestionOptimizedActivity. A choice stores the category id and runs the activity's
 * create-time action again in its lifecycle scope. A loaded list fills the spinner. When the list
 * is empty or its first name is null and the network is up, a wait dialog is shown and categories
 * are fetched through the API view model.
 */
package com.valmedor.activities

import com.jaredrummler.materialspinner.MaterialSpinner
import com.valmedor.data.local.roomdb.entity.CategoryEntity
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CategorySpinnerListener(val activity : AskQuestionOptimizedActivity) : MaterialSpinner.OnItemSelectedListener<String>, AsyncCompleteListener {

    override fun onItemSelected(view: MaterialSpinner?, position: Int, id: Long, item: String?) {

        // The id comes from the spinner's own selected index into categoryViewModel, not from the
        // position argument.
        activity.selectedCategoryId = activity.categoryViewModel[activity.binding.categorySpinner.getSelectedIndex()].id

        activity.lifecycleScope.launch { AskQuestionOptimizedActivity.askQuestionOnCreateAction(activity) }
    }

    override fun onAsyncComplete(categories: Any?) {

        val list = categories as List<CategoryEntity>

        if (list.size > 0 && list[0].name != null) {
            val categoryViewModels = Utils.convertCategoryEntityToCategoryViewModel(list)
            activity.setCategories(categoryViewModels)
        } else {
            if (isNetworkAvailable(activity)) {
                activity.dialog.setMessage("${activity.getString(R.string.please_wait)}")
                activity.dialog.show()
                activity.apiViewModel.getCategories()
                // The mode 2 observer handles the API result; each pass through this branch adds
                // another observer to categoriesResult.
                activity.apiViewModel.categoriesResult.observe(activity, AskQuestionOptimizedObserver(activity, 2))
            }
        }
    }
}
