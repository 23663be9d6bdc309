/*
 * Callbacks for watching NTP queries: a request sent to a host, a response carrying its tick delta
 * and response time, or an error tied to a host.
 */
package app.time

interface NtpListener {
    /**
     * Callback method triggered when an NTP sync request is sent to a server.
     */
    fun onRequest(host: String)

    /**
     * Callback method triggered when a response is received from an NTP server.
     */
    fun onResponse(ticksDelta: Long, responseTimeMs: Long)

    /**
     * Callback method triggered when an error occurs while querying an NTP server.
     */
    fun onError(host: String, throwable: Throwable)
}
