/*
 * Holds the alert sound texts, each TextRes built from its own ResourceIds entry by default; only
 * header is public.
 */
package app.ui.text

import app.res.ResourceIds

class AlertSoundStrings(
	private val defineImportantMessage: TextRes = TextRes(ResourceIds.defineImportantMessage),
	val header: TextRes = TextRes(ResourceIds.alertSoundHeader),
	private val meetAlertSound: TextRes = TextRes(ResourceIds.meetAlertSound),
	private val messageAlertSound: TextRes = TextRes(ResourceIds.messageAlertSound)
)
