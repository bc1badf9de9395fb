/*
 * Writes five config fields plus the deferred flag through the local Room config DAO. Both
 * branches pass the same values in the same order. ucr is asserted non-null, so a null ucr throws
 * NullPointerException before anything is written.
 */
package com.valmedor.fragments

import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.response.Config

// Updates the stored config row if there is one, else inserts it
suspend fun PsychicFragment.saveConfigValueDeferred(config: Config, isDeferred: Boolean) =
    if (DatabaseClient.getInstance(context).database.configDao().hasConfig()) {
        DatabaseClient.getInstance(context).database.configDao().updateCalConfig(
            config.uc,
            config.ucr!!,
            config.eipx,
            config.espx,
            config.cusybl,
            isDeferred
        )
    } else {
        DatabaseClient.getInstance(context).database.configDao().insertCalConfig(
            config.uc,
            config.ucr!!,
            config.eipx,
            config.espx,
            config.cusybl,
            isDeferred
        )
    }
