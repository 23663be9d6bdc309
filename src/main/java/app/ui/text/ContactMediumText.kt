/*
 * Holds one contactMedium text, defaulting to the ResourceIds.NF resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class ContactMediumText(private val contactMedium: TextRes = TextRes(ResourceIds.NF))
