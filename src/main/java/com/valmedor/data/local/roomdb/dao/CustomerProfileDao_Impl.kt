/*
 * Implements CustomerProfileDao over Room. Each suspend method builds its SQL, wraps it in the
 * matching Callable from this package and passes that to CoroutinesRoom.execute, which runs it
 * against the shared database. The insert path goes through the insertion adapter within a
 * transaction. Each read acquires a pooled RoomSQLiteQuery with zero bind arguments, and the
 * callable that receives the query closes its cursor and releases it.
 */
package com.valmedor.data.local.roomdb.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.AppDatabase_Impl
import com.valmedor.model.request.CustomerPreference

class CustomerProfileDao_Impl( database: AppDatabase_Impl) : CustomerProfileDao {
    @JvmField
    val database: AppDatabase_Impl = database

    /**
     * Built once per DAO and reused by InsertPreferencesCallable for every batch.
     */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<CustomerPreference> =
            CustomerPreferenceInsertionAdapter(database)

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement =
            DeleteAllPreferencesStatement(database)

    /**
     * true marks the call as transactional, and the callable also begins and ends its own
     * transaction around the batch insert.
     */
    override suspend fun insertPreferences(preferences: List<CustomerPreference>) {
        return CoroutinesRoom.execute(database, true, InsertPreferencesCallable(this, preferences))
    }

    override suspend fun getAllPreferences(): List<CustomerPreference> {
        // GROUP BY merges rows that agree on every listed column into one result row. Unlisted
        // columns such as mobile, loggedInUserId and prefId take their values from one row of each
        // group, as SQLite does for bare columns. Groups come back in descending prefId order.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CustomerPreference GROUP BY firstName,aliasCulture, ConcernId, isDntKnowTOB, isDntKnowTOBP, dob, prefrenceEmail, firstName, genderId, isChkdPartner, lastName, maritalStatus, dobPartner, firstNamePartner, genderIdPartner, lastNamePartner, pob, pobPartner, pobgeoId, tobPartner, tob ORDER BY prefId DESC", 0)
        // The signal lets a cancelled coroutine stop the running query.
        val cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
        return CoroutinesRoom.execute(database, false, cancellationSignal, GetAllPreferencesCallable(this, query))
    }

    override suspend fun getAllPreferencesWithMobile(): List<CustomerPreference> {
        // Same grouping as getAllPreferences plus mobCCode and mobile, so rows that differ only in
        // those two columns stay separate.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CustomerPreference GROUP BY firstName,aliasCulture, ConcernId, isDntKnowTOB, isDntKnowTOBP, dob, prefrenceEmail, firstName, genderId, isChkdPartner, lastName, mobCCode, mobile, maritalStatus, dobPartner, firstNamePartner, genderIdPartner, lastNamePartner, pob, pobPartner, pobgeoId, tobPartner, tob ORDER BY prefId DESC", 0)
        val cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                GetAllPreferencesWithMobileCallable(this, query))
    }

    override suspend fun getPreferenceCount(): Int {
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CustomerPreference", 0)
        val cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
        return CoroutinesRoom.execute(database, false, cancellationSignal, PreferenceCountCallable(this, query))
    }

    override suspend fun getLatestDob(): Long? {
        // Takes dob from the row with the highest prefId. LatestDobCallable returns null when the
        // table is empty.
        val query: RoomSQLiteQuery =
                RoomSQLiteQuery.acquire("SELECT dob FROM CustomerPreference ORDER BY prefId DESC LIMIT 1", 0)
        val cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()!!
        return CoroutinesRoom.execute(database, false, cancellationSignal, LatestDobCallable(this, query))
    }
}
