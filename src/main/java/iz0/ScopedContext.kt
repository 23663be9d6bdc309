/*
 * A type holder that also exposes an optional enclosing context.
 */
package iz0

import xy0.f_2

interface ScopedContext: TypeHolder {
val context: f_2?
}
