/*
 * Counts the rows of AskQuestionEntity with a raw Room query and posts the number to the view
 * model.
 */
package com.valmedor.rest.viewModel

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.dao.AskQuestionDao_Impl

suspend fun loadAskQuestionTableSize(viewModel: ApiViewModel){
    val dao = DatabaseClient.getInstance(viewModel.context).database.askQuestionDao() as AskQuestionDao_Impl
    val query = RoomSQLiteQuery.acquire("Select COUNT(*) from AskQuestionEntity", 0)
    val db = dao.database
    db.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(db, query, false)
    val result: Int
    try {
        // COUNT(*) returns a single row; if the cursor has no first row, 0 is posted instead.
        result = if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        // Releasing returns the query object to Room's pool for reuse.
        query.release()
    }
    viewModel.askQuestionTableSizeLiveData.postValue(result)
}
