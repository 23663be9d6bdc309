/*
 * Unchecked exception holding only a message, with no cause.
 */
package com.dordavel.channel.desk.android.domain.auth

class SessionInvalidatedException(message: String) : RuntimeException(message)
