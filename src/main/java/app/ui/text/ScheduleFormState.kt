/*
 * Holds the schedule form's labels: add, description, start date and end date are resource texts,
 * while the error and modify texts come from nested models.
 */
package app.ui.text

import app.res.ResourceIds

class ScheduleFormState(
    val add: TextRes = TextRes(ResourceIds.scheduleAdd),
    val description: TextRes = TextRes(ResourceIds.scheduleDescription),
    val endDate: TextRes = TextRes(ResourceIds.scheduleEndDate),
    val error: DateRangeModel = DateRangeModel(),
    val modify: DescriptionLabel4 = DescriptionLabel4(),
    val startDate: TextRes = TextRes(ResourceIds.scheduleStartDate)
)
