package com.valmedor.activities

import com.valmedor.data.local.roomdb.DatabaseClient

// Looks up a language string for two IDs in the local database
suspend fun PsyDetailActivity.localeTextLookup(languageId: Int, otherLanguageId: Int): String {
    val database = DatabaseClient.getInstance(applicationContext).database
    val languagesDao = database.languagesDao()
    // Both IDs reach the DAO in the order received, and its string is returned without checks.
    return languagesDao.getLocaleTxt(languageId, otherLanguageId)
}
