/*
 * The clicker composition local supplies this when no handler has been provided.
 */
package app.messages.container

import app.util2.Logger2

/**
 * Default click handler that only logs a reminder to implement it
 */
class MessageCellClickerDefault: MessageCellClicker
{
	override fun onClick()
	{
		Logger2.instance.log( "Please implement MessageCellClicker" )
	}
}
