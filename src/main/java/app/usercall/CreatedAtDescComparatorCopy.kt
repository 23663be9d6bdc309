/*
 * Sorts history bundles newest createdAt first by comparing b before a; bundles with equal times
 * compare as zero.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle

internal class CreatedAtDescComparatorCopy : Comparator<MeetEventHistoryBundle> {
    override fun compare(
        a: MeetEventHistoryBundle,
        b: MeetEventHistoryBundle,
    ): Int = compareValues(b.meetEventHistory.createdAt, a.meetEventHistory.createdAt)
}
