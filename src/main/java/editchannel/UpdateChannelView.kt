/*
 * Declares the callback that takes one edited key and value to save.
 */
package editchannel

import base.Releasable

interface UpdateChannelView : Releasable {
    fun updateInfo(key: String?, value: String?)
}
