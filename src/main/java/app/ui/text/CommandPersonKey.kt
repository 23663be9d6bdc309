/*
 * Pairs PersonTypeLabels and BotManagerUser, each newly created per construction unless the caller
 * passes one.
 */
package app.ui.text

class CommandPersonKey(val commandKey: PersonTypeLabels = PersonTypeLabels(), val personType: BotManagerUser = BotManagerUser())
