/*
 * Tells whether a service content has any id, scope, name or detail.
 */
package support

import core.ServiceContent

internal fun ServiceContent.hasContent(): Boolean {
    return id() != null ||
        scope() != null ||
        name() != null ||
        details().isNotEmpty()
}
