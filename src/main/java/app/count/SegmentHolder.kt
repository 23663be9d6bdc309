/*
 * Pairs a Segment with a Countable count, both exposed through getters that have no backing
 * fields.
 */
package app.count

import com.dordavel.channel.desk.android.model.api.Segment

class SegmentHolder : Countable {

    val segment: Segment
        get() = throw NullPointerException()

    override val count: Int
        get() = throw NullPointerException()
}
