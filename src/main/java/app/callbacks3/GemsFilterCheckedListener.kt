/*
 * Handles a filter row in a bottom sheet becoming checked. It moves the single selection, kept in
 * the static `selectedPosition` shared by all rows, to this row and marks only the checked item as
 * selected within the active parent filter. It then shows that parent's sub-items in the sheet's
 * list, refreshes the list, and writes the items back into the parent. Unchecking does nothing.
 */
package app.callbacks3

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.gemsservice.GemsFilterBottomSheet
import com.valmedor.gemsservice.adapter.GemsFilterSubAdapter
import com.valmedor.model.response.GemsFilterParentModel
import com.valmedor.util.UtilsKotlin

class GemsFilterCheckedListener(
    val adapter: GemsFilterSubAdapter,
    val holder: GemsFilterSubAdapter.ViewHolder,
    position: Int,
    val item: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // -1 means nothing is selected yet. Otherwise the previously selected item is cleared
            // by its index into `adapter.items`.
            if (GemsFilterSubAdapter.selectedPosition > -1)
                UtilsKotlin.setFilterSelected(
                    item = adapter.items[GemsFilterSubAdapter.selectedPosition],
                    isSelected = false
                )
            // The position is read when the event fires, so it reflects the row's current place in
            // the adapter.
            GemsFilterSubAdapter.selectedPosition = holder.absoluteAdapterPosition
            val bottomSheet: GemsFilterBottomSheet = adapter.bottomSheet
            val parentFilters = bottomSheet.parentFilters
            // Parent filter whose title matches the active one
            val model: GemsFilterParentModel? = parentFilters.firstOrNull {
                it.title.equals(bottomSheet.selectedTitle, ignoreCase = true)
            }
            // `indexOf(null)` gives -1 when no title matched. The index is only used below when a
            // model was found.
            val index = parentFilters.indexOf(model)
            val subItems = model?.subItems
            if (subItems != null) {
                for (subItem in subItems) {
                    // Items are compared with `equals`. The checked item is selected and every
                    // other sub-item is deselected.
                    if (subItem == item) {
                        UtilsKotlin.setFilterSelected(item = subItem, isSelected = true)
                        continue
                    }
                    UtilsKotlin.setFilterSelected(item = subItem, isSelected = false)
                }
            }
            val subItemList = bottomSheet.subItemList
            if (subItems != null) {
                // The displayed list is replaced and fully redrawn only when the parent has
                // sub-items. Otherwise it keeps its old contents.
                subItemList.clear()
                subItemList.addAll(subItems)
                val subAdapter: RecyclerView.Adapter<*>? = bottomSheet.subAdapter
                subAdapter?.notifyDataSetChanged()
            }
            if (model != null) {
                // Refills the parent's sub-items from the displayed list, then stores the model
                // back at the index where it was found.
                model.subItems.clear()
                model.subItems.addAll(subItemList as ArrayList<Nothing>)
                parentFilters[index] = model
            }
        }
    }
}
