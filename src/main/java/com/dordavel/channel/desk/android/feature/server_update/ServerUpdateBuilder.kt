package com.dordavel.channel.desk.android.feature.server_update

import android.app.Activity
import intentbuilder.ActivityIntentBuilder

/**
 * Builder for the server update screen.
 */
class ServerUpdateBuilder(
  activity: Activity
) : ActivityIntentBuilder<ServerUpdateBuilder>(activity, ServerUpdateActivity::class.java)
