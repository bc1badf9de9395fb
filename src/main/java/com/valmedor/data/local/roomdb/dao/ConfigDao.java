package com.valmedor.data.local.roomdb.dao;

/**
 * Reads and writes columns of the Config row whose _id is 1; the whole row is also read through
 * CategoryDaoKt.
 */
public interface ConfigDao {
    int updateCalConfig(String uc, float ucr, String eipx, String espx, String cusybl, boolean iscal);

    String getEipx();

    float getUcr();

    String getCpx();

    void insertCalConfig(String uc, float ucr, String eipx, String espx, String cusybl, boolean iscal);

    void insertConfig(String uc, float ucr, String eipx, String espx, String cusybl, int offtime);

    String getCusybl();

    int updateConfig(String uc, float ucr, String eipx, String espx, String cusybl, int offtime);

    boolean hasConfig();

    int updateOffTime(int offtime, String eipx, String espx);

    void insertCpxStatement(String cpx);

    int updateCpxStatement(String cpx);

    int getIscal();
}
