/*
 * Holds one acceptButton text, defaulting to the ResourceIds.eF resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class AcceptButtonText(private val acceptButton: TextRes = TextRes(ResourceIds.eF))
