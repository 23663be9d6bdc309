/*
 * Provides composition locals for the click and long-click handlers of message cells. When no
 * provider is set, the locals fall back to defaults that only log a message.
 */
package app.messages.container

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Create the default [MessageCellClicker]
 */
private fun createDefaultClicker(): MessageCellClicker = MessageCellClickerDefault()

/**
 * Create the default [Callback]
 */
private fun createDefaultLongClicker(): Callback = MessageCellLongClickerDefault()

/**
 * The factory runs only when a composable reads this local and finds no value provided above it.
 */
private val defaultClicker: ProvidableCompositionLocal<MessageCellClicker> = compositionLocalOf { createDefaultClicker() }

/**
 * Exposes the local so callers can provide their own handler through a CompositionLocalProvider.
 */
val clicker: ProvidableCompositionLocal<MessageCellClicker>
	get() = defaultClicker

private val defaultLongClicker: ProvidableCompositionLocal<Callback> = compositionLocalOf { createDefaultLongClicker() }

val longClicker: ProvidableCompositionLocal<Callback>
	get() = defaultLongClicker
