// Stand-in for AndroidX Paging 3 (androidx.paging:paging-common; not served by the registries here):
// the source of pages the app subclasses (load by key, refresh key from the loaded state).
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** Key to reload from after [state] was loaded, or null to start from the Pager's initial key. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    /** Loads one page for [params]; errors are returned as [LoadResult.Error]. */
    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)
        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
        class Prepend<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()
    }
}

/** The pages loaded so far and the last position the adapter read ([anchorPosition]). */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig
) {
    /** The page holding [anchorPosition], or the nearest loaded page. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var start = 0
        for (page in pages) {
            if (anchorPosition < start + page.data.size) return page
            start += page.data.size
        }
        return pages.lastOrNull { it.data.isNotEmpty() }
    }
}
