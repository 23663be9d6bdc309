/*
 * Icons that user schema fields can name, decoded from kebab-case serial names and resolved to
 * drawable resource ids through iconId. Serialization and drawing meet only in this enum. A new
 * icon needs both a constant with its SerialName, so that the incoming name decodes, and a branch
 * in iconId, so that it can be drawn. Every constant's serial name is distinct, but two constants
 * can share one drawable.
 */
package com.dordavel.channel.desk.android.enumerate

import app.resources.ResourceIdsB
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserSchemaIcon {
    @SerialName("app-push") AppPush,
    @SerialName("calendar") Calendar,
    @SerialName("devices") Devices,
    @SerialName("email-unsubscribed") EmailUnsubscribed,
    @SerialName("sms-unsubscribed") SmsUnsubscribed,
    @SerialName("in") In,
    @SerialName("map-pin") MapPin,
    @SerialName("mobile") Mobile,
    @SerialName("landline") Landline,
    @SerialName("person-circle-filled") PersonCircleFilled,
    @SerialName("tag") Tag,
    @SerialName("translate") Translate,
    /**
     * Several constants reuse type names such as Boolean, Number, String and List. Inside this
     * enum body those simple names refer to the constants, so any type reference added here would
     * need full qualification, as in kotlin.String.
     */
    @SerialName("boolean") Boolean,
    @SerialName("number") Number,
    @SerialName("string") String,
    @SerialName("date") Date,
    @SerialName("clock") Clock,
    @SerialName("list") List,
    @SerialName("list-number") ListNumber,
    @SerialName("email") Email,
    @SerialName("note") Note,
    @SerialName("instagram") Instagram,
    @SerialName("lightning-filled") LightningFilled,
    @SerialName("star-circle-filled") StarCircleFilled,
    @SerialName("face-smile") FaceSmile,
    @SerialName("goal") Goal,
    @SerialName("send-forward") SendForward,
    @SerialName("apps") Apps,
    @SerialName("column") Column,
    @SerialName("hand-wave") HandWave,
    @SerialName("call-missed") CallMissed,
    @SerialName("communication") Communication;

    /**
     * Resolved from ResourceIdsB on every read. The when lists every constant with no else branch,
     * so the compiler rejects a constant added without an icon.
     */
    val iconId: Int
        get() =
            when (this) {
                AppPush -> ResourceIdsB.ic_app_push
                Calendar -> ResourceIdsB.ic_calendar
                Devices -> ResourceIdsB.ic_devices
                EmailUnsubscribed -> ResourceIdsB.ic_email_unsubscribed
                SmsUnsubscribed -> ResourceIdsB.ic_sms_unsubscribed
                In -> ResourceIdsB.ic_in
                MapPin -> ResourceIdsB.ic_map_pin
                Mobile -> ResourceIdsB.ic_mobile
                Landline -> ResourceIdsB.ic_landline
                PersonCircleFilled -> ResourceIdsB.ic_person_circle_filled
                Tag -> ResourceIdsB.ic_tag
                Translate -> ResourceIdsB.ic_translate
                Boolean -> ResourceIdsB.ic_boolean
                Number -> ResourceIdsB.ic_number
                String -> ResourceIdsB.ic_string
                // Date shares the calendar drawable with Calendar, so both kinds of field show the
                // same icon.
                Date -> ResourceIdsB.ic_calendar
                Clock -> ResourceIdsB.ic_clock
                List -> ResourceIdsB.ic_list
                ListNumber -> ResourceIdsB.ic_list_number
                Email -> ResourceIdsB.ic_email
                Note -> ResourceIdsB.ic_note
                Instagram -> ResourceIdsB.ic_instagram
                LightningFilled -> ResourceIdsB.ic_lightning_filled
                StarCircleFilled -> ResourceIdsB.ic_star_circle_filled
                FaceSmile -> ResourceIdsB.ic_face_smile
                Goal -> ResourceIdsB.ic_goal
                SendForward -> ResourceIdsB.ic_send_forward
                Apps -> ResourceIdsB.ic_apps
                Column -> ResourceIdsB.ic_column
                HandWave -> ResourceIdsB.ic_hand_wave
                CallMissed -> ResourceIdsB.ic_call_missed
                Communication -> ResourceIdsB.ic_communication
            }
}
