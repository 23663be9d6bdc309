/*
 * Casts an Activity to LogoutActivity, throwing ClassCastException for any other type.
 */
package com.dordavel.channel.desk.android.feature.logout

import android.app.Activity

object LogoutActivityCast {

    fun toLogoutActivity(activity: Activity): LogoutActivity {
        return activity as LogoutActivity
    }

}
