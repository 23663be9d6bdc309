/*
 * Models the kinds of application start as a closed set. Every scenario carries a start time,
 * whether a saved instance state bundle existed, and a weak reference to the activity.
 */
package rum2

import android.app.Activity
import java.lang.ref.WeakReference

sealed interface AppStartScenario {
    val initialTimeNs: Long
    val hasSavedInstanceStateBundle: Boolean
    /**
     * The reference is weak, so a scenario does not keep a finished activity alive, and get() may
     * return null.
     */
    val activity: WeakReference<Activity>

    class ColdStartWithGapScenario(
        override val initialTimeNs: Long,
        override val hasSavedInstanceStateBundle: Boolean,
        override val activity: WeakReference<Activity>,
        val appStartActivityOnCreateGapNs: Long
    ) : AppStartScenario

    class ColdStartScenario(
        override val initialTimeNs: Long,
        override val hasSavedInstanceStateBundle: Boolean,
        override val activity: WeakReference<Activity>,
        val appStartActivityOnCreateGapNs: Long
    ) : AppStartScenario

    class WarmStartScenario(
        override val initialTimeNs: Long,
        override val hasSavedInstanceStateBundle: Boolean,
        override val activity: WeakReference<Activity>,
    ) : AppStartScenario

}
