/*
 * Returns the given work spec unchanged and never reads the scheduler list.
 */
package app.work.internal

import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec

fun withConstraintTrackingNotConstrained(schedulers: List<Scheduler>, workSpec: WorkSpec): WorkSpec {
    return workSpec
}
