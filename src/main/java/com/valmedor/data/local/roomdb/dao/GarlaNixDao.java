package com.valmedor.data.local.roomdb.dao;

import com.valmedor.data.local.roomdb.entity.GarlaNixEntity;

/**
 * Writes and clears free-consultation rows (GarlaNixEntity).
 */
public interface GarlaNixDao {
    void deleteAllConsultations();

    void insertGarlaNix(GarlaNixEntity entity);

    int updateAnswer(int qid, String answer, int isAnswerAvailable);

    /** Every stored row, in table order. */
    java.util.List<GarlaNixEntity> getAll();

    /** The number of stored rows. */
    int getSize();
}
