/*
 * Unchecked exception holding a message and a nullable underlying cause.
 */
package com.dordavel.channel.desk.android.domain.auth

class FreshJwtTimeoutException(message: String, cause: Throwable?) : RuntimeException(message, cause)
