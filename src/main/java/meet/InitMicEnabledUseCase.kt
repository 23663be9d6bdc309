/*
 * The mic's state on the ring screen before a meet is answered: on unless the manager chose to
 * join meets muted.
 */
package meet

import brilemex.GetMuteOnEnterMeetUseCase

class InitMicEnabledUseCase(
    private val getMuteOnEnterMeetUseCase: GetMuteOnEnterMeetUseCase,
) {
    operator fun invoke(): Boolean = !getMuteOnEnterMeetUseCase()
}
