/*
 * Internal implementation of DorneNoEntity that declares no members of its own.
 */
package app.website

import com.dordavel.channel.desk.android.model.entity.DorneNoEntity

internal class DorneNoImpl: DorneNoEntity
