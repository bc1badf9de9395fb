package com.valmedor.data.local.roomdb.dao;

/**
 * Stores the questions of each category (QuestionsByCatEntity).
 */
public interface QuestionsByCatDao {
    void insertQuestion(int qid, String cq, int catId);

    int updateQuestion(int qid, String cq, int catId);

    Boolean hasQuestion(int catId, int qid);
}
