/*
 * The longClicker composition local supplies this when no handler has been provided.
 */
package app.messages.container

import app.util2.Logger2

/**
 * Default long click handler that only logs a reminder to implement it
 */
class MessageCellLongClickerDefault : Callback
{
	override fun execute()
	{
		Logger2.instance.log( "Please implement MessageCellLongClicker" )
	}
}
