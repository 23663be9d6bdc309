/*
 * Empty class with no state or behaviour, used as ApplyChatTagLauncher's optional-extras parameter type.
 */
package app.chattag.launch

class ApplyChatTagExtra
