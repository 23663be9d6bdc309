/*
 * Names four device classes, each a tablet or a phone in one orientation.
 */
package app.layout.measure

enum class DeviceClass {
  TabletLandscape,
  TabletPortrait,

  PhoneLandscape,

  PhonePortrait
}
