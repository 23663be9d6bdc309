/*
 * Holds the sms text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SmsLabel(
    val sms: TextRes = TextRes(ResourceIds.smsLabelSms)
)
