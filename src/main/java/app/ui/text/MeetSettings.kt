/*
 * Wraps one StartHolder under meet, constructed fresh when no argument is given.
 */
package app.ui.text

class MeetSettings(val meet: StartHolder = StartHolder())
