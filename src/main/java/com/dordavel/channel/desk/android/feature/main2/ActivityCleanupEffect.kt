/*
 * On disposal, calls release on the view model that the activity returns.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.runtime.DisposableEffectResult

class ActivityCleanupEffect(private val activity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        activity.mainViewModel.release()
    }
}
