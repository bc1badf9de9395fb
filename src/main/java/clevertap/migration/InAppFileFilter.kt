/*
 * Accepts only names containing "inApp" that end with repository.b.a followed by ".xml", so it can
 * filter a directory listing.
 */
package clevertap.migration

import com.clevertap.android.sdk.cryption.DataMigrationRepository
import java.io.File
import java.io.FilenameFilter

class InAppFileFilter(val repository: DataMigrationRepository) :
    FilenameFilter {

    override fun accept(dir: File, filename: String): Boolean {
        return filename.contains("inApp") && filename.endsWith(repository.b.a + ".xml")
    }

}
