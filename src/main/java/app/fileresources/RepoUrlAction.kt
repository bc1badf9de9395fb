/*
 * Acts on the repo by kind: kind 0 takes a URL string and passes it to c on both d.a and c.a,
 * while any other kind marks a metadata pair IN_PROGRESS; both return Unit.
 */
package app.fileresources

import com.clevertap.android.sdk.inapp.images.repo.DownloadState
import com.clevertap.android.sdk.inapp.images.repo.FileResourcesRepoImpl
import kotlin.Pair

class RepoUrlAction(
    val repo: FileResourcesRepoImpl,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> with(repo) {
            val url = p1 as String
            d.a.c(url)
            c.a.c(url)
            Unit
        }
        else -> with(repo) {
            FileResourcesRepoImpl.c(p1 as Pair<*, *>, DownloadState.IN_PROGRESS)
            Unit
        }
    }
}
