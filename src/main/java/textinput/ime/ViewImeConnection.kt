/*
 * A concrete subclass that adds nothing to BaseImeConnection's forwarding.
 */
package textinput.ime

import android.view.View

internal open class ViewImeConnection(
    view: View
): BaseImeConnection(view)
