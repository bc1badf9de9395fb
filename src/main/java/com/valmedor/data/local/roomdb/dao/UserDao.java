package com.valmedor.data.local.roomdb.dao;

import com.valmedor.model.response.User;

/**
 * Reads a User row and flags a profile as updated.
 */
public interface UserDao {
    User findUserById(int userId);

    int markProfileUpdated(int userId);

    void insert(User user);
}
