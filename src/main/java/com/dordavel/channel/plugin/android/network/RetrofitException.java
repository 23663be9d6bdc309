/*
 * Single unchecked error type for network calls, carrying an HttpStatus, an optional parsed
 * ExceptionResponse and an optional message. createException maps any Throwable onto it: HTTP
 * failures keep their status and server error body, IOExceptions become CONNECTION_TIMED_OUT,
 * existing instances pass through, and everything else is UNKNOWN. The boolean predicates let
 * callers branch on that status.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.desk.android.model.error.ExceptionResponse;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;

public class RetrofitException extends RuntimeException {
    private HttpStatus httpStatus;
    private ExceptionResponse response;
    private String exceptionMessage;

    public RetrofitException(HttpStatus httpStatus, String exceptionMessage) {
        this(httpStatus, null, exceptionMessage);
    }

    public RetrofitException(HttpStatus httpStatus, ExceptionResponse response, String exceptionMessage) {
        this.httpStatus = httpStatus;
        this.response = response;
        this.exceptionMessage = exceptionMessage;
    }

    public static RetrofitException createException(Throwable cause) {
        if (cause != null) {
            if (cause instanceof HttpException) {
                try {
                    HttpException ex = (HttpException) cause;
                    Response<?> response = ex.response();
                    // Any failure from here on, such as a status HttpStatus cannot map or an
                    // unreadable body, is logged by the catch, and control falls through to the
                    // type checks below.
                    HttpStatus httpStatus = HttpStatus.valueOf(response.code());

                    ResponseBody errorBody = response.errorBody();

                    if (errorBody != null) {
                        // Reading the body consumes it, so the error body can be parsed only once
                        // here.
                        String errorBodyString = errorBody.string();
                        ExceptionResponse exceptionResponse = ParseUtils.parseJson(errorBodyString, ExceptionResponse.class);

                        if (exceptionResponse != null) {
                            return new RetrofitException(httpStatus, exceptionResponse, exceptionResponse.getMessage());
                        }
                    }

                    // A missing or unparsable body leaves the message null, so getMessage falls
                    // back to the status's own message.
                    return new RetrofitException(httpStatus, null);
                } catch (Exception ex) {
                    L.e(ex.getMessage());
                }
            }

            if (cause instanceof IOException) {

                // Every IOException, not only a timeout, is reported with CONNECTION_TIMED_OUT
                // status.
                return RetrofitException.createNetworkException(cause.getMessage());

            } else if (cause instanceof RetrofitException) {

                return (RetrofitException) cause;
            }
        }

        return createUnknownException(cause);
    }

    public static RetrofitException createNetworkException(String exceptionMessage) {
        return new RetrofitException(HttpStatus.CONNECTION_TIMED_OUT, exceptionMessage);
    }

    public static RetrofitException createUnknownException(Throwable cause) {
        if (cause != null && cause.getMessage() != null) {
            return new RetrofitException(HttpStatus.UNKNOWN, cause.getMessage());
        }

        return new RetrofitException(HttpStatus.UNKNOWN, null);
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    @Override
    public String getMessage() {
        if (exceptionMessage != null)
            return exceptionMessage;

        // The server's or cause's message is preferred; when there is none, the status message is
        // used.
        return this.httpStatus.message();
    }

    public ExceptionResponse getResponse() {
        return response;
    }

    public boolean is4xxClientError() {
        return this.httpStatus.is4xxClientError();
    }

    public boolean is5xxServerError() {
        return this.httpStatus.is5xxServerError();
    }

    public boolean isConnectionTimeOutError() {
        return HttpStatus.CONNECTION_TIMED_OUT.equals(this.httpStatus);
    }

    public boolean isHttpError() {
        // True for any status other than CONNECTION_TIMED_OUT and UNKNOWN, which this class
        // assigns to non-HTTP failures.
        return !this.isConnectionTimeOutError() && !this.isUnknownError();
    }

    public boolean isUnknownError() {
        return HttpStatus.UNKNOWN.equals(this.httpStatus);
    }

}
