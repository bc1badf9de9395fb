package app.support

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.ConstraintsKt
import androidx.room.util.TableInfo
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.util.showMessageDialog
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi

/**
 * Shared helpers. Each call runs its steps in argument order, and later writes to the same map key
 * replace earlier ones.
 */
object CommonHelpers {
    @JvmStatic
    fun putXmssmtOid(k: Int, algo: String, map: HashMap<String, Any>, key: String) {
        // Any earlier value under key is replaced.
        map[key] = DefaultXMSSMTOid(k, algo)
    }

    @JvmStatic
    fun executeAll(
        db: FrameworkSQLiteDatabase,
        s1: String,
        s2: String,
        s3: String,
        tag2: String
    ) {
        // The four statements go to db.i in argument order: s1, s2, s3, then tag2.
        db.i(s1)
        db.i(s2)
        db.i(s3)
        db.i(tag2)
    }

    @JvmStatic
    fun showResourceMessage(activity: TutorialActivity, resId: Int, tag: String, dialog: TutorialActivity) {
        // The text is resolved from activity but shown on dialog, which may be a different
        // instance.
        val message = activity.getString(resId)
        dialog.showMessageDialog(message)
    }

    @JvmStatic
    fun appendWithNumber(num: Int?, prefix: String, sep: String, suffix: String, builder: StringBuilder) {
        builder.append(prefix)
        builder.append(sep)
        builder.append(num)
        builder.append(suffix)
    }

    @JvmStatic
    fun addAllStrings(target: ArrayList<String>, s1: String, s2: String, s3: String, s4: String) {
        // Appended in argument order after any existing entries. Duplicates are kept.
        target.add(s1)
        target.add(s2)
        target.add(s3)
        target.add(s4)
    }

    @JvmStatic
    fun registerSphincsPlus(oid: ASN1ObjectIdentifier) {
        BouncyCastleProvider.e(oid, SPHINCSPlusKeyFactorySpi())
    }

    @JvmStatic
    fun appendOidParts(base: ASN1ObjectIdentifier, a: String, b: String, c: String, d: String) {
        base.s(a)
        base.s(b)
        base.s(c)
        base.s(d)
    }

    @JvmStatic
    fun getBitStringBytes(seq: ASN1Sequence, index: Int): ByteArray {
        return ASN1BitString.v(seq.w(index)).x()
    }

    @JvmStatic
    fun concat(a: String, b: String): String {
        return a + b
    }

    /**
     * Any element that is not an IntrinsicMeasurable fails the cast with ClassCastException. An
     * empty list still reaches policy.c.
     */
    @JvmStatic
    fun maximumIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        val collected = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        for (k in 0 until measurables.size) {
            val current = measurables[k] as IntrinsicMeasurable
            collected.add(
                DefaultIntrinsicMeasurable(
                    current,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height
                )
            )
        }
        // Keeps the caller's layout direction for the intrinsic pass.
        val intrinsicScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        // The height variants pass the given width as the first argument. The width variants pass
        // the given height as the second.
        val constraint = ConstraintsKt.b(width, 0, 13)
        return policy.c(intrinsicScope, collected, constraint).height
    }

    @JvmStatic
    fun maximumIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        val collected = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        for (k in 0 until measurables.size) {
            val current = measurables[k] as IntrinsicMeasurable
            collected.add(
                DefaultIntrinsicMeasurable(
                    current,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Width
                )
            )
        }
        val intrinsicScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        val constraint = ConstraintsKt.b(0, height, 7)
        return policy.c(intrinsicScope, collected, constraint).width
    }

    @JvmStatic
    fun minimumIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        val collected = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        for (k in 0 until measurables.size) {
            val current = measurables[k] as IntrinsicMeasurable
            collected.add(
                DefaultIntrinsicMeasurable(
                    current,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Height
                )
            )
        }
        val intrinsicScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        val constraint = ConstraintsKt.b(width, 0, 13)
        return policy.c(intrinsicScope, collected, constraint).height
    }

    @JvmStatic
    fun minimumIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        val collected = ArrayList<DefaultIntrinsicMeasurable>(measurables.size)
        for (k in 0 until measurables.size) {
            val current = measurables[k] as IntrinsicMeasurable
            collected.add(
                DefaultIntrinsicMeasurable(
                    current,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Width
                )
            )
        }
        val intrinsicScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        val constraint = ConstraintsKt.b(0, height, 7)
        return policy.c(intrinsicScope, collected, constraint).width
    }

    /**
     * Bit 128 is always set. For example 1, 2, 4 gives 135.
     */
    @JvmStatic
    fun combineFlags(a: Int, b: Int, c: Int): Int {
        return a or b or c or 128
    }

    @JvmStatic
    fun maskHighFlags(value: Int): Int = value and (256 xor 128)

    /**
     * The result is either 0 or 64 (0x40).
     */
    @JvmStatic
    fun maskFlag40(value: Int): Int = value and 64

    @JvmStatic
    fun measureWithEmptyMap(
        scope: MeasureScope,
        width: Int,
        height: Int,
        content: Function1<Placeable.PlacementScope, Unit>
    ): MeasureResult = scope.h0(width, height, emptyMap(), content)

    /**
     * Int overflow wraps. Lists with equal contents give the same result. For example base 1, seed
     * 31 and list hash h give (1 + h) * 31.
     */
    @JvmStatic
    fun hashCombine(base: Int, seed: Int, list: List<*>): Int {
        return (base + list.hashCode()) * seed
    }

    @JvmStatic
    fun buildFieldDescriptor(id: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(id).build()).build()
    }

    @JvmStatic
    fun putCharMapping(value: Char, target: HashMap<Char?, Char>, current: Char?, next: Char): Char? {
        // current may be null; HashMap accepts a null key. next is returned untouched.
        target[current] = value
        return next
    }

    @JvmStatic
    fun getFromEnd(offset: Int, list: List<*>): Any? {
        // An offset of 1 gives the last element. An offset of 0 or greater than size throws
        // IndexOutOfBoundsException. For example size 5 with offset 2 reads index 3.
        return list[list.size - offset]
    }

    @JvmStatic
    fun joinWithChar(separator: Char, left: String, right: String): String {
        // For example ',' with "a" and "b" gives "ab,".
        return StringBuilder(left).append(right).append(separator).toString()
    }

    @JvmStatic
    fun prependInt(value: Int, suffix: String): String {
        return value.toString() + suffix
    }

    @JvmStatic
    fun appendLong(prefix: String, value: Long, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun joinTableInfo(prefix: String, table: TableInfo, mid: String, table2: TableInfo): String {
        return StringBuilder(prefix).append(table).append(mid).append(table2).toString()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return StringBuilder(a).append(b).toString()
    }

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    @JvmStatic
    fun appendListAndString(str: String, builder: StringBuilder, list: ArrayList<*>): String {
        // The list is appended as its toString, such as "[a, b]". Any earlier builder content
        // stays in the result.
        builder.append(list)
        builder.append(str)
        return builder.toString()
    }

    @JvmStatic
    fun buildStringBuilder(value: Int, a: String, b: String, c: String, d: String): StringBuilder {
        // Order is a, value, b, c, d. For example "x", 5, "y", "", "" gives "x5y".
        return StringBuilder(a).append(value).append(b).append(c).append(d)
    }

    @JvmStatic
    fun putAndCreateList(
        key: Int,
        map: HashMap<Int, ArrayList<*>>,
        list: ArrayList<*>,
        capacity: Int,
        initial: String
    ): ArrayList<String> {
        // Replaces any list already stored under key. The new list starts with initial, and a
        // negative capacity throws IllegalArgumentException.
        map[key] = list
        val result = ArrayList<String>(capacity)
        result.add(initial)
        return result
    }

    @JvmStatic
    fun putAndCreateSet(
        map: HashMap<String, TableInfo.Column>,
        key: String,
        value: TableInfo.Column,
        capacity: Int
    ): HashSet<Any?> {
        // Replaces any column already stored under key.
        map[key] = value
        return HashSet<Any?>(capacity)
    }

    @JvmStatic
    fun createMutableProperty(
        klass: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory
    ): KMutableProperty1<*, *> {
        val reference = MutablePropertyReference1Impl(klass, name, signature, flags)
        return factory.e(reference)
    }

    @JvmStatic
    fun putCharPair(
        first: Char,
        map: HashMap<Char, Char?>,
        value: Char?,
        second: Char,
        secondValue: Char?
    ) {
        // If first equals second, secondValue wins.
        map[first] = value
        map[second] = secondValue
    }

    @JvmStatic
    fun registerKeys(a: Int, b: Int, c: Int, d: Int, e: Int) {
        Key(a)
        Key(b)
        Key(c)
        Key(d)
        Key(e)
    }

    @JvmStatic
    fun putXmssmtParams(
        k: Int,
        height: Int,
        oid: ASN1ObjectIdentifier,
        map: HashMap<Int?, XMSSMTParameters>,
        key: Int?
    ) {
        // key may be null; HashMap accepts a null key.
        map[key] = XMSSMTParameters(k, height, oid)
    }
}
