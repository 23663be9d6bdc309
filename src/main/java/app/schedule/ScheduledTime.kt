/*
 * Closed set of schedule choices: three preset morning slots plus a custom time, each with a fixed
 * toString label.
 */
package app.schedule

sealed class ScheduledTime {
        data object TodayMorning : ScheduledTime() {
            override fun toString() = "TodayMorning"
        }

        data object TomorrowMorning : ScheduledTime() {
            override fun toString() = "TomorrowMorning"
        }

        data object NextMondayMorning : ScheduledTime() {
            override fun toString() = "NextMondayMorning"
        }

        /**
         * Its label is "Custom", not its object name, unlike the other three.
         */
        data object CustomTime : ScheduledTime() {
            override fun toString() = "Custom"
        }
    }
