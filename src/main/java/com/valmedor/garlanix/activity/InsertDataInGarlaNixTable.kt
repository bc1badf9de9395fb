/*
 * Inserts one GarlaNixEntity through the garlaNix DAO, on whichever thread calls it; the DAO
 * decides how conflicts are handled.
 */
package com.valmedor.garlanix.activity

import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.entity.GarlaNixEntity

internal fun insertDataInGarlaNixTable(
    activity: GarlaNixActivity,
    garlaNixEntity: GarlaNixEntity
) {
    DatabaseClient
        .getInstance(activity)
        .database
        .garlaNixDao()
        .insertGarlaNix(garlaNixEntity)
}
