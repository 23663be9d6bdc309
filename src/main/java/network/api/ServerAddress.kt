/*
 * The address of the app's server, a setting: the system property desk.server (for example
 * -Ddesk.server=http://localhost:8080/), this machine when it is not set. Each backend the app
 * talks to is a path under it, named by its service (desk-api, app-store-api, media ...).
 */
package network.api

object ServerAddress {
    const val PROPERTY = "desk.server"

    val base: String
        get() = System.getProperty(PROPERTY, "http://localhost:8080/").let { if (it.endsWith("/")) it else "$it/" }

    fun of(service: String): String = "$base$service/"
}
