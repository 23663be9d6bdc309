/*
 * Defines a contract for types that expose an integer number.
 */
package app.socket

interface HasNumber { val number: Int }
