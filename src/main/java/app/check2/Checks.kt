/*
 * Declares a concurrent map keyed by zero-argument functions, plus a helper that always throws.
 */
@file:JvmName("Checks")

package app.check2

import kotlin.jvm.functions.Function0 as ZeroArgFunction
import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<ZeroArgFunction<*>, Any>()

/**
 * The Nothing return type lets callers use this wherever any type is expected, because error
 * always throws IllegalStateException.
 */
fun fail(message: String = "should not be called"): Nothing =
    error(message)
