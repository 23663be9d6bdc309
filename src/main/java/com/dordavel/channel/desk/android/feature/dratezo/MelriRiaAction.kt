/*
 * Declares invite-meet actions; Idle is the only implementation declared here.
 */
package com.dordavel.channel.desk.android.feature.dratezo

interface MelriRiaAction {

    object Idle: MelriRiaAction
}
