/*
 * Ends a download for a metadata pair: kind 0 calls the repo companion's a with the pair and a
 * pair of the repo's d and c, then marks the pair SUCCESSFUL, while any other kind marks it
 * FAILED.
 */
package app.fileresources

import com.clevertap.android.sdk.inapp.images.repo.DownloadState
import com.clevertap.android.sdk.inapp.images.repo.FileResourcesRepoImpl
import kotlin.Pair

class DownloadResultHandler(
    val repo: FileResourcesRepoImpl,
    val callback: (Pair<*, *>) -> Unit,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> with(repo) {
            val meta = p1 as Pair<*, *>
            FileResourcesRepoImpl.Companion.a(meta, Pair(d, c))
            FileResourcesRepoImpl.c(meta, DownloadState.SUCCESSFUL)
            // Both branches hand the callback the same pair they received.
            callback(meta)
        }
        else -> with(repo) {
            val meta = p1 as Pair<*, *>
            FileResourcesRepoImpl.c(meta, DownloadState.FAILED)
            callback(meta)
        }
    }
}
