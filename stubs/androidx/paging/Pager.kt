// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common/-runtime; not served by the registries here):
// Pager, PagingConfig and PagingData. A PagingData holds the pages loaded from one PagingSource
// (refresh, then append/prepend as the adapter reads near either end); the adapter that receives it
// starts and shows the loads. Placeholders are not supported.
package androidx.paging

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PagingConfig(
    val pageSize: Int = 20,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = false,
    val initialLoadSize: Int = pageSize * 3
)

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** One PagingData per collection; its pages load once an adapter receives it. */
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData(PageLoader(config, initialKey, pagingSourceFactory)))
    }
}

class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>)

/**
 * Keeps the PagingData (and so its loaded pages) for observers that come back, e.g. after a
 * configuration change: the LiveData already keeps the last PagingData, and its pages stay loaded.
 */
fun <T : Any> androidx.lifecycle.LiveData<PagingData<T>>.cachedIn(
    scope: CoroutineScope
): androidx.lifecycle.LiveData<PagingData<T>> = this

/** Loads and keeps the pages of one PagingSource generation (a refresh starts a new source). */
internal class PageLoader<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val factory: () -> PagingSource<Key, Value>
) {
    interface Listener {
        fun onRefreshed(oldItems: List<Any>)
        fun onInserted(position: Int, count: Int)
        fun onStates(states: CombinedLoadStates)
    }

    private var source: PagingSource<Key, Value>? = null
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    var items: List<Value> = emptyList()
        private set
    var states = CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        private set
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private var lastFailed: (() -> Unit)? = null
    private var anchor: Int? = null
    var listener: Listener? = null

    /** Starts the first load in [scope] (or resumes after a cancelled load). */
    fun start(scope: CoroutineScope) {
        this.scope = scope
        if (job?.isActive == true) return
        if (source == null || states.refresh is LoadState.Loading) refresh()
        else listener?.onStates(states)
    }

    fun refresh() {
        val old = source
        val key = if (old == null || pages.isEmpty()) initialKey
        else old.getRefreshKey(PagingState(ArrayList(pages), anchor, config))
        val newSource = factory()
        source = newSource
        launchLoad({ states = states.copy(refresh = it) }) {
            val result = newSource.load(PagingSource.LoadParams.Refresh(key, config.initialLoadSize))
            if (source !== newSource) return@launchLoad
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    val oldItems: List<Any> = items
                    pages.clear()
                    pages.add(result)
                    items = result.data
                    states = CombinedLoadStates(
                        LoadState.NotLoading(false),
                        LoadState.NotLoading(result.prevKey == null),
                        LoadState.NotLoading(result.nextKey == null)
                    )
                    listener?.onRefreshed(oldItems)
                }
                is PagingSource.LoadResult.Error -> {
                    lastFailed = { refresh() }
                    states = states.copy(refresh = LoadState.Error(result.throwable))
                }
            }
        }
    }

    /** Called when the adapter reads [position]; loads the next/previous page near either end. */
    fun access(position: Int) {
        anchor = position
        if (job?.isActive == true || states.refresh !is LoadState.NotLoading) return
        if (position >= items.size - 1 - config.prefetchDistance && states.append is LoadState.NotLoading) {
            val key = pages.lastOrNull()?.nextKey ?: return
            loadMore(key, append = true)
        } else if (position <= config.prefetchDistance && states.prepend is LoadState.NotLoading) {
            val key = pages.firstOrNull()?.prevKey ?: return
            loadMore(key, append = false)
        }
    }

    private fun loadMore(key: Key, append: Boolean) {
        val src = source ?: return
        val set: (LoadState) -> Unit =
            { states = if (append) states.copy(append = it) else states.copy(prepend = it) }
        launchLoad(set) {
            val params: PagingSource.LoadParams<Key> =
                if (append) PagingSource.LoadParams.Append(key, config.pageSize)
                else PagingSource.LoadParams.Prepend(key, config.pageSize)
            val result = src.load(params)
            if (source !== src) return@launchLoad
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    if (append) {
                        val at = items.size
                        pages.add(result)
                        items = items + result.data
                        set(LoadState.NotLoading(result.nextKey == null))
                        listener?.onInserted(at, result.data.size)
                    } else {
                        pages.add(0, result)
                        items = result.data + items
                        anchor = anchor?.plus(result.data.size)
                        set(LoadState.NotLoading(result.prevKey == null))
                        listener?.onInserted(0, result.data.size)
                    }
                }
                is PagingSource.LoadResult.Error -> {
                    lastFailed = { loadMore(key, append) }
                    set(LoadState.Error(result.throwable))
                }
            }
        }
    }

    fun retry() {
        val again = lastFailed ?: return
        lastFailed = null
        again()
    }

    private fun launchLoad(setState: (LoadState) -> Unit, block: suspend () -> Unit) {
        val s = scope ?: return
        job?.cancel()
        setState(LoadState.Loading)
        listener?.onStates(states)
        job = s.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // the host went away: the load is started again by the next start()/access()
                if (states.append is LoadState.Loading) states = states.copy(append = LoadState.NotLoading(false))
                if (states.prepend is LoadState.Loading) states = states.copy(prepend = LoadState.NotLoading(false))
                throw e
            } catch (e: Exception) {
                setState(LoadState.Error(e))
            }
            if (isActive) listener?.onStates(states)
        }
    }
}
