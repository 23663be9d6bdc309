/*
 * Single-method contract from a MobiusConfig to a non-null Type, so it can be written as a lambda.
 */
package mobius.input

import app.composer.MobiusConfig

fun interface ConfigMapper<Type: Any> {

    fun map(config: MobiusConfig): Type
}
