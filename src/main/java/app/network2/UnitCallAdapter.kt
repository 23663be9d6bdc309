/*
 * Adapts Retrofit Call<Unit> so that successful asynchronous responses always carry Unit as their
 * body, while error responses and failures pass through. adapt wraps each call in UnitCall, which
 * forwards everything to the delegate except enqueue. There, UnitCallback rewrites successful
 * responses. The synchronous execute returns the delegate's response unchanged.
 */
package app.network2

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Call adapter that replaces the response of a successful Call<Unit> with Unit.
 */
class UnitCallAdapter : CallAdapter<Unit, Call<Unit>> {

    override fun adapt(call: Call<Unit>): Call<Unit> {
        return UnitCall(call)
    }

    /**
     * Retrofit uses this type to choose the body converter for the call.
     */
    override fun responseType(): Type = Unit::class.java

    private class UnitCall(private val delegate: Call<Unit>) : Call<Unit> {
        override fun clone(): Call<Unit> = delegate.clone()

        override fun execute(): Response<Unit> = delegate.execute()

        override fun enqueue(callback: Callback<Unit>) {
            // The wrapper passes itself along so the caller's callback receives the same Call
            // object it enqueued on.
            delegate.enqueue(UnitCallback(callback, this))
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()

        private class UnitCallback(
            private val callback: Callback<Unit>,
            private val unitCall: UnitCall
        ) : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // Response.success builds a new 200 response, so for example a 204 whose body is
                // null reaches the callback as a 200 carrying Unit.
                if (response.isSuccessful) {
                    callback.onResponse(unitCall, Response.success(Unit))
                } else {
                    // Error responses are forwarded untouched, so the caller can still read the
                    // code and errorBody.
                    callback.onResponse(unitCall, response)
                }
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                callback.onFailure(unitCall, t)
            }
        }
    }
}
