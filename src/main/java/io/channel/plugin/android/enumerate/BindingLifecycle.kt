/*
 * How long what a BaseView binds stays bound: VIEW ends it when the view leaves the window;
 * ACTIVITY hands it to the activity that hosts the view, when that activity holds binders, so it
 * ends with the activity.
 */
package io.channel.plugin.android.enumerate

enum class BindingLifecycle {
    VIEW,
    ACTIVITY
}
