/*
 * Provides a memberless singleton Marker that is visible only inside this module.
 */
package app.bezier.component

internal object NoMarker : Marker
