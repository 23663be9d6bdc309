/*
 * Forwards each Activity lifecycle callback onto RxBus as an ActivityLifecycleBus event keyed by
 * the activity's hashCode, and keeps a few shared stores in step with the foreground activity. On
 * start it may add a full-size FrameLayout holding a ChannelView to the activity. On resume it
 * records the activity's simple class name as the default tracked name and sets the messenger
 * state. On pause it also notifies ChatVideoManager. Subscribers can match events to an activity
 * only through that hashCode, so every event for one activity carries the same key.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.util.ChannelUtils;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.draw.Display;

import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.PageStore;
import io.channel.plugin.android.view.video.model.ActivityLifecycleBus;
import io.channel.plugin.android.view.video.model.ActivityLifecycleState;

/**
 * Runs only once registered as the Application's activity lifecycle callbacks; the framework then
 * calls these methods on the main thread, per activity, in created, started, resumed, paused,
 * stopped, destroyed order.
 */
public class ActivityInterceptor implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.CREATED, activity.hashCode()));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.DESTROYED, activity.hashCode()));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.PAUSED, activity.hashCode()));

        // The PAUSED event is posted before ChatVideoManager is told, so bus subscribers see the
        // pause first.
        ChatVideoManager.get().onActivityPaused(activity);
        L.d("ActivityLifecycle:Paused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        L.d("ActivityLifecycle:Resumed: " + activity.getClass().getSimpleName());

        // The name is overwritten only when isChannelPluginActivity is false, so a plugin screen
        // keeps the name of the host screen before it: resuming MainActivity and then a plugin
        // screen leaves "MainActivity" stored.
        if (!Display.isLocked() && !ChannelUtils.isChannelPluginActivity(activity)) {
            PageStore.get().getDefaultTrackActivityName().set(activity.getClass().getSimpleName());
        }

        // Set on every resume, true for plugin activities and false otherwise, so returning to any
        // host screen flips the messenger state back to false.
        GlobalStore.get().getMessengerState().set(ChannelUtils.isChannelPluginActivity(activity));
        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.RESUMED, activity.hashCode()));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        L.d("ActivityLifecycle:Started: " + activity.getClass().getSimpleName());

        if (!Display.isLocked()
                && !ChannelUtils.isChannelPluginActivity(activity)
                && ChannelIO.isAttachChannelView()) {
            FrameLayout parentContainer = activity.findViewById(R.id.channel_io_view);
            // onActivityStarted fires again each time a stopped activity returns, so looking up
            // R.id.channel_io_view first stops a second container being stacked on the same
            // activity.
            if (parentContainer == null) {
                if (!activity.getClass().isAnnotationPresent(SkipAttachChannelView.class)) {
                    // Attach to Activities that doesn't have @SkipAttachChannelView
                    FrameLayout channelIOLayout = new FrameLayout(activity);
                    // Children may draw outside the container's bounds and padding, and
                    // fitsSystemWindows makes the container apply system-window insets.
                    channelIOLayout.setClipChildren(false);
                    channelIOLayout.setClipToPadding(false);
                    channelIOLayout.setFitsSystemWindows(true);
                    // This id is what the findViewById check above finds on later starts.
                    channelIOLayout.setId(R.id.channel_io_view);

                    try {
                        ChannelView channelView = new ChannelView(activity);
                        channelIOLayout.addView(channelView);
                        // -1 is MATCH_PARENT for both width and height, so the layer covers the
                        // whole content area above the activity's own views.
                        activity.addContentView(channelIOLayout, new FrameLayout.LayoutParams(-1, -1));
                    } catch (Exception e) {
                        // A failure building or adding the view is only logged; the STARTED event
                        // below is still posted.
                        L.e(e.getMessage());
                        e.printStackTrace();
                    }


                }
            }
        }

        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.STARTED, activity.hashCode()));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        L.d("ActivityLifecycle:Stopped: " + activity.getClass().getSimpleName());

        RxBus.post(new ActivityLifecycleBus(ActivityLifecycleState.STOPPED, activity.hashCode()));
    }

}
