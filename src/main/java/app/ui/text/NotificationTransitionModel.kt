/*
 * Holds the notification and transition texts, both public, each defaulting to its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

class NotificationTransitionModel(val notification: TextRes = TextRes(ResourceIds.notificationTransitionNotification), val transition: TextRes = TextRes(ResourceIds.notificationTransitionTransition))
