/*
 * Blocking calls that clear every badge, add one badge's locale text, or change that text.
 */
package com.valmedor.data.local.roomdb.dao;

/**
 * Writes per-locale badge text.
 */
public interface ExpertBadgesDao {
    void deleteAllBadges();

    void insertBadge(int id, String badge, String localeId, String localeTxt);

    int updateLocaleTxtByBadge(int id, String badge, String localeId, String localeTxt);
}
