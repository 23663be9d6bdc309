/*
 * Builds a single preview string for a message. It tries, in order, raw text, file names, link
 * title or URL, form text and log text, and returns empty when none of them apply.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.Message
import app.util2.ResUtils2

val Message.messageContentText: String
    get() {
        // The first non-null source wins, so a message with raw text never shows its files, even
        // when that raw text is blank.
        return rawText
            ?: fileDisplayText
            ?: webPage?.title
            ?: webPage?.url
            ?: messageFormText
            ?: messageLogText
            ?: ""
    }

// Name of the first file, followed by " +N" for the remaining files.
private val Message.fileDisplayText: String?
    get() {
        // A null or empty list, or a blank first name, gives null so the chain moves on; three
        // files with the first named a.pdf give "a.pdf +2".
        val files = files?.takeIf { it.isNotEmpty() } ?: return null
        return files.firstOrNull()
            ?.name
            ?.takeUnless { it.isBlank() }
            ?.let { name ->
                val extraCount = files.size - 1
                val suffix = if (extraCount > 0) " +$extraCount" else ""
                "$name$suffix"
            }
    }

private val Message.messageFormText: String?
    get() {
        val form = form ?: return null
        val firstInput = form.inputs?.firstOrNull() ?: return null

        // A form needs at least one input even once submitted. A submitted form shows the
        // submitted label, an open one fills the question template with the first label, and a
        // blank label gives null.
        val displayText = when {
            form.submittedAt != null -> ResUtils2.getString("chat.message.form.submitted")
            !firstInput.label.isBlank() -> String.format(
                ResUtils2.getString("chat.message.form.question"),
                firstInput.label
            )

            else -> return null
        }
        return "[$displayText]"
    }

private val Message.messageLogText: String?
    get() {
        val log = log ?: return null
        when (log.action) {
            "assign" -> return ResUtils2.getString("notification.assign")
            "invite" -> return ResUtils2.getString("notification.invite")
            "autoAssign" -> return ResUtils2.getString("notification.autoassign")
            "miss" -> return ResUtils2.getString("log_message.miss")
        }

        // Actions not listed above use the log's own readable text.
        return log.logReadableString
    }
