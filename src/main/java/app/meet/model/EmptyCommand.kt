/*
 * Field-less singleton command, typed as a MeetEventListener, for commands carrying nothing.
 */
package app.meet.model

object EmptyCommand : MeetEventListener
