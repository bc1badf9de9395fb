/*
 * Downloads email budget records and inserts each into the local database. When the cached
 * MASTERCONFIGUPDATES preference parses, its emailBudgets count is written to the database and the
 * SYNC_REQUIRED_EMAIL_BUDGET flag is cleared. The downloaded list is posted even when it is null.
 */
package com.valmedor.rest.viewModel

import com.google.gson.Gson
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.response.MasterConfigUpdates
import com.valmedor.tracking.SharedPrefUtil

suspend fun syncEmailBudgets(viewModel: ApiViewModel) {
    val data = viewModel.apiCalls.getEmailBudgetData()

    if (data != null) {
        for (datum in data!!) {
            DatabaseClient.getInstance(viewModel.context)
                .database.emailBudgetDao()
                .insert(datum)
        }

        val spUtil = SharedPrefUtil(viewModel.context)
        // If the preference is absent or parses to null, the count is not copied and the sync flag
        // keeps its value.
        if (Gson().fromJson(spUtil.getGenericString("MASTERCONFIGUPDATES"), MasterConfigUpdates::class.java) != null) {
            val masterConfigUpdates = Gson().fromJson(spUtil.getGenericString("MASTERCONFIGUPDATES"), MasterConfigUpdates::class.java) as MasterConfigUpdates

            val dbClient = DatabaseClient.getInstance(viewModel.context)
            val dbInstance = dbClient.database

            // Updates the stored master config when hasMasterConfig reports one and inserts
            // otherwise; a null emailBudgets is stored as 0.
            if (dbInstance.masterConfigUpdatesDao().hasMasterConfig()) {
                dbClient.database.masterConfigUpdatesDao().updateEmailBudgets(masterConfigUpdates.emailBudgets ?: 0)
            } else {
                dbClient.database.masterConfigUpdatesDao().insert(masterConfigUpdates.emailBudgets ?: 0)
            }

            SharedPrefUtil(viewModel.context).saveGenericBoolean("SYNC_REQUIRED_EMAIL_BUDGET", false)
        }
    }

    viewModel.emailBudgetsLiveData.postValue(data)
}
