/*
 * Wraps the new-activities string resource with a no-argument default.
 */
package app.ui.text

import app.res.ResourceIds

class NewActivitiesHolder(
    val newActivities: TextRes = TextRes(ResourceIds.newActivities),
)
