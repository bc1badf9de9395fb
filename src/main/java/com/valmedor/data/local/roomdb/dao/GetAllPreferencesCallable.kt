/*
 * Runs the grouped SELECT built by getAllPreferences and turns each cursor row into a
 * CustomerPreference. Column positions are looked up by name once. Each row is then read field by
 * field, with NULL checks on nullable columns and integer-to-Boolean conversion for the flag
 * columns. The values go to the CustomerPreference constructor in the same order that
 * CustomerPreferenceInsertionAdapter binds them. CoroutinesRoom.execute invokes call, and its
 * finally block closes the cursor and releases the pooled query, so queryWrapper is spent after
 * one call.
 */
package com.valmedor.data.local.roomdb.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.model.request.CustomerPreference
import java.util.concurrent.Callable

/**
 * dao supplies the database that the query runs against.
 */
internal class GetAllPreferencesCallable(
    val `dao`: CustomerProfileDao_Impl,
    val queryWrapper: RoomSQLiteQuery,
) : Callable<List<CustomerPreference>> {
    override fun call(): List<CustomerPreference> {
        // The false argument tells DBUtil not to copy the cursor into memory first, so rows are
        // read directly from the returned cursor.
        val _cursQueryResult: Cursor = DBUtil.query(`dao`.database, queryWrapper, false)
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the named column is absent,
            // so a renamed column fails here before any row is read. SELECT * returns all table
            // columns despite the grouping.
            val _cursLoggedInUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "loggedInUserId")
            val _cursOperationType: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "operationType")
            val _cursPsychicId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "psychicId")
            val _cursFirstName: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "firstName")
            val _cursLastName: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "lastName")
            val _cursGenderId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "genderId")
            val _cursDob: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "dob")
            val _cursTob: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "tob")
            val _cursPob: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "pob")
            val _cursMaritalStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "maritalStatus")
            val _cursMobCCode: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "mobCCode")
            val _cursMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "mobile")
            val _cursPrefrenceEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "prefrenceEmail")
            val _cursFirstNamePartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "firstNamePartner")
            val _cursLastNamePartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "lastNamePartner")
            val _cursGenderIdPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "genderIdPartner")
            val _cursDobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "dobPartner")
            val _cursTobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "tobPartner")
            val _cursPobPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "pobPartner")
            val _cursPobgeoId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "pobgeoId")
            val _cursPobpartnergeoId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "pobpartnergeoId")
            val _cursIsChkdPartner: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "isChkdPartner")
            val _cursAliasCulture: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "aliasCulture")
            val _cursConcernId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "ConcernId")
            val _cursConcernName: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "ConcernName")
            val _cursIsDntKnowTOB: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "isDntKnowTOB")
            val _cursIsDntKnowTOBP: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "isDntKnowTOBP")
            val _cursPrefId: Int = CursorUtil.getColumnIndexOrThrow(_cursQueryResult, "prefId")
            // Capacity is the cursor's row count, which is the number of groups, so the list does
            // not grow during the loop.
            val _result: MutableList<CustomerPreference> = ArrayList<CustomerPreference>(_cursQueryResult.getCount())
            // The cursor starts before its first row. On an empty table the loop body never runs
            // and an empty list is returned.
            while (_cursQueryResult.moveToNext()) {
                val _item: CustomerPreference
                val _tmpLoggedInUserId: Int
                // Non-null integer columns are read directly with getInt, with no isNull check.
                _tmpLoggedInUserId = _cursQueryResult.getInt(_cursLoggedInUserId)
                val _tmpOperationType: Int
                _tmpOperationType = _cursQueryResult.getInt(_cursOperationType)
                val _tmpPsychicId: Int
                _tmpPsychicId = _cursQueryResult.getInt(_cursPsychicId)
                // Nullable text columns are tested with isNull first, so a stored NULL becomes
                // Kotlin null rather than going through getString.
                val _tmpFirstName: String?
                if (_cursQueryResult.isNull(_cursFirstName)) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = _cursQueryResult.getString(_cursFirstName)
                }
                val _tmpLastName: String?
                if (_cursQueryResult.isNull(_cursLastName)) {
                    _tmpLastName = null
                } else {
                    _tmpLastName = _cursQueryResult.getString(_cursLastName)
                }
                val _tmpGenderId: Int
                _tmpGenderId = _cursQueryResult.getInt(_cursGenderId)
                val _tmpDob: Long
                // dob is read as a 64-bit Long, matching how bindLong stored it.
                _tmpDob = _cursQueryResult.getLong(_cursDob)
                val _tmpTob: String?
                if (_cursQueryResult.isNull(_cursTob)) {
                    _tmpTob = null
                } else {
                    _tmpTob = _cursQueryResult.getString(_cursTob)
                }
                val _tmpPob: String?
                if (_cursQueryResult.isNull(_cursPob)) {
                    _tmpPob = null
                } else {
                    _tmpPob = _cursQueryResult.getString(_cursPob)
                }
                val _tmpMaritalStatus: Int
                _tmpMaritalStatus = _cursQueryResult.getInt(_cursMaritalStatus)
                // mobCCode and mobile come from whichever row SQLite picked for the group, because
                // this query does not group on them.
                val _tmpMobCCode: String?
                if (_cursQueryResult.isNull(_cursMobCCode)) {
                    _tmpMobCCode = null
                } else {
                    _tmpMobCCode = _cursQueryResult.getString(_cursMobCCode)
                }
                val _tmpMobile: String?
                if (_cursQueryResult.isNull(_cursMobile)) {
                    _tmpMobile = null
                } else {
                    _tmpMobile = _cursQueryResult.getString(_cursMobile)
                }
                val _tmpPrefrenceEmail: String?
                if (_cursQueryResult.isNull(_cursPrefrenceEmail)) {
                    _tmpPrefrenceEmail = null
                } else {
                    _tmpPrefrenceEmail = _cursQueryResult.getString(_cursPrefrenceEmail)
                }
                val _tmpFirstNamePartner: String?
                if (_cursQueryResult.isNull(_cursFirstNamePartner)) {
                    _tmpFirstNamePartner = null
                } else {
                    _tmpFirstNamePartner = _cursQueryResult.getString(_cursFirstNamePartner)
                }
                val _tmpLastNamePartner: String?
                if (_cursQueryResult.isNull(_cursLastNamePartner)) {
                    _tmpLastNamePartner = null
                } else {
                    _tmpLastNamePartner = _cursQueryResult.getString(_cursLastNamePartner)
                }
                val _tmpGenderIdPartner: Int
                _tmpGenderIdPartner = _cursQueryResult.getInt(_cursGenderIdPartner)
                val _tmpDobPartner: Long
                _tmpDobPartner = _cursQueryResult.getLong(_cursDobPartner)
                val _tmpTobPartner: String?
                if (_cursQueryResult.isNull(_cursTobPartner)) {
                    _tmpTobPartner = null
                } else {
                    _tmpTobPartner = _cursQueryResult.getString(_cursTobPartner)
                }
                val _tmpPobPartner: String?
                if (_cursQueryResult.isNull(_cursPobPartner)) {
                    _tmpPobPartner = null
                } else {
                    _tmpPobPartner = _cursQueryResult.getString(_cursPobPartner)
                }
                val _tmpPobgeoId: Int
                _tmpPobgeoId = _cursQueryResult.getInt(_cursPobgeoId)
                val _tmpPobpartnergeoId: Int
                _tmpPobpartnergeoId = _cursQueryResult.getInt(_cursPobpartnergeoId)
                // isChkdPartner is the only nullable flag. NULL gives null, 0 gives false, and any
                // other integer gives true; for example, both 1 and 2 yield true.
                val _tmpIsChkdPartner: Boolean?
                val _tmp: Int?
                if (_cursQueryResult.isNull(_cursIsChkdPartner)) {
                    _tmp = null
                } else {
                    _tmp = _cursQueryResult.getInt(_cursIsChkdPartner)
                }
                _tmpIsChkdPartner = _tmp?.let { it -> it != 0 }
                val _tmpAliasCulture: Int
                _tmpAliasCulture = _cursQueryResult.getInt(_cursAliasCulture)
                // ConcernId keeps a stored NULL as null instead of defaulting it to 0.
                val _tmpConcernId: Int?
                if (_cursQueryResult.isNull(_cursConcernId)) {
                    _tmpConcernId = null
                } else {
                    _tmpConcernId = _cursQueryResult.getInt(_cursConcernId)
                }
                val _tmpConcernName: String?
                if (_cursQueryResult.isNull(_cursConcernName)) {
                    _tmpConcernName = null
                } else {
                    _tmpConcernName = _cursQueryResult.getString(_cursConcernName)
                }
                // isDntKnowTOB and isDntKnowTOBP are non-null, so a stored 1 reads back as true
                // and 0 as false.
                val _tmpIsDntKnowTOB: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursQueryResult.getInt(_cursIsDntKnowTOB)
                _tmpIsDntKnowTOB = _tmp_1 != 0
                val _tmpIsDntKnowTOBP: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursQueryResult.getInt(_cursIsDntKnowTOBP)
                _tmpIsDntKnowTOBP = _tmp_2 != 0
                // prefId is also the sort key of the query. It is nullable here, so a NULL column
                // yields a null prefId.
                val _tmpPrefId: Int?
                if (_cursQueryResult.isNull(_cursPrefId)) {
                    _tmpPrefId = null
                } else {
                    _tmpPrefId = _cursQueryResult.getInt(_cursPrefId)
                }
                // Arguments are positional and must follow the CustomerPreference constructor
                // order. A new column has to be added here, in the adapter's bind and in the index
                // lookups above.
                _item =
                        CustomerPreference(_tmpLoggedInUserId,_tmpOperationType,_tmpPsychicId,_tmpFirstName,_tmpLastName,_tmpGenderId,_tmpDob,_tmpTob,_tmpPob,_tmpMaritalStatus,_tmpMobCCode,_tmpMobile,_tmpPrefrenceEmail,_tmpFirstNamePartner,_tmpLastNamePartner,_tmpGenderIdPartner,_tmpDobPartner,_tmpTobPartner,_tmpPobPartner,_tmpPobgeoId,_tmpPobpartnergeoId,_tmpIsChkdPartner,_tmpAliasCulture,_tmpConcernId,_tmpConcernName,_tmpIsDntKnowTOB, _tmpIsDntKnowTOBP,_tmpPrefId)
                _result.add(_item)
            }
            // The list keeps the cursor order, which is descending prefId from the ORDER BY.
            return _result
        } finally {
            // The cursor is closed and the query released even if a lookup or read throws. Release
            // returns the RoomSQLiteQuery to Room's pool, so queryWrapper must not be touched
            // after call returns.
            _cursQueryResult.close()
            queryWrapper.release()
        }
    }
}
