/*
 * Gives emoji text its own type, which usually compiles down to a plain String.
 */
package io.channel.desk.android.domain.model.alias

import kotlin.jvm.JvmInline

@Suppress("MemberVisibilityCanBePrivate")
@JvmInline
value class Emoji(val value: String)
