package com.valmedor.data.local.roomdb.dao;

import com.valmedor.data.local.roomdb.entity.AskQuestionEntity;

/**
 * Writes AskQuestionEntity rows; AskQuestionDao_Impl holds the statements.
 */
public interface AskQuestionDao {
    void insert(AskQuestionEntity entity);

    void updateAnswer(int qid, String answer);

    void deleteAll();

    /** Every stored row, in table order. */
    java.util.List<AskQuestionEntity> getAll();

    /** The number of stored rows. */
    int getSize();
}
