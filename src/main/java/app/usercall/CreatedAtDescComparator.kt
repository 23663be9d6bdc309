/*
 * Orders history bundles by their history's createdAt, newest first, because b's time is compared
 * against a's.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle

internal class CreatedAtDescComparator : Comparator<MeetEventHistoryBundle> {
    override fun compare(
        a: MeetEventHistoryBundle,
        b: MeetEventHistoryBundle,
    ): Int = compareValues(b.meetEventHistory.createdAt, a.meetEventHistory.createdAt)
}
