/*
 * Declares an empty interface, so implementing it adds no methods to a class.
 */
package com.valmedor.valmedor.models;

public interface GetExternalUserLogin {
}
