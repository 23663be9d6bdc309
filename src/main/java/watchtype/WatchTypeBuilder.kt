/*
 * Intent builder that targets a concrete WatchTypeActivity subclass, launched from the given
 * activity.
 */
package watchtype

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class WatchTypeBuilder(activity: Activity, T: Class<out WatchTypeActivity>) :
    ChannelIntentBuilder<WatchTypeBuilder>(activity, T)
