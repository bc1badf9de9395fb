/*
 * Only inserts expiry-day option models; this interface has no read method.
 */
package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.QuestionExpiryDayViewModel;

/**
 * Stores question expiry-day options.
 */
public interface QuestionExpiryDayDao {
    void insertExpiryDay(QuestionExpiryDayViewModel model);
}
