/*
 * Only inserts target-fee option models; this interface has no read method.
 */
package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.QuestionTargetFeeViewModel;

/**
 * Stores question target-fee options.
 */
public interface QuestionTargetFeeDao {
    void insertTargetFee(QuestionTargetFeeViewModel model);
}
