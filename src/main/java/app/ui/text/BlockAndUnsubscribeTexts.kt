/*
 * Gathers the texts for blocking, unblocking and unsubscribing, along with an integration label.
 * All of them are private constructor properties, and each defaults to a TextRes built from its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class BlockAndUnsubscribeTexts(
    private val blockUser: TextRes = TextRes(Ids.blockAndUnsubscribeBlockUser),
    private val integration: TextRes = TextRes(Ids.blockAndUnsubscribeIntegration),
    private val unblockUser: TextRes = TextRes(Ids.blockAndUnsubscribeUnblockUser),
    private val unsubscribeEmail: TextRes = TextRes(Ids.blockAndUnsubscribeUnsubscribeEmail),
    private val unsubscribeTexting: TextRes = TextRes(Ids.blockAndUnsubscribeUnsubscribeTexting),
)
