/*
 * Intent builder whose target screen is ManagerFrontOpenFieldActivity, passing itself as
 * ChannelIntentBuilder's type parameter.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class ManagerFrontOpenFieldIntentBuilder(activity: Activity) :
    ChannelIntentBuilder<ManagerFrontOpenFieldIntentBuilder>(activity, ManagerFrontOpenFieldActivity::class.java)
