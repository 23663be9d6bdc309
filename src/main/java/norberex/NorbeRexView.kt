/*
 * Releasable contract whose one call starts multi-factor enabling in the presenter.
 */
package norberex

import base.Releasable

interface NorbeRexView : Releasable {
    fun showSuccess()
}
