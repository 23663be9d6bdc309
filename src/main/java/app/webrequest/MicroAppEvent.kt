/*
 * Defines the events a web page can send to the app. MicroAppEventSerializer decodes them from
 * JSON and picks the subtype from the message's type field rather than from a class discriminator.
 * Unrecognized messages become Unknown.
 */
package app.webrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = MicroAppEventSerializer::class)
sealed interface MicroAppEvent {
    @Serializable
    @SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Alert")
    data class Alert(
        val alertType: AlertType,
        val message: String
    ) : MicroAppEvent {
        @Serializable
        @SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Alert.AlertType")
        enum class AlertType {
            /**
             * These serial names are the only JSON strings accepted for alertType; any other value
             * makes decoding throw.
             */
            @SerialName("toast")
            Toast,

            @SerialName("dialog")
            Dialog
        }
    }

    @Serializable
    @SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Close")
    data class Close(
        val reason: CloseReason
    ) : MicroAppEvent {
        @Serializable
        @SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Close.CloseReason")
        enum class CloseReason {
            @SerialName("completed")
            Completed,

            @SerialName("canceled")
            Canceled
        }
    }

    /**
     * Fallback for unrecognized type or target values, so those messages decode without an error.
     */
    @Serializable
    @SerialName("com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppEvent.Unknown")
    data object Unknown : MicroAppEvent
}
