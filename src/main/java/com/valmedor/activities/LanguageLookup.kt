package com.valmedor.activities

import com.valmedor.data.local.roomdb.DatabaseClient

// Looks up a language string by ID in the local database
suspend fun PsyDetailActivity.languageLookup(languageId: Int): String {
    // Suspending, so it must be called from a coroutine; the DAO result is returned unchanged.
    val database = DatabaseClient.getInstance(applicationContext).database
    val languagesDao = database.languagesDao()
    return languagesDao.getLangById(languageId)
}
