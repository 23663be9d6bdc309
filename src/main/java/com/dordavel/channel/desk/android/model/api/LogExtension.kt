/*
 * Turns a Log's action string into display text taken from localized resources. It exposes a
 * single read-only extension property. Most actions pick one resource key and pass placeholder
 * names ("subject", or "subject" and "object") to ResUtils2.getFormat, then fill the result through
 * String.format with one empty string per name. The rendered sentence therefore never includes who
 * acted or on what. A few actions read the first entry of values to choose a variant, and any
 * action not listed yields null.
 */
package com.dordavel.channel.desk.android.model.api

import app.util2.ResUtils2
import app.util2.TextFormatter
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.PostCallCloseReason
import io.channel.desk.android.domain.model.Log

/**
 * The getter is re-evaluated on every access, so each read performs fresh resource lookups and
 * nothing is cached. A null or unlisted action reaches the final else and returns null, while the
 * literal action "unknown" returns the unknown text, so callers can tell the two apart. Some
 * actions share a key: interruptWorkflow and interruptWorkflowByBot render the same text. For
 * processBranch, only a first value of exactly "else" picks the else wording. Any other value,
 * including missing values, picks the branch wording.
 */
val Log.logReadableString: String? get() = when(action) {
        "startWorkflow"                        -> String.format(ResUtils2.getFormat("log_message.start_workflow", "subject"), "")
        "interruptWorkflow"                    -> String.format(ResUtils2.getFormat("log_message.interrupt_workflow", "subject", "object"), "", "")
        "interruptWorkflowByBot"               -> String.format(ResUtils2.getFormat("log_message.interrupt_workflow", "subject", "object"), "", "")
        "endWorkflow"                          -> String.format(ResUtils2.getFormat("log_message.end_workflow", "subject"), "")
        "processBranch"                        -> String.format(ResUtils2.getFormat("log_message.process_branch", "subject"), when(values?.firstOrNull()) {
                    "else"  -> ResUtils2.getString("log_message.process_branch.else")
                    else    -> ResUtils2.getString("log_message.process_branch.branch")
            })

        "tryOpenWithAlf"                       -> String.format(ResUtils2.getFormat("log_message.try_open_with_alf", "subject"), "")
        "open"                                 -> String.format(ResUtils2.getFormat("log_message.open", "subject"), "")
        "snooze"                               -> if(values?.firstOrNull()?.let { TextFormatter.parseNumber(it) } != null)
                                                    // The timed wording is chosen only when values has a
                                                    // first entry and TextFormatter.parseNumber gives a non-null
                                                    // result for it. If values is null, if the list is
                                                    // empty, or if parse returns null, the let yields
                                                    // null and the infinite wording is used. For
                                                    // example, values = null gives firstOrNull() = null,
                                                    // the let is skipped, and the result is
                                                    // log_message.snooze.infinite.
                                                    String.format(ResUtils2.getFormat("log_message.snooze", "subject", "object"), "", "")
                                                  else
                                                    String.format(ResUtils2.getFormat("log_message.snooze.infinite", "subject"), "")

        "close"                                -> String.format(ResUtils2.getFormat("log_message.close", "subject"), "")
        "updatePriority"                       -> String.format(ResUtils2.getFormat("log_message.update_priority", "subject", "object"), "", "")
        "assign"                               -> String.format(ResUtils2.getFormat("log_message.assign_chat", "subject", "object"), "", "")
        "unassignTeam"                         -> String.format(ResUtils2.getFormat("log_message.userchat.unassign_team", "subject"), "")
        "assignTeam"                           -> String.format(ResUtils2.getFormat("log_message.userchat.assign_team", "subject", "object"), "", "")
        "autoAssign"                           -> String.format(ResUtils2.getFormat("log_message.auto_assign", "subject", "object"), "", "")
        "unassign"                             -> String.format(ResUtils2.getFormat("log_message.no_assignee", "subject"), "")
        "addTags"                              -> String.format(ResUtils2.getFormat("log_message.add_tags", "subject", "object"), "", "")
        "removeTags"                           -> String.format(ResUtils2.getFormat("log_message.remove_tags", "subject", "object"), "", "")
        "addUserTags"                          -> String.format(ResUtils2.getFormat("log_message.add_user_tags", "subject", "object"), "", "")
        "removeUserTags"                       -> String.format(ResUtils2.getFormat("log_message.remove_user_tags", "subject", "object"), "", "")
        "create"                               -> String.format(ResUtils2.getFormat("log_message.create_chat", "subject", "object"), "", "")
        "join"                                 -> String.format(ResUtils2.getFormat("log_message.join_chat", "subject"), "")
        "invite"                               -> String.format(ResUtils2.getFormat("log_message.invite_chat", "subject", "object"), "", "")
        "leave"                                -> String.format(ResUtils2.getFormat("log_message.leave_chat", "subject"), "")

        "joinMeet"                             -> String.format(ResUtils2.getFormat("log_message.join_meet", "subject"), "")
        "callbackMeet"                         -> String.format(ResUtils2.getFormat("log_message.calback", "subject"), "") //NOSONAR
        "melriRia"                           -> String.format(ResUtils2.getFormat("log_message.dratezo", "subject", "object"), "", "")
        "leaveMeet"                            -> String.format(ResUtils2.getFormat("log_message.leave_meet", "subject"), "")

        "changeName"                           -> String.format(ResUtils2.getFormat("log_message.change_chat_name", "subject", "object"), "", "")
        "remove"                               -> String.format(ResUtils2.getFormat("log_message.remove_follower", "subject","object"), "", "")
        "enqueue"                              -> ResUtils2.getString("log_message.enqueue")

        "sendXms"                              -> String.format(ResUtils2.getFormat("log_message.send_xms", "subject"), "")
        "inboundRateLimit"                     -> ResUtils2.getString("log_message.inbound_ratelimit")
        "autoOpen"                             -> ResUtils2.getString("log_message.auto_open")
        "autoClose"                            -> when(PostCallCloseReason.fromString(values?.firstOrNull())) {
            // The first value is mapped through PostCallCloseReason.fromString, and only OptionOff
            // and Timeout have their own text. Any other result reaches the else branch and shows
            // the unknown text, including whatever fromString returns for absent values.
            PostCallCloseReason.OptionOff -> ResUtils2.getString("log_message.auto_close.option_off")
            // Timeout is matched by enum identity, like OptionOff above, so branch order does not
            // change which text is picked.
            PostCallCloseReason.Timeout   -> ResUtils2.getString("log_message.auto_close.timeout")
            else                   -> ResUtils2.getString("log_message.unknown")
        }

        "missMeet"                   -> when(MissedReason.fromString(values?.firstOrNull())) {
            // Each MissedReason constant maps to exactly one key, and every result that is not
            // listed falls to the unknown text. This branch never returns null once the action is
            // missMeet, whatever values holds.
            MissedReason.NotInOperation           -> ResUtils2.getString("log_message.not_in_peration")
            MissedReason.UserLeft                 -> ResUtils2.getString("log_message.user_left")
            MissedReason.NoOperator               -> ResUtils2.getString("log_message.no_operator")
            MissedReason.RingTimeOver             -> ResUtils2.getString("log_message.ring_time_over")
            MissedReason.Workflow                 -> ResUtils2.getString("log_message.workflow")
            // Uses the same key as the standalone inboundRateLimit action, so both cases show
            // identical text.
            MissedReason.InboundRateLimit         -> ResUtils2.getString("log_message.inbound_ratelimit")
            MissedReason.NoFallbackClient         -> ResUtils2.getString("log_message.no_fallback_client")
            MissedReason.ExceededQueue            -> ResUtils2.getString("log_message.exceeded_queue")
            MissedReason.AbandonedInQueue         -> ResUtils2.getString("log_message.abandoned_in_queue")
            MissedReason.RejectedByOperator       -> ResUtils2.getString("log_message.rejected_by_operator")
            MissedReason.UserLeftInGreeting       -> ResUtils2.getString("log_message.user_left_in_greeting")
            // The matching compares whole enum constants rather than prefixes, so
            // UserLeftInIvrWithoutInput and UserLeftInIvr each keep their own text regardless of
            // the order of these lines.
            MissedReason.UserLeftInIvrWithoutInput -> ResUtils2.getString("log_message.user_left_in_ivr_without_input")
            MissedReason.UserLeftInIvr            -> ResUtils2.getString("log_message.user_left_in_ivr")
            MissedReason.UserLeftInQueued         -> ResUtils2.getString("log_message.user_left_in_queued")
            MissedReason.UserLeftInWaitingManager -> ResUtils2.getString("log_message.user_left_in_waiting_manager")
            MissedReason.WfInputTimeout           -> ResUtils2.getString("log_message.wf_input_timeout")
            MissedReason.WfVoiceMail              -> ResUtils2.getString("log_message.wf_voice_mail")
            // Adding a MissedReason constant without a branch here makes it show the unknown text
            // rather than fail, because of the else below.
            MissedReason.WfEndCall                -> ResUtils2.getString("log_message.wf_end_call")
            else                        -> ResUtils2.getString("log_message.unknown")
        }

        "fallbackCall"               -> ResUtils2.getString("log_message.fallback_call")
        "changeScope"                -> String.format(ResUtils2.getFormat("log_message.change_scope", "subject", "object"), "", "")
        "unknown"                    -> ResUtils2.getString("log_message.unknown")

        else                         -> null
    }
