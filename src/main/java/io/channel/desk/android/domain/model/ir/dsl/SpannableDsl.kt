/*
 * Marks the text-building DSL, so an inner builder block can't reach an outer scope by accident.
 */
package io.channel.desk.android.domain.model.ir.dsl

@DslMarker
annotation class SpannableDsl
