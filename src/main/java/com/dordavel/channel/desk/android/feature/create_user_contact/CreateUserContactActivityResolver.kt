/*
 * Casts a plain Activity to CreateUserContactActivity, throwing if it is another activity.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import android.app.Activity

object CreateUserContactActivityResolver {

    fun toCreateUserContactActivity(activity: Activity): CreateUserContactActivity {
        return activity as CreateUserContactActivity
    }
}
