// Stand-in for AndroidX Paging 3 (androidx.paging:paging-runtime; not served by the registries here):
// a RecyclerView adapter that shows the items of the PagingData it is given, starts its loads in the
// given lifecycle's scope, loads further pages as rows near the ends are bound, and reports load states.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val itemCallback = diffCallback

    private var loader: PageLoader<*, T>? = null
    private val states = MutableStateFlow<CombinedLoadStates?>(null)

    /** Load states of the current PagingData; nothing is emitted before one is submitted. */
    val loadStateFlow: Flow<CombinedLoadStates> = states.filterNotNull()

    private val pageListener = object : PageLoader.Listener {
        override fun onRefreshed(oldItems: List<Any>) {
            @Suppress("UNCHECKED_CAST")
            val old = oldItems as List<T>
            val new = loader?.items ?: emptyList()
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(o: Int, n: Int) = itemCallback.areItemsTheSame(old[o], new[n])
                override fun areContentsTheSame(o: Int, n: Int) = itemCallback.areContentsTheSame(old[o], new[n])
            }).dispatchUpdatesTo(this@PagingDataAdapter)
        }

        override fun onInserted(position: Int, count: Int) {
            if (count > 0) notifyItemRangeInserted(position, count)
        }

        override fun onStates(states: CombinedLoadStates) {
            this@PagingDataAdapter.states.value = states
        }
    }

    /** Shows [pagingData] and runs its loads while [lifecycle] lives. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        val next = pagingData.loader
        if (next !== loader) {
            loader?.listener = null
            loader = next
            next.listener = pageListener
            notifyDataSetChanged()
        }
        next.start(lifecycle.coroutineScope)
    }

    /** The item at [position] (null if out of range); reading near an end loads the next page. */
    protected fun getItem(position: Int): T? {
        val l = loader ?: return null
        val item = l.items.getOrNull(position)
        if (position >= 0) l.access(position)
        return item
    }

    /** Reloads from a new PagingSource, keyed by its getRefreshKey. */
    fun refresh() {
        loader?.refresh()
    }

    /** Repeats the last failed load. */
    fun retry() {
        loader?.retry()
    }

    override fun getItemCount(): Int = loader?.items?.size ?: 0
}
