/*
 * Adapts an API Segment to SegmentInfo by delegating each property on every read, with nothing
 * cached.
 */
package app.main2.usercontact

import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.api.Segment

class SegmentWrapper(val segment: Segment) : SegmentInfo {
    /**
     * Taken from the and list of the segment's query.
     */
    override val orExpressions: List<OrExpression>
        get() = segment.query.and
    override val count: Int
        get() = segment.count
    override val id: String
        get() = segment.id
}
