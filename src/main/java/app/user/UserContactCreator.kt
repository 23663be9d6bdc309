/*
 * Runs a suspending contact update as an RxJava Single and maps the repository response to its
 * User.
 */
package app.user

import com.dordavel.channel.desk.android.model.response.UserResponse
import io.channel.desk.android.domain.model.User
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.UserRepository

class UserContactCreator(
  private val userRepository: UserRepository
) {
  fun createUserContact(
    channelId: String,
    userId: String?,
    contactfield: String?,
    contactValue: String?
  ): Single<User> {
    // The coroutine starts once per subscription, and an exception it throws reaches the Single as
    // an error.
    return rxSingle {
      // The three nullable values are passed on unchanged, in order, as name, mobile number and email.
      userRepository.updateUserContact(
        channelId = channelId,
        name = userId,
        mobileNumber = contactfield,
        email = contactValue
      )
    }.map(UserResponse::user)
  }
}
