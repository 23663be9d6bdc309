/*
 * Exposes the new saved message TextRes, built from its ResourceIds entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class NewSavedMessageStrings(val newSavedMessage: TextRes = TextRes(ResourceIds.newSavedMessage))
