/*
 * Compares history bundles by createdAt with b before a, which sorts the newest first.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle

internal class UpdatedCreatedAtComparator : Comparator<MeetEventHistoryBundle> {
    override fun compare(
        a: MeetEventHistoryBundle,
        b: MeetEventHistoryBundle,
    ): Int = compareValues(b.meetEventHistory.createdAt, a.meetEventHistory.createdAt)
}
