/*
 * Blocking reads and writes of per-locale language text. Callers can read the whole table, one
 * language by ID, or its text for a locale. They can also insert, test for, or update one entry.
 */
package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.Language;
import java.util.ArrayList;

/**
 * Reads and writes the Language table.
 */
public interface LanguagesDao {
    ArrayList<Language> getAllLanguages();

    String getLangById(int id);

    /**
     * localeId is an int here but a String in the write and existence methods.
     */
    String getLocaleTxt(int id, int localeId);

    void insertValue(int id, String lang, String localeId, String localeTxt);

    boolean isLanguageExists(int id, String lang, String localeId);

    int updateLocaleTxtById(int id, String lang, String localeId, String localeTxt);
}
