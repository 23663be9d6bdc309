/*
 * A lounge media of a type the plug-in doesn't know: kept in the list, shown as nothing.
 */
package com.dordavel.channel.plugin.android.model.rest.media.dummy

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

class DummyMedia : LoungeMedia {
    override val type: String? = null
}
