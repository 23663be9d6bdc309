/*
 * Read-only view of a segment: its OR expressions, count and identifier.
 */
package app.main2.usercontact

import com.dordavel.channel.desk.android.model.api.OrExpression

sealed interface SegmentInfo {
    val orExpressions: List<OrExpression>
    val count: Int
    val id: String?
}
