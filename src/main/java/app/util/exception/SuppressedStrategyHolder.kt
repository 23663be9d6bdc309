/*
 * Exposes one shared helper instance as a static field for Java callers.
 */
@file:JvmName("SuppressedStrategyHolder")

package app.util.exception

import jvm.JvmSuppressedExceptionHelper

@JvmField
internal val strategy: SuppressedExceptionHelper = JvmSuppressedExceptionHelper()
