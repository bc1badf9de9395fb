/*
 * Writes CustomerPreference objects into the CustomerPreference table for Room. createQuery
 * supplies an INSERT OR REPLACE with 28 placeholders, and bind fills them from one object, so
 * every index used in bind must match the position of its column in that SQL. Room's
 * EntityInsertionAdapter compiles the statement and calls bind once per entity on insert.
 * CustomerProfileDao_Impl holds one instance, and InsertPreferencesCallable runs it inside a
 * transaction.
 */
package com.valmedor.data.local.roomdb.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.valmedor.model.request.CustomerPreference

internal class CustomerPreferenceInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<CustomerPreference>(database) {
    /**
     * With OR REPLACE, SQLite first deletes any existing row that clashes with the new one on a
     * unique or primary-key constraint and then inserts it, so inserting the same key again
     * overwrites that row instead of failing.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `CustomerPreference` (`loggedInUserId`,`operationType`,`psychicId`,`firstName`,`lastName`,`genderId`,`dob`,`tob`,`pob`,`maritalStatus`,`mobCCode`,`mobile`,`prefrenceEmail`,`firstNamePartner`,`lastNamePartner`,`genderIdPartner`,`dobPartner`,`tobPartner`,`pobPartner`,`pobgeoId`,`pobpartnergeoId`,`isChkdPartner`,`aliasCulture`,`ConcernId`,`ConcernName`,`isDntKnowTOB`,`isDntKnowTOBP`,`prefId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column list in createQuery. Each nullable field gets an
     * explicit null test that sends absent values to bindNull, because bindString and bindLong
     * only take non-null values.
     */
    override fun bind(statement: SupportSQLiteStatement, value: CustomerPreference) {
        // Int fields are widened to Long because SQLite integers are bound through bindLong.
        statement.bindLong(1, value.loggedInUserId.toLong())
        statement.bindLong(2, value.operationType.toLong())
        statement.bindLong(3, value.psychicId.toLong())
        if (value.firstName == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, value.firstName)
        }
        if (value.lastName == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, value.lastName)
        }
        statement.bindLong(6, value.genderId.toLong())
        // dob is already a Long and is bound unchanged. Like dobPartner at index 17, it has no
        // null branch.
        statement.bindLong(7, value.dob)
        if (value.tob == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, value.tob)
        }
        if (value.pob == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, value.pob)
        }
        statement.bindLong(10, value.maritalStatus.toLong())
        if (value.mobCCode == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, value.mobCCode)
        }
        if (value.mobile == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, value.mobile)
        }
        if (value.prefrenceEmail == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, value.prefrenceEmail)
        }
        if (value.firstNamePartner == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, value.firstNamePartner)
        }
        if (value.lastNamePartner == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, value.lastNamePartner)
        }
        statement.bindLong(16, value.genderIdPartner.toLong())
        statement.bindLong(17, value.dobPartner)
        if (value.tobPartner == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, value.tobPartner)
        }
        if (value.pobPartner == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, value.pobPartner)
        }
        statement.bindLong(20, value.pobgeoId.toLong())
        statement.bindLong(21, value.pobpartnergeoId.toLong())
        // The nullable Boolean is mapped to an optional integer: true binds 1, false binds 0, and
        // a null isChkdPartner binds SQL NULL at index 22.
        val _tmp: Int? = value.isChkdPartner?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, _tmp.toLong())
        }
        statement.bindLong(23, value.aliasCulture.toLong())
        if (value.ConcernId == null) {
            statement.bindNull(24)
        } else {
            // This property is not smart-cast after the test above, so !! is used once the null
            // case has been handled.
            statement.bindLong(24, value.ConcernId!!.toLong())
        }
        if (value.ConcernName == null) {
            statement.bindNull(25)
        } else {
            statement.bindString(25, value.ConcernName!!)
        }
        // Non-null Booleans are stored as integers, with true as 1 and false as 0. This is the
        // inverse of the != 0 test applied when rows are read back.
        statement.bindLong(26, (if (value.isDntKnowTOB) 1 else 0).toLong())
        statement.bindLong(27, (if (value.isDntKnowTOBP) 1 else 0).toLong())
        if (value.prefId == null) {
            statement.bindNull(28)
        } else {
            // prefId fills the last placeholder, and a null prefId binds SQL NULL.
            statement.bindLong(28, value.prefId!!.toLong())
        }
    }
}
