/*
 * Wraps one private key text resource, defaulting to ResourceIds.keyHolderKey.
 */
package app.ui.text

import app.res.ResourceIds

class KeyHolder(private val key: TextRes = TextRes(ResourceIds.keyHolderKey)) {

}
