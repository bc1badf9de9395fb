/*
 * Captures ArrayList<Certificates> as a runtime Type for generic Gson deserialization.
 */
package com.valmedor.util

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.Certificates

class CertificatesListTypeToken : TypeToken<ArrayList<Certificates>>()
