package com.valmedor.activities

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The sort and filter sheet of the expert lists. Its option adapters (adapter/FilterMainAdapter,
 * adapter/FilterOptionAdapter) keep a reference to it; the selected options live in the adapters'
 * shared state, which PsychicFragment reads and resets.
 */
open class FilterBottomSheet : BottomSheetDialogFragment() {

    /** The filter group (sort, language) whose options are shown. */
    var selectedGroupPosition = 0

    /** A tap on an unselected group row: that group becomes the one shown. */
    open fun notifyDataWithPosition(position: Int, holder: RecyclerView.ViewHolder) {
        selectedGroupPosition = position
    }

    /**
     * An option row was checked (CheckedChangeDispatcher). The choice itself is kept in
     * FilterOptionAdapter.selectedPosition and the option's isChecked, so the sheet keeps nothing more.
     */
    open fun onOptionSelected(position: Int, optionId: Int, isChecked: Boolean) {
    }
}
