/*
 * Lists optional message cell behaviors that other code can check for.
 */
package app.messages.container

enum class MessageCellFeature
{
	ShowSavedBackground,

	ShowObroDexContentAction,

	ShowCallCallbackAction,

	ShowVoiceMailAction,

	ShowAlfObroDexContentAction
}
