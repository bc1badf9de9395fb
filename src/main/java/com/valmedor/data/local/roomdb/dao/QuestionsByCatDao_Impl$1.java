package com.valmedor.data.local.roomdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class QuestionsByCatDao_Impl$1 extends SharedSQLiteStatement {

    public QuestionsByCatDao_Impl$1(final RoomDatabase database) {
        super(database);
    }

    /**
     * Column order qid, cq, catId sets the order of the three bind arguments.
     */
    @Override
    public final String createQuery() {
        return "INSERT INTO QuestionsByCatEntity (qid, cq, catId) VALUES(?, ?, ?)";
    }
}
