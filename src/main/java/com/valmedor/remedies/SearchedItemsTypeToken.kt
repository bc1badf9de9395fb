/*
 * Gson type token that keeps the ArrayList<Items> element type at runtime for parsing.
 */
package com.valmedor.remedies

import com.google.gson.reflect.TypeToken
import com.valmedor.model.response.Items

class SearchedItemsTypeToken : TypeToken<ArrayList<Items>>()
