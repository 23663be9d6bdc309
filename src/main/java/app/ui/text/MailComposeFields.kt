/*
 * Collects the labels for mail header fields such as from, to, cc, bcc, reply-to, subject and
 * date. Each is a TextRes over its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so a call with no arguments yields every label, and callers swap
 * one label by name.
 */
class MailComposeFields(
    val bcc: TextRes = TextRes(ResourceIds.mailBcc),
    val cc: TextRes = TextRes(ResourceIds.mailCc),
    val date: TextRes = TextRes(ResourceIds.mailDate),
    val droppedAttachments: TextRes = TextRes(ResourceIds.mailDroppedAttachments),
    val from: TextRes = TextRes(ResourceIds.mailFrom),
    val replyTo: TextRes = TextRes(ResourceIds.mailReplyTo),
    val subject: TextRes = TextRes(ResourceIds.mailSubject),
    val title: TextRes = TextRes(ResourceIds.mailTitle),
    val to: TextRes = TextRes(ResourceIds.mailTo)
)
