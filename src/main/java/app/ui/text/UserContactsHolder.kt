/*
 * Wraps one user-contacts text resource, defaulting to ResourceIds.userContacts when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class UserContactsHolder(
    private val userContacts: TextRes = TextRes(ResourceIds.userContacts)
)
