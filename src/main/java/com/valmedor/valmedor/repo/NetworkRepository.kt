/*
 * Holds the ApiService that repository extension functions call.
 */
package com.valmedor.valmedor.repo

import com.valmedor.valmedor.webretroservice.ApiService

class NetworkRepository(val apiService : ApiService) {

}
