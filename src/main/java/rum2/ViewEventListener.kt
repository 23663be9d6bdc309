/*
 * Declares a callback for per-view information together with the view's index in the session;
 * create builds ViewEventListenerImpl from values read from the SDK core and DdRumContentProvider.
 */
package rum2

import com.datadog.android.core.InternalSdkCore
import com.datadog.android.rum.DdRumContentProvider

/**
 * Represents a listener that receives events about views.
 */
interface ViewEventListener {
    /**
     * Receives information about a view.
     * @param info information about the view.
     * @param indexInSession index of view in session.
     */
    fun onViewInfo(info: ViewInfo, indexInSession: Int)

    companion object {
        internal fun create(sdkCore: InternalSdkCore): ViewEventListener {
            // Unlike the clocks in AppStartMonitor, these arguments are evaluated only once, when
            // create runs.
            return ViewEventListenerImpl(
                sdkCore.j(),
                sdkCore.a(),
                DdRumContentProvider.a.a(),
                DdRumContentProvider.a.b()
            )
        }
    }
}
