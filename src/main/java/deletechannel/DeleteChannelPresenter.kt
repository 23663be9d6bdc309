/*
 * Releasable presenter contract that exposes a single channel deletion request.
 */
package deletechannel

import base.Releasable

interface DeleteChannelPresenter : Releasable {
    fun deleteChannel()
}
