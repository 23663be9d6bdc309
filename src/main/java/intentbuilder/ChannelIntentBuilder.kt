/*
 * Ready-made builder over a plain IntentParams model, for callers that need only the base setters
 * and launch methods.
 */
package intentbuilder

import android.app.Activity

open class ChannelIntentBuilder<E>(
    activity: Activity,
    clazz: Class<*>,
    importBasicData: Boolean = true
) : BaseIntentBuilder<E, IntentParams>(activity, clazz, IntentParams(), importBasicData)
