/*
 * Returns null for a null class and otherwise returns t().
 */
package viewmodel

import kotlin.reflect.KClass

internal fun KClass<*>?.canonicalName(): String? {
    return this?.t()
}
