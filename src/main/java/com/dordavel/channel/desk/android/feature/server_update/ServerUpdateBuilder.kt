package com.dordavel.channel.desk.android.feature.server_update

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

/**
 * Builder for the server update screen.
 */
class ServerUpdateBuilder(
  activity: Activity
) : ChannelIntentBuilder<ServerUpdateBuilder>(activity, ServerUpdateActivity::class.java)
