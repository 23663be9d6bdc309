/*
 * Declares an empty open class extending z0_2, adding no members.
 */
package xw0

internal open class a1_2 : z0_2() {
}
