package com.valmedor.data.local.roomdb.dao;

/**
 * Reads and writes the version numbers of the MasterConfigUpdates row whose _id is 1.
 */
public interface MasterConfigUpdatesDao {
    void setCategoryEnums(Integer categoryEnums);

    int getCategoryEnums();

    int getQuestionBudgets();

    int getEmailBudgets();

    boolean hasMasterConfig();

    void insertQuestionBudgets(int questionBudgets);

    int updateQuestionBudgets(int questionBudgets);

    int updateEmailBudgets(int emailBudgets);

    void insert(int emailBudgets);
}
