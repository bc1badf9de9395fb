package com.valmedor.util

import android.content.Context
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.response.Language
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * LinkedHashMap keeps insertion order, so the sort-by group always comes before the language group
 * when the keys are iterated.
 */
class FilterUtils(val context: Context) {

    val filterMap = LinkedHashMap<String, ArrayList<FilterOptionModel>>()

    init {
        val sortByList = ArrayList<FilterOptionModel>()
        val sortByStrings = context.resources.getStringArray(R.array.sortBy)
        // Option ids start at 1, so a three-item array gives ids 1, 2 and 3.
        sortByStrings.forEachIndexed { index, name ->
            sortByList.add(FilterOptionModel(index + 1, name, false))

        }
        filterMap[context.resources.getString(R.string.sort_by)] = sortByList

        val languageList = ArrayList<FilterOptionModel>()

        // The list is filled from the database before it is put into the map
        runBlocking {
            val languages = getLanguageListDB()


            for (i in 0 until languages.size) {
                // Entries whose locale text is "none", in any letter case, never become options.
                if (!languages[i].localeTxt.equals("none", true)) {
                    languageList.add(
                        FilterOptionModel(
                            languages[i].id,
                            languages[i].localeTxt,
                            false
                        )
                    )

                }
            }
        }
        filterMap[context.resources.getString(R.string.language)] = languageList
    }

     /**
      * Every stored language, one row per id (the Language table has no culture column); the DAO
      * result must be an ArrayList, or the cast throws ClassCastException.
      */
     suspend fun  getLanguageListDB():ArrayList<Language> {
        return CoroutineScope(Dispatchers.IO).async {
            DatabaseClient.getInstance(context).database.languagesDao()
                .allLanguages
        }.await() as ArrayList<Language>

    }
}
