/*
 * Reacts to focus changes of the field at position index by passing a value to u on a shared int
 * state.
 */
package ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.focus.FocusState

class FocusStateHandler(
    val index: Int,
    val keepFocus: Boolean,
    val focusedIndex: MutableIntState,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val state = p1 as FocusState
        when {
            state.isFocused -> (focusedIndex as SnapshotMutableIntStateImpl).u(index)
            // Losing focus passes -1 only when keepFocus is true; for example, with index 2 and
            // keepFocus false, losing focus calls nothing.
            !state.isFocused && keepFocus -> (focusedIndex as SnapshotMutableIntStateImpl).u(-1)
        }
    }
}
