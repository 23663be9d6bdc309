/*
 * Collects the label texts for each activity filter field, from the date bounds to workflow.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every field defaults to its own ResourceIds entry, so a caller can override one label and keep
 * the rest. For example, ActivityFilter(tag = x) changes only tag.
 */
class ActivityFilter(
    val after : TextRes = TextRes(ResourceIds.activityFilterAfter),
    val assignee : TextRes = TextRes(ResourceIds.activityFilterAssignee),
    val before : TextRes = TextRes(ResourceIds.activityFilterBefore),
    val campaign : TextRes = TextRes(ResourceIds.activityFilterCampaign),
    val follower : TextRes = TextRes(ResourceIds.activityFilterFollower),
    val goal : TextRes = TextRes(ResourceIds.activityFilterGoal),
    val integration : TextRes = TextRes(ResourceIds.activityFilterIntegration),
    val missed_reason : TextRes = TextRes(ResourceIds.activityFilterMissedReason),
    val one_time_msg : TextRes = TextRes(ResourceIds.activityFilterOneTimeMsg),
    val state : TextRes = TextRes(ResourceIds.activityFilterState),
    val tag : TextRes = TextRes(ResourceIds.activityFilterTag),
    val team : TextRes = TextRes(ResourceIds.activityFilterTeam),
    val workflow : TextRes = TextRes(ResourceIds.activityFilterWorkflow)
)
