/*
 * Holds one snippet list entry for kotlinx.serialization; every field has a default, so absent
 * JSON keys decode to empty text, null or a blank Action.
 */
package snippet.properties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetListItem")
data class SnippetListItem (
	@SerialName("id")
	val id: String = "",
	@SerialName("title")
	val title: String = "",
	@SerialName("description")
	val description: String?  = null,
	@SerialName("image")
	val image: String?	= null,
	@SerialName("action")
	val action: Action = Action()) {
	
	/**
	 * Both getters read straight through to action, so they always match the decoded Action.
	 */
	val actionType: SnippetListActionType
		get() = action.type

	val actionUrl: String?
		get() = action.url
	
	/**
	 * Missing keys decode to type Unknown and a null url.
	 */
	@Serializable
	@SerialName("com.dordavel.channel.desk.android.snippet.data.properties.SnippetListItem.Action")
	data class Action (
		val type: SnippetListActionType = SnippetListActionType.Unknown,
		val url: String? = null,
	)
	
}
