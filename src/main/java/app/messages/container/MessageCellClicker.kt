package app.messages.container

/**
 * Generic Click handler
 */
interface MessageCellClicker
{
	/**
	 * Called when clicked
	 */
	fun onClick()
}
