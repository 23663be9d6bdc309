/*
 * Exposes paid and trial texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PaidTrialText(val paid: TextRes = TextRes(ResourceIds.paid), val trial: TextRes = TextRes(ResourceIds.trial))
