/*
 * Empty class with no state or behaviour, used as AldaViaLauncher's optional-extras parameter type.
 */
package app.aldavia.launch

class AldaViaOptionalExtra
