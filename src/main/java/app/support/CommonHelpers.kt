/*
 * Small static helpers that each do one append, concatenation, bit mask or map insert and return
 * at once; none keep state between calls. Parameter order often differs from the order of the
 * output, so check each body before reusing one.
 */
package app.support

import androidx.room.util.TableInfo
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.util.showMessageDialog

object CommonHelpers {
    /**
     * Resolves resId through activity, then shows the text via showMessageDialog on dialog, which
     * can be a different TutorialActivity.
     */
    @JvmStatic
    fun showResourceMessage(activity: TutorialActivity, resId: Int, tag: String, dialog: TutorialActivity) {
        val message = activity.getString(resId)
        showMessageDialog(dialog, message)
    }

    /**
     * Appends in the order prefix, sep, num, suffix; a null num appends the text null.
     */
    @JvmStatic
    fun appendWithNumber(num: Int?, prefix: String, sep: String, suffix: String, builder: StringBuilder) {
        builder.append(prefix)
        builder.append(sep)
        builder.append(num)
        builder.append(suffix)
    }

    @JvmStatic
    fun addAllStrings(target: ArrayList<String>, s1: String, s2: String, s3: String, s4: String) {
        target.add(s1)
        target.add(s2)
        target.add(s3)
        target.add(s4)
    }

    @JvmStatic
    fun concat(a: String, b: String): String {
        return a + b
    }

    /**
     * ORs the three values and always sets bit 128: (1, 2, 4) gives 135.
     */
    @JvmStatic
    fun combineFlags(a: Int, b: Int, c: Int): Int {
        return a or b or c or 128
    }

    /**
     * 256 xor 128 is 384, so only bits 128 and 256 survive: 400 gives 384.
     */
    @JvmStatic
    fun maskHighFlags(value: Int): Int = value and (256 xor 128)

    /**
     * Keeps only bit 64: 100 gives 64, 63 gives 0.
     */
    @JvmStatic
    fun maskFlag40(value: Int): Int = value and 64

    /**
     * Maps current to value, where a null current is a valid key, and returns next unchanged.
     */
    @JvmStatic
    fun putCharMapping(value: Char, target: HashMap<Char?, Char>, current: Char?, next: Char): Char? {
        target[current] = value
        return next
    }

    /**
     * Offset 1 gives the last element; an offset of 0 or above size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(offset: Int, list: List<*>): Any? {
        return list[list.size - offset]
    }

    /**
     * The separator goes after right, not between: ('-', "a", "b") gives "ab-".
     */
    @JvmStatic
    fun joinWithChar(separator: Char, left: String, right: String): String {
        return StringBuilder(left).append(right).append(separator).toString()
    }

    /**
     * The int comes first: (7, "px") gives "7px".
     */
    @JvmStatic
    fun prependInt(value: Int, suffix: String): String {
        return value.toString() + suffix
    }

    @JvmStatic
    fun appendLong(prefix: String, value: Long, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Each table is written through its toString.
     */
    @JvmStatic
    fun joinTableInfo(prefix: String, table: TableInfo, mid: String, table2: TableInfo): String {
        return StringBuilder(prefix).append(table).append(mid).append(table2).toString()
    }

    /** Joins two parts with no separator; a null part counts as empty ("+1" and "5550100" give "+15550100"). */
    @JvmStatic
    fun combine(a: String?, b: String?): String {
        return a.orEmpty() + b.orEmpty()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    /**
     * Mutates builder by adding the list's toString, such as [a, b], then suffix, and returns the
     * whole builder content.
     */
    @JvmStatic
    fun appendListAndString(suffix: String, builder: StringBuilder, list: ArrayList<*>): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * The value follows a directly: (3, "x", "y", ...) starts "x3y"; the builder is returned for
     * further appends.
     */
    @JvmStatic
    fun buildStringBuilder(value: Int, a: String, b: String, c: String, d: String): StringBuilder {
        return StringBuilder(a).append(value).append(b).append(c).append(d)
    }

    /**
     * Replaces any list already under key and returns a new list that is not stored in the map and
     * holds only initial; a negative capacity throws IllegalArgumentException.
     */
    @JvmStatic
    fun putAndCreateList(
        key: Int,
        map: HashMap<Int, ArrayList<*>>,
        list: ArrayList<*>,
        capacity: Int,
        initial: String
    ): ArrayList<String> {
        map[key] = list
        val result = ArrayList<String>(capacity)
        result.add(initial)
        return result
    }

    /**
     * Replaces any column under key and returns a new empty set; a negative capacity throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun putAndCreateSet(
        map: HashMap<String, TableInfo.Column>,
        key: String,
        value: TableInfo.Column,
        capacity: Int
    ): HashSet<Any?> {
        map[key] = value
        return HashSet<Any?>(capacity)
    }

    /**
     * second is written after first, so when both keys are equal, secondValue wins.
     */
    @JvmStatic
    fun putCharPair(
        first: Char,
        map: HashMap<Char, Char?>,
        value: Char?,
        second: Char,
        secondValue: Char?
    ) {
        map[first] = value
        map[second] = secondValue
    }

}
