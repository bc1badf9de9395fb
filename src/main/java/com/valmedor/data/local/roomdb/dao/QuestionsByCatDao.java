package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods; its two statements exist only in QuestionsByCatDao_Impl.
 */
public interface QuestionsByCatDao {
}
