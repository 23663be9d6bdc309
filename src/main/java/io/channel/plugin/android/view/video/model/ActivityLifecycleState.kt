/*
 * The lifecycle steps of the host app's activities that ActivityInterceptor reports on RxBus.
 */
package io.channel.plugin.android.view.video.model

enum class ActivityLifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
