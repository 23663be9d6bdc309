package app.ui.text

import app.res.ResourceIds

/**
 * Collects the schedule option text. The description and header labels come from fixed resource
 * ids, while afterTime, option and time are default-constructed nested groups.
 */
class ScheduleOptionState(
    val afterTime: DescriptionBlock = DescriptionBlock(),
    val description: TextRes = TextRes(ResourceIds.d1),
    val header: TextRes = TextRes(ResourceIds.e1),
    val option: NoDelayData = NoDelayData(),
    val time: DescriptionText17 = DescriptionText17()
)
