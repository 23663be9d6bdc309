/*
 * Empty class with no state or behaviour, used as GaltaNexLauncher's optional-extras parameter type.
 */
package app.galtanex

class GaltaNexOptionalExtras
