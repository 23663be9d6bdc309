/*
 * Casts any Activity to ProfileActivity, throwing ClassCastException for other types.
 */
package com.dordavel.channel.desk.android.feature.profile

import android.app.Activity

object ProfileActivityCaster {

    fun toProfileActivity(activity: Activity): ProfileActivity {
        return activity as ProfileActivity
    }

}
