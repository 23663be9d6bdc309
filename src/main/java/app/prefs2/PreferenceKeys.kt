/*
 * Typed key factories for preferences. Each wraps a name in Preferences.Key, and its type
 * parameter fixes the value type read or written under that name.
 */
package app.prefs2

fun booleanKey(name: String) = Preferences.Key<Boolean>(name)

fun intKey(name: String) = Preferences.Key<Int>(name)

fun longKey(name: String) = Preferences.Key<Long>(name)

fun doubleKey(name: String) = Preferences.Key<Double>(name)

fun floatKey(name: String) = Preferences.Key<Float>(name)

fun stringKey(name: String) = Preferences.Key<String>(name)

fun stringSetKey(name: String) = Preferences.Key<Set<String>>(name)

fun bytesKey(name: String) = Preferences.Key<ByteArray>(name)
