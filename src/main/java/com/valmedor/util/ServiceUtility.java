/*
 * Builds one "key=value&" query fragment, e.g. ("id","7") gives "id=7&"; a null value gives an
 * empty string, so that key is left out.
 */
package com.valmedor.util;

public abstract class ServiceUtility {
    public static String buildQueryParameter(String queryKey,
                                             String queryParam) {
        String queryString;

        if (queryParam != null)
            queryString = queryKey.concat("=") + queryParam.concat("&");
        else
            queryString = "";

        return queryString;
    }
}
