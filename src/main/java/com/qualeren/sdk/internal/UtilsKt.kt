package com.qualeren.sdk.internal

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Looper
import com.qualeren.sdk.MochaSdkException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import java.util.Locale
import kotlin.math.roundToInt
import org.threeten.bp.ZoneId

fun String.toLowerLocale() = lowercase(defaultLocale())

/**
 * Only "dpr_" with a digit, a dot and more digits is replaced, e.g. "dpr_1.0" becomes "dpr_2.625"
 * at density 2.625. Null stays null.
 */
fun String?.addDprParam() = this?.replace(DPR_REGEX, "dpr_${Resources.getSystem().displayMetrics.density}")

/**
 * [opacity] is a percentage, e.g. 50 gives alpha round(127.5) = 128.
 */
fun Int.withOpacity(opacity: Int) = Color.argb(
    (opacity / 100f * 255f).roundToInt(),
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)

fun assertNotMainThread() {
    // Threads without a looper get null here, so they pass.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw MochaSdkException("Must not be invoked from the main thread.")
    }
}

fun getAppVersion(context: Context): String {
    @Suppress("DEPRECATION")
    return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).let { PI ->
        PI.versionName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PI.longVersionCode.toString()
        } else {
            PI.versionCode.toString()
        }
    }
}

fun String?.applyDefaultImageParams() = this
    ?.replace(WIDTH_REGEX, "w_96")
    ?.replace(HEIGHT_REGEX, "h_96")
    ?.replace(QUALITY_REGEX, "q_80")

private val HEIGHT_REGEX = Regex("h_\\d+")
private val WIDTH_REGEX = Regex("w_\\d+")
private val QUALITY_REGEX = Regex("q_\\d+")
private val DPR_REGEX = Regex("dpr_\\d\\.\\d+")
private val NON_WORD_REGEX = Regex("\\W+")

internal val UTC_ZONE: ZoneId = ZoneId.of("UTC")

/**
 * Builds a SQL `LIKE` pattern from the trimmed text with `%` and `_` escaped by `\`.
 * It matches values that start with the text, or that contain it when [allowEndsWith] is set.
 */
fun String.toLikePattern(allowEndsWith: Boolean): String {
    val prefix = if (allowEndsWith) "%" else ""
    // For example, " 5%_a" without allowEndsWith gives "5\%\_a%". The escapes only work if the
    // query declares `\` as its ESCAPE character.
    return "$prefix${trim().replace("%", "\\%").replace("_", "\\_")}%"
}

/**
 * Returns this value, or throws a [MochaSdkException] with [message] when it is null.
 */
fun <T> T?.orThrow(message: String): T = this ?: throw MochaSdkException(message)

fun Int.dpToPx(): Int {
    // Truncates toward zero, e.g. 10 dp at density 2.625 gives 26 px.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun defaultLocale(): Locale = Locale.getDefault()

/**
 * Returns [value], or throws a [MochaSdkException] with [message] when it is null.
 */
@OptIn(ExperimentalContracts::class)
internal fun <T> requireNotNull(value: T?, message: String): T {
    contract { returns() implies (value != null) }
    return value.orThrow(message)
}

/**
 * Returns this value, or throws a [MochaSdkException] with the message of [lazyMessage] when it is
 * null.
 */
internal inline fun <T> T?.requireNotNull(lazyMessage: () -> String): T = this ?: throw MochaSdkException(lazyMessage())

/** Splits text at whitespace into raw words. */
fun String.splitToWords(): List<String> = trim().split(WHITESPACE_REGEX)

/** Drops the non-word characters of one word and lowercases it, e.g. "Demand!" gives "demand". */
fun String.sanitize(): String = replace(NON_WORD_REGEX, "").toLowerLocale()

private val WHITESPACE_REGEX = Regex("\\s+")

/**
 * Builds an FTS MATCH expression of the sanitized words of [text], joined by spaces (all must
 * match); with [prefix] each word also matches as a prefix.
 */
fun buildMatchQuery(text: String, prefix: Boolean): String =
    text.splitToWords().map { it.sanitize() }.filter { it.isNotBlank() }
        .joinToString(" ") { if (prefix) "\"$it\"*" else "\"$it\"" }
