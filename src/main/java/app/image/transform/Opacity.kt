/*
 * Lists the three opacity results an OpacityProvider can resolve for a canvas.
 */
package app.image.transform

enum class Opacity {

  UNCHANGED,

  TRANSLUCENT,

  OPAQUE
}
