package com.valmedor.data.local.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class QuestionsByCatDao_Impl$2 extends SharedSQLiteStatement {

    public QuestionsByCatDao_Impl$2(final RoomDatabase database) {
        super(database);
    }

    /**
     * Binds cq first, then catId, then qid; only cq is changed.
     */
    @Override
    public final String createQuery() {
        return "UPDATE QuestionsByCatEntity SET cq = ? WHERE catId = ? AND qid = ?";
    }
}
