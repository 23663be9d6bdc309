/*
 * Exposes one shared helper instance as a static field for Java callers.
 */
@file:JvmName("SuppressedStrategyHolder")

package app.util.exception

import app.util.suppression.ThrowableSuppressionStrategy

@JvmField
internal val strategy: SuppressedExceptionHelper = ThrowableSuppressionStrategy()
