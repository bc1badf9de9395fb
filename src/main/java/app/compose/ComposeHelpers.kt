/*
 * Joins strings, numbers and flags through StringBuilder in fixed orders. Functions named build
 * return the builder for further appends, those taking a builder append to it in place and return
 * nothing, and the rest return a finished String.
 */
package app.compose

import com.valmedor.model.enums.StatusCode

/**
 * Helper functions for StringBuilder concatenation.
 */
object ComposeHelpers {

    /**
     * The message argument is not read; the result is the code's value converted with toInt.
     */
    fun getStatusCodeValue(code: StatusCode, message: String): Int {
        return code.getValue().toInt()
    }

    fun appendIntWithAffixes(value: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Only one piece of text is used, and it goes before the value: prefix "id=" and 42 give
     * "id=42".
     */
    fun appendLongWithSuffix(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Null values are written as the text null, e.g. (3, "a=", null, ", b=", ";") gives "a=3,
     * b=null;".
     */
    fun buildIntegerPair(value1: Int?, text1: String, value2: Int?, text2: String, text3: String): StringBuilder {
        return StringBuilder(text1).append(value1).append(text2).append(value2).append(text3)
    }

    fun buildLongWithAffixes(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun buildIntegerWithAffixes(
        prefix: String,
        value: Int?,
        text1: String,
        text2: String,
        text3: String
    ): StringBuilder {
        return StringBuilder(prefix).append(value).append(text1).append(text2).append(text3)
    }

    fun buildMixedWithInteger(
        first: String,
        second: String,
        third: String,
        value: Int?,
        last: String
    ): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(value).append(last)
    }

    fun appendIntPair(builder: StringBuilder, value1: Int, text1: String, value2: Int, text2: String) {
        builder.append(value1); builder.append(text1); builder.append(value2); builder.append(text2)
    }

    /**
     * A null Int or Boolean is appended as the text null, as in the other nullable variants.
     */
    fun appendIntegerAndBoolean(builder: StringBuilder, value: Int?, text1: String, flag: Boolean?, text2: String) {
        builder.append(value); builder.append(text1); builder.append(flag); builder.append(text2)
    }

    fun appendIntegerPair(builder: StringBuilder, value1: Int?, text1: String, value2: Int?, text2: String) {
        builder.append(value1); builder.append(text1); builder.append(value2); builder.append(text2)
    }

    fun appendBooleanPair(builder: StringBuilder, flag1: Boolean, text1: String, flag2: Boolean, text2: String) {
        builder.append(flag1); builder.append(text1); builder.append(flag2); builder.append(text2)
    }
}
