/*
 * Like ConfigMapper, but the mapping also takes the initial MobiusDynamicParam alongside the
 * config.
 */
package mobius.input

import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam

fun interface ConfigParamMapper<Type: Any> {

    fun map(
        config: MobiusConfig,
        initialDynamicParam: MobiusDynamicParam
    ): Type
}
