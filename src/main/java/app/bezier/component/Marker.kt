/*
 * Declares an empty marker type; NoMarker is its only implementation.
 */
package app.bezier.component

interface Marker
