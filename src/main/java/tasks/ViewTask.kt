package tasks

import androidx.recyclerview.widget.RecyclerView

/**
 * Deferred view action posted by the glue click handlers; [mode] selects the action on [target].
 * Mode 12 (posted by app.click.ClickHandler after the chat list is refreshed) scrolls a
 * RecyclerView to its last item again, once the refreshed rows have been laid out.
 */
class ViewTask(private val target: Any, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            12 -> {
                val recyclerView = target as RecyclerView
                val count = recyclerView.adapter?.itemCount ?: 0
                // An empty list has no last index, so nothing is scrolled.
                if (count > 0) recyclerView.scrollToPosition(count - 1)
            }
            else -> throw IllegalArgumentException("ViewTask: unknown mode $mode")
        }
    }
}
