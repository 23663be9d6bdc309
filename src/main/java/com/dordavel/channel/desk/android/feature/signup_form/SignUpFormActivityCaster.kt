/*
 * Casts an Activity to SignUpFormActivity; any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import android.app.Activity

object SignUpFormActivityCaster {

  fun cast(activity: Activity): SignUpFormActivity = activity as SignUpFormActivity
}
