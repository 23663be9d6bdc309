/*
 * Fetches one page of a channel's users that match a segment's AND conditions and, when a search
 * string is given, one more OR condition. The result pairs the users with the next value from the
 * response.
 */
package usecase.search

import com.dordavel.channel.desk.android.enumerate.ExpressionKey
import com.dordavel.channel.desk.android.enumerate.StringOperator
import com.dordavel.channel.desk.android.model.api.LeafExpression
import com.dordavel.channel.desk.android.model.api.OrExpression
import com.dordavel.channel.desk.android.model.api.Segment
import app.util2.PhoneFormat
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.model.User
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.UserRepository

class GetUsersBySegmentRequestUseCase(private val userRepository: UserRepository) {
    fun getUsersBySegment(
        channelId: String,
        search: String,
        segment: Segment?,
        countryCode: String,
        cursor: String?
    ): Single<Pair<List<User>, String?>> {
        // Uses the segment's top-level and-list, or an empty list if the segment, its query or its
        // list is null; because the variable is a read-only List, += builds a new list and leaves
        // the segment's own list untouched.
        var and = segment?.query?.and ?: listOf()
        // An empty search adds no condition, so only the segment's conditions apply; with no
        // segment either, the and-list stays empty.
        if (search.isNotEmpty()) {
            // The added OR lets any one field match: email and name are tested with the raw search
            // text, while both phone fields are tested with the search normalized using
            // countryCode.
            and += OrExpression(
                listOf(
                    LeafExpression(
                        listOf(search),
                        StringOperator.In,
                        DataType.String,
                        ExpressionKey.Email.key
                    ),
                    LeafExpression(
                        listOf(search),
                        StringOperator.In,
                        DataType.String,
                        ExpressionKey.Name.key
                    ),
                    LeafExpression(
                        listOf(
                            PhoneFormat.normalizeNumber(search, countryCode),
                        ),
                        StringOperator.In,
                        DataType.String,
                        ExpressionKey.MobileNumber.key
                    ),
                    LeafExpression(
                        listOf(
                            PhoneFormat.normalizeNumber(search, countryCode),
                        ),
                        StringOperator.In,
                        DataType.String,
                        ExpressionKey.LandlineNumber.key
                    )
                )
            )
        }

        // The query asks for 50 users in descending order, starting from the given cursor, and the
        // response's next value is returned beside the users.
        return rxSingle {
            userRepository.queryUsers(
                channelId = channelId,
                query = and,
                sortOrder = "desc",
                limit = 50,
                since = cursor
            )
        }.map { it.users to it.next }
    }
}
