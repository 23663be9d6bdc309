/*
 * A type holder that also exposes an optional enclosing context.
 */
package iz0

import kotlin.reflect.jvm.internal.impl.name.Name

interface ScopedContext: TypeHolder {
val context: Name?
}
