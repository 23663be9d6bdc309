/*
 * Returns null for a null class and otherwise returns its qualified name.
 */
package viewmodel

import kotlin.reflect.KClass

internal fun KClass<*>?.canonicalName(): String? {
    return this?.qualifiedName
}
