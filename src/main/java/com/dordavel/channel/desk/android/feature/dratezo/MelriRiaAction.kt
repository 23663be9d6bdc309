/*
 * Declares invite-meet actions: Idle, and Dismiss once the invitations are sent.
 */
package com.dordavel.channel.desk.android.feature.dratezo

interface MelriRiaAction {

    object Idle: MelriRiaAction

    object Dismiss: MelriRiaAction
}
