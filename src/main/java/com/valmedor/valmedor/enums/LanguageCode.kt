/*
 * Numbers six languages from 1 to 6, in the same order as Culture's codes.
 */
package com.valmedor.valmedor.enums

enum class LanguageCode(var languageCode : Int) {
    English(1),
    Hindi(2),
    French(3),
    German(4),
    Russian(5),
    Japanese(6)

}
