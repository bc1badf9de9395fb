/*
 * Reads every AskQuestionEntity row through a raw Room query on the DAO's database, turns each row
 * into an entity and posts the list to the view model. Columns are looked up by name, so their
 * order in the table doesn't matter.
 */
package com.valmedor.rest.viewModel

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.dao.AskQuestionDao_Impl
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity

suspend fun loadAskQuestions(viewModel: ApiViewModel) {
    val askQuestionDao =
        DatabaseClient.getInstance(viewModel.context).database.askQuestionDao() as AskQuestionDao_Impl
    // The zero is the bind-argument count, since this query takes no parameters.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM AskQuestionEntity", 0)
    val db = askQuestionDao.database
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = DBUtil.query(db, query, false)
    val result: ArrayList<AskQuestionEntity>
    try {
        // Each lookup throws if its column is missing, so a schema mismatch fails before any row
        // is read.
        val sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId")
        val qidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qid")
        val categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId")
        val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
        val categoryQuestionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryQuestion")
        val answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer")
        val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
        val isAnswerAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAnswerAvailable")
        val isManualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isManual")
        val transactionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transactionId")
        val amountChargedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountCharged")
        val questionDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionDetail")
        val planOfferIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planOfferIndex")
        // Presized to the row count; an empty table gives an empty list, which is still posted.
        result = ArrayList(cursor.count)
        while (cursor.moveToNext()) {
            // Arguments must follow the constructor's order; integer flags become booleans, so any
            // nonzero value such as 2 reads as true.
            result.add(
                AskQuestionEntity(
                    cursor.getInt(sessionIdIndex),
                    cursor.getInt(qidIndex),
                    cursor.getInt(categoryIdIndex),
                    cursor.getString(categoryIndex),
                    cursor.getString(categoryQuestionIndex),
                    cursor.getString(answerIndex),
                    cursor.getLong(timeIndex),
                    cursor.getInt(isAnswerAvailableIndex) != 0,
                    cursor.getInt(isManualIndex) != 0,
                    cursor.getString(transactionIdIndex),
                    cursor.getDouble(amountChargedIndex),
                    cursor.getString(questionDetailIndex),
                    cursor.getInt(planOfferIndexIndex)
                )
            )
        }
    } finally {
        // Runs even when a lookup throws, closing the cursor and returning the pooled query;
        // nothing is posted in that case.
        cursor.close()
        query.release()
    }
    viewModel.askQuestionsLiveData.postValue(result)
}
