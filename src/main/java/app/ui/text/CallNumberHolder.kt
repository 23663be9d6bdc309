/*
 * Holds a private callNumber IntroductionSettings, constructed with its own defaults when omitted.
 */
package app.ui.text

class CallNumberHolder(private val callNumber: IntroductionSettings = IntroductionSettings())
