/*
 * Base of the error hierarchy and the one place where raw throwables become typed errors.
 * newInstance passes ChannelErrors through unchanged. It decodes a Retrofit HttpException's error
 * body as an ExceptionResponse to build an HttpError, maps IOException to ConnectionError and maps
 * anything else to UnknownError. Every HttpError it builds also goes through handleGlobalEvents,
 * which posts RxBus events for MFA, SAML, expired session JWTs and plain 401s. handleGlobalError
 * runs the same event path for a raw status code and body, but returns nothing.
 */
package com.dordavel.channel.desk.android.model.error

import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.model.event.ChannelEventBus

import app.network5.ErrorCode

import app.util2.RxBus2

import io.channel.desk.android.domain.serialization.core.channelJson

import java.io.IOException

import retrofit2.HttpException
import kotlinx.serialization.decodeFromString

public abstract class ChannelError : RuntimeException() {
    /**
     * Abstract, so every subclass must supply a non-null message.
     */
    public abstract override val message: String
    public open val description: String? = null

    companion object {
        // Broadcasts app-wide events for errors that need global handling.
        private fun handleGlobalEvents(error: HttpError) {
            when (error) {
                is RequireMfaError -> {
                    RxBus2.post(ChannelEventBus(ChannelEvent.RequireMfa))
                }

                is RequireSamlError -> {
                    RxBus2.post(
                        ChannelEventBus(
                            ChannelEvent.RequireSaml,
                            error.channelId,
                        ),
                    )
                }

                is SessionJwtExpiredError -> {
                    RxBus2.post(ChannelEventBus(ChannelEvent.SessionJwtExpired))
                }

                // This branch is checked after the specific cases, so MFA, SAML and JWT errors
                // never also post Unauthorized. Sign-in failures with a 401 are skipped here.
                !is SignInFailureError -> {
                    if (error.httpStatus == ErrorCode.Unauthorized) {
                        RxBus2.post(ChannelEventBus(ChannelEvent.Unauthorized, error.message))
                    }
                }
            }
        }

        fun handleGlobalError(
            statusCode: Int,
            body: String?,
        ) {
            (body)?.runCatching {
                // A null body or JSON that cannot be decoded ends here quietly, with no event
                // posted.
                channelJson.decodeFromString<ExceptionResponse>(this)
            }?.getOrNull()?.also { exceptionResponse ->
                val errorCode = ErrorCode.fromStatusCode(statusCode)
                handleGlobalEvents(
                    HttpError.newInstance(
                        httpStatus = errorCode,
                        response = exceptionResponse,
                    ),
                )
            }
        }

        @Suppress("ComplexMethod")
        fun newInstance(throwable: Throwable): ChannelError {
            return when (throwable) {
                is ChannelError -> throwable
                is HttpException -> {
                    val response = throwable.response() ?: return UnknownError(throwable)
                    // string() reads the whole error body. A missing response, or a body that is
                    // absent or fails to decode, falls back to UnknownError wrapping the original
                    // exception.
                    val body = response.errorBody()?.string().let { body ->
                        body?.runCatching {
                            channelJson.decodeFromString<ExceptionResponse>(this)
                        }?.getOrNull()
                    } ?: return UnknownError(throwable)
                    val errorCode = ErrorCode.fromStatusCode(response.code())
                    (
                        HttpError.newInstance(
                            httpStatus = errorCode,
                            response = body,
                        ).also { handleGlobalEvents(it) }
                    )
                }
                is IOException -> ConnectionError(throwable)
                else -> UnknownError(throwable)
            }
        }
    }
}
