/*
 * Fluent builder that fills a TimeRangesSelectorArguments instance used to launch
 * TimeRangesSelectorActivity from the given activity. Each setter writes one field of the
 * arguments held as model and returns the builder itself, so calls chain in any order. Fields left
 * unset keep the arguments' defaults.
 */
package timerange.selector

import android.app.Activity
import com.dordavel.channel.desk.android.feature.time_ranges_selector.TimeRangesSelectorActivity
import intentbuilder.BaseIntentBuilder
import io.channel.desk.android.domain.enumerate.DayOfWeek

class TimeRangesSelectorBuilder(activity: Activity) : BaseIntentBuilder<TimeRangesSelectorBuilder, TimeRangesSelectorArguments>(
    activity,
    TimeRangesSelectorActivity::class.java,
    TimeRangesSelectorArguments()
) {

    fun setDayOfWeeks(dayOfWeeks: Set<DayOfWeek>?) = apply { model.dayOfWeeks = dayOfWeeks }

    fun setFrom(from: Int?) = apply { model.from = from }

    fun setDeletable(isDeletable: Boolean) = apply { model.isDeletable = isDeletable }

    fun setEdit(isEdit: Boolean) = apply { model.isEdit = isEdit }

    fun setKey(key: String?) = apply { model.key = key }

    fun setTo(to: Int?) = apply { model.to = to }

}
