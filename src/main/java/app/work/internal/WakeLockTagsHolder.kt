/*
 * Shared map from wake locks to their tags; weak keys let collected locks drop out on their own.
 */
package app.work.internal

import android.os.PowerManager
import java.util.WeakHashMap

internal object WakeLockTagsHolder {

    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String?> = WeakHashMap<PowerManager.WakeLock, String?>()
}
