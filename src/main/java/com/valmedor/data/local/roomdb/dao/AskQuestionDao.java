package com.valmedor.data.local.roomdb.dao;

/**
 * Declares no methods; callers get nothing to call from it.
 */
public interface AskQuestionDao {
}
