/*
 * Reads every stored language from the local Room database through the languages DAO,
 * synchronously on the caller's thread.
 */
package com.valmedor.activities

import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.response.Language

internal fun PsyDetailActivity.loadLanguages(): List<Language> {
    val db = DatabaseClient.getInstance(applicationContext).database
    val dao = db.languagesDao()
    return dao.allLanguages
}
