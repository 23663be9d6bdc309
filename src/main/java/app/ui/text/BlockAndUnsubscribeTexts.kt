/*
 * Gathers the texts for blocking, unblocking and unsubscribing, along with an integration label.
 * All of them are private constructor properties, and each defaults to a TextRef built from its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class BlockAndUnsubscribeTexts(
    private val blockUser: TextRef = TextRef(Ids.blockAndUnsubscribeBlockUser),
    private val integration: TextRef = TextRef(Ids.blockAndUnsubscribeIntegration),
    private val unblockUser: TextRef = TextRef(Ids.blockAndUnsubscribeUnblockUser),
    private val unsubscribeEmail: TextRef = TextRef(Ids.blockAndUnsubscribeUnsubscribeEmail),
    private val unsubscribeTexting: TextRef = TextRef(Ids.blockAndUnsubscribeUnsubscribeTexting),
)
