/*
 * Declares two source values, Device and GeoIp, with no behaviour.
 */
package app.meet.request

enum class DeviceSource {
    Device,
    GeoIp
}
