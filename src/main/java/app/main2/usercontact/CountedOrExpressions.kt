/*
 * SegmentInfo whose only variable part is the count passed in. The id is always null and the
 * expression list is always empty.
 */
package app.main2.usercontact

import com.dordavel.channel.desk.android.model.api.OrExpression

/**
 * Segment with a fixed count and no OR expressions.
 */
class CountedOrExpressions(count: Int) : SegmentInfo {
    override val orExpressions: List<OrExpression>
        get() = emptyList()
    override val id: String?
        get() = null

    override val count: Int = count
}
