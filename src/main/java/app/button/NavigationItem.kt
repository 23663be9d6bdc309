/*
 * Sealed marker for collected navigation entries; implementers must share this module and package.
 */
package app.button

sealed interface NavigationItem
