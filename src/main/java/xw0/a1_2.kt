/*
 * Declares an empty open class extending MapsKt__MapsKt, adding no members.
 */
package xw0

internal open class a1_2 : kotlin.collections.MapsKt__MapsKt() {
}
