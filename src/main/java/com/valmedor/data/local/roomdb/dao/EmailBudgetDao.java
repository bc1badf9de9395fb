/*
 * Has a single write method, inserting a ResultEmailBudget, and no reads.
 */
package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.ResultEmailBudget;

/**
 * Stores ResultEmailBudget rows.
 */
public interface EmailBudgetDao {
    void insert(ResultEmailBudget budget);
}
