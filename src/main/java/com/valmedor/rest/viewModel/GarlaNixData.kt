/*
 * Reads all GarlaNixEntity rows through a hand-built Room query and posts them as a list to
 * garlaNixDataResult. The query object comes from Room's shared pool and the cursor from the
 * database. The finally block gives both back whether or not mapping the rows succeeds.
 */
package com.valmedor.rest.viewModel

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.entity.GarlaNixEntity

internal suspend fun ApiViewModel.loadGarlaNixData() {
    val database = DatabaseClient.getInstance(context).database
    database.garlaNixDao()
    // Reads every stored free consultation row into entities
    val query = RoomSQLiteQuery.acquire("SELECT * FROM GarlaNixEntity", 0)
    // Room throws here if the calling thread is inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false)
    val diffData = try {
        // Column positions are looked up once by name, and a missing column throws before any row
        // is read.
        val sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId")
        val qidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qid")
        val categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId")
        val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
        val categoryQuestionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryQuestion")
        val answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer")
        val timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time")
        val isAnswerAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAnswerAvailable")
        val questionDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionDetail")
        // The list is presized to the cursor's row count, so it does not grow while it is filled.
        val list = ArrayList<GarlaNixEntity>(cursor.count)
        while (cursor.moveToNext()) {
            // Arguments are positional and must match GarlaNixEntity's parameter order.
            // isAnswerAvailable is stored as an integer, so any nonzero value becomes true.
            list.add(
                GarlaNixEntity(
                    cursor.getInt(sessionIdIndex),
                    cursor.getInt(qidIndex),
                    cursor.getInt(categoryIdIndex),
                    cursor.getString(categoryIndex),
                    cursor.getString(categoryQuestionIndex),
                    cursor.getString(answerIndex),
                    cursor.getLong(timeIndex),
                    cursor.getInt(isAnswerAvailableIndex) != 0,
                    cursor.getString(questionDetailIndex)
                )
            )
        }
        list
    } finally {
        cursor.close()
        query.release()
    }
    garlaNixDataResult.postValue(diffData)
}
