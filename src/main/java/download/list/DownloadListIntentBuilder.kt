/*
 * Builds intents that open DownloadListActivity from the given activity, through a base builder
 * that takes this class as its type parameter.
 */
package download.list

import android.app.Activity
import com.dordavel.channel.desk.android.feature.download_list.DownloadListActivity
import intentbuilder.ChannelIntentBuilder

class DownloadListIntentBuilder(activity: Activity) :
    ChannelIntentBuilder<DownloadListIntentBuilder>(
        activity,
        DownloadListActivity::class.java,
    )
