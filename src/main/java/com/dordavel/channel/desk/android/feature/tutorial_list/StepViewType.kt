/*
 * Row style: Button for the next step, Chevron for other open steps, Completed for finished ones.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

enum class StepViewType {
    Button, Chevron, Completed
}
