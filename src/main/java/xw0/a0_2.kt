/*
 * Declares an empty open class extending z_2, adding no members.
 */
package xw0

internal open class a0_2 : z_2() {
}
