/*
 * Stateless helpers used by the activities for logging, string building, Firebase path and config
 * access, and a few UI calls. Every member is @JvmStatic, so Java code calls them as plain static
 * methods on UiHelpers. Several helpers return their StringBuilder, SharedPrefUtil or
 * AppController so that the caller can keep chaining calls. None of them keeps state of its own;
 * any side effects go to the logger, preferences, builder or map passed in.
 */
package com.valmedor.activities

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmedor.AppController
import com.valmedor.model.response.AccountViewModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import com.valmedor.util.showMessageDialog

/** Small shared helpers for logging, string building and UI calls. */
object UiHelpers {
    @JvmStatic
    fun logWithBoolean(prefix: String, value: Boolean, logger: Logger, tag: String) {
        // Writes the prefix followed by "true" or "false" under the tag.
        logger.writeLog(tag, prefix + value)
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        // The four strings are appended in argument order and the builder is not returned.
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun equalsConcatenation(prefix: String, suffix: String, other: String): Boolean {
        // Compares by string content. For example, ("ab", "c", "abc") gives true.
        return other == prefix + suffix
    }

    @JvmStatic
    fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        // Moves value relative to origin, scales it, then shifts it. For example, (3, 1, 2, 0.5)
        // gives (3 − 1) × 2 + 0.5 = 4.5.
        return (value - origin) * scale + offset
    }

    @JvmStatic
    fun hashWithFloat(value: Float, add: Int, multiplier: Int): Int {
        // Uses the raw IEEE 754 bits of the float, so 1.0f contributes 0x3F800000; the Int
        // addition and multiplication wrap on overflow.
        return (value.toBits() + add) * multiplier
    }

    @JvmStatic
    fun logAndCreateIntent(logger: Logger, tag: String, message: String, context: ContextWrapper, target: Class<*>): Intent {
        logger.writeLog(tag, message)
        // The Intent only names the target class, with no extras or flags; the caller starts it.
        return Intent(context, target)
    }

    @JvmStatic
    fun childPath(index: Int, reference: DatabaseReference, first: String, second: String): DatabaseReference {
        // The index becomes a string child key. For example, index 3 with "a" and "b" gives the
        // path 3/a/b under the reference.
        return reference.child(index.toString()).child(first).child(second)
    }

    @JvmStatic
    fun logLongAndGetApp(prefix: String, value: Long, logger: Logger, tag: String): AppController {
        logger.writeLog(tag, prefix + value)
        // Logs first and then returns the application singleton for chaining.
        return AppController.getInstance()
    }

    @JvmStatic
    fun saveRemoteLong(
        config: FirebaseRemoteConfig,
        key: String,
        util: SharedPrefUtil,
        prefKey: String,
        activity: SplashActivityKtNew
    ): SharedPrefUtil {
        // Copies the remote long into the given prefs with setLong, then returns the activity's
        // SharedPrefUtil instance instead of util.
        util.setLong(config.getLong(key), prefKey)
        return SharedPrefUtil.getInstance(activity)
    }

    @JvmStatic
    fun classCastException(value: Any): ClassCastException {
        // Returns a new ClassCastException with no message and does not throw it.
        return ClassCastException()
    }

    @JvmStatic
    fun intToString(value: Int): String {
        // Produces the decimal text, so -5 gives "-5".
        return "" + value
    }

    @JvmStatic
    fun subSequenceString(offset: Int, count: Int, start: Int, text: String): String {
        // The slice runs from start up to offset + count, exclusive; a start above that end or an
        // end past the text length throws IndexOutOfBoundsException.
        return text.subSequence(start, offset + count).toString()
    }

    /** Trims like java.lang.String.trim(): drops chars up to the space character. */
    @JvmStatic
    fun trimmedText(view: TextView): String {
        // Control characters at both ends are removed as well as spaces.
        return view.text.toString().trim { it <= ' ' }
    }

    @JvmStatic
    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
        // Concatenates the five strings in argument order.
        return first + second + third + fourth + fifth
    }

    @JvmStatic
    fun appendTwoAndBuild(first: String, second: String, builder: StringBuilder): String {
        // Returns the builder's whole contents, including text appended before this call.
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
        // The float is appended in Kotlin's string form, so 1.5f followed by '%' adds "1.5%".
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String): String {
        // Appends "true" or "false" and the suffix, then returns the builder's whole contents.
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
        // For example, (7, "a", "b") builds "a7b", and the builder is returned for further
        // appends.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun builderOfThree(first: String, second: String, third: String): StringBuilder {
        // Returns a fresh builder holding the three strings in order.
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun showStringMessage(context: OtpVerifyActivity, resId: Int, description: String, target: OtpVerifyActivity) {
        // The message is resolved with the first activity's resources but shown in a dialog on
        // target.
        val message = context.getString(resId)
        showMessageDialog(target, message)
    }

    @JvmStatic
    fun openMainWithAccount(model: AccountViewModel?, ctx: MainActivity) {
        // A null model or user passes a null user id to MainActivity.logOut.
        MainActivity.logOut(model?.user?.userId, ctx)
    }

    @JvmStatic
    fun putRgbColor(key: String, red: Int, green: Int, blue: Int, map: HashMap<String, Int>) {
        // Color.rgb produces a fully opaque color and replaces any existing entry under the key.
        map[key] = Color.rgb(red, green, blue)
    }

    @JvmStatic
    fun logWithLong(prefix: String, value: Long, logger: Logger, tag: String) {
        // Writes the prefix followed by the long's decimal text.
        logger.writeLog(tag, prefix + value)
    }

    @JvmStatic
    fun logDatabaseError(prefix: String, error: DatabaseError, logger: Logger, tag: String) {
        // The error is logged through its string form after the prefix.
        logger.writeLog(tag, prefix + error)
    }

    @JvmStatic
    fun appendConcatenation(first: String, second: String, builder: StringBuilder) {
        // The two strings are joined first and then appended as one piece.
        builder.append(first + second)
    }

    /**
     * Stores the remote config long configKey under prefKey and hands back the same prefs, so the
     * splash's config steps can chain.
     */
    @JvmStatic
    fun storeConfigLongAndGetPrefs(
        config: FirebaseRemoteConfig,
        configKey: String,
        prefs: SharedPrefUtil,
        prefKey: String,
        context: ContextWrapper
    ): SharedPrefUtil {
        // Unlike saveRemoteLong, this uses saveGenericLong and returns the very prefs instance it
        // wrote to.
        prefs.saveGenericLong(config.getLong(configKey), prefKey)
        return prefs
    }
}
