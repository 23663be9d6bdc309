package snippet.properties

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents button properties in a snippet layout.
 *
 * @param id A unique identifier for this button.
 * @param style Defines the visual style of the button. (e.g., Primary, Outline, Link)
 * @param action Specifies the action to be taken when the button is clicked.
 * @param label The text to be displayed on the button.
 */
@Keep
@Serializable
@SerialName("button")
@Suppress("unused")
data class SnippetButtonProperties(
    override val id: String = "",
    private val action: Action = Action(),
    val label: String = "",
    val style: SnippetButtonStyle = SnippetButtonStyle.Primary,
) : SnippetProperties {
    /**
     * The type of action the button performs.
     */
    val actionType: SnippetButtonActionType
        get() = action.type

    /**
     * The URL associated with the button action, if any.
     */
    val actionUrl: String?
        get() = action.url

    /**
     * Represents an action for a button.
     *
     * @property type The type of action to perform (e.g., Submit, Url, Unknown). Defaults to Unknown.
     * @property url The URL associated with the action. Defaults to null.
     */
    @Keep
    @Serializable
    data class Action(
        val type: SnippetButtonActionType = SnippetButtonActionType.Unknown,
        val url: String? = null,
    )
}
