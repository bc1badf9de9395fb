/*
 * Pairs each culture's locale tag with a numeric code from 1 to 6.
 */
package com.valmedor.valmedor.enums

enum class Culture(var culture: String, var cultureCode: Int) {

    US("en-US",1),
    IN("hi-IN",2),
    FR("fr-FR",3),
    DE("de-DE",4),
    RU("ru-RU",5),
    JA("ja-JP",6)
}
