/*
 * Generic value helpers. They choose between two values by null, equality or a Boolean, test
 * membership, supply defaults and throw on null. They also read a lazy property through reflection
 * only once it has been initialized. TextView setters for bold and color resources are included.
 */
package app.extensions

import android.graphics.Typeface
import android.widget.TextView

import androidx.annotation.ColorRes

import app.util2.ResUtils2

import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

fun <T> KProperty0<T>.getIfInitialized(): T? =
    if (this.isLazyInitialized()) {
        this.get()
    } else {
        null
    }

fun <E, F> E?.ifNonNull(
    trueValue: F,
    elseValue: F,
): F = if (this != null) trueValue else elseValue

fun <E, F> E?.ifEqual(
    other: E?,
    trueValue: F,
    elseValue: F,
): F = if (this == other) trueValue else elseValue

fun <E> Boolean?.ifTrue(
    trueValue: E,
    elseValue: E,
): E = if (this == true) trueValue else elseValue

/**
 * The same choice for callers that pass the condition first.
 */
@JvmName("ifTrueOf")
fun <E> ifTrue(
    condition: Boolean?,
    trueValue: E,
    falseValue: E,
): E = condition.ifTrue(trueValue, falseValue)

fun KProperty0<*>.isLazyInitialized(): Boolean {
    val wasAccessible = isAccessible
    isAccessible = true
    // Accessibility is turned on only to read the delegate, then restored to its previous value.
    val delegate = getDelegate()
    isAccessible = wasAccessible
    // properties not backed by a lazy delegate count as initialized
    if (delegate !is Lazy<*>) return true
    return delegate.isInitialized()
}

fun <E> E.isOneOf(vararg objects: E): Boolean {
    for (obj in objects) {
        if (obj == this) {
            return true
        }
    }
    return false
}

infix fun <E> E?.orDefault(elseValue: E): E = this ?: elseValue

/**
 * Throws a plain Exception with no message when the receiver is null.
 */
fun <E> E?.orThrow(): E = orThrowWith(Exception())

fun <E> E?.orThrowWith(ex: Exception): E = if (this != null) this else throw ex

fun TextView.setBold(bold: Boolean) {
    setTypeface(null, bold.ifTrue(Typeface.BOLD, Typeface.NORMAL))
}

fun TextView.setTextColorRes(@ColorRes colorId: Int) {
    this.setTextColor(ResUtils2.getColor(context, colorId))
}

fun <E> Boolean.either(trueValue: E, elseValue: E): E = if (this) trueValue else elseValue

fun <E> Boolean.ternary(trueValue: E, elseValue: E): E = if (this) trueValue else elseValue

fun <E> Boolean.ifTrueElse(trueValue: E, elseValue: E): E = if (this) trueValue else elseValue
