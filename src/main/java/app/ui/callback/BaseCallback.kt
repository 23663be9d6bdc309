/*
 * Marker callback type that adds nothing beyond what Releasable declares.
 */
package app.ui.callback

import base.Releasable

interface BaseCallback : Releasable {
}
