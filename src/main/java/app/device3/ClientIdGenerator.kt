/*
 * Builds a client id from a fixed prefix, the current epoch milliseconds, and a suffix from
 * RandomStringGenerator.generate(4).
 */
package app.device3

import app.util2.RandomStringGenerator

class ClientIdGenerator {
    fun generateClientId(): String = "desk-android-${System.currentTimeMillis()}${RandomStringGenerator.generate(4)}"
}
