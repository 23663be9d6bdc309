/*
 * ConfigMapper specialized to turn a MobiusConfig into an AttachmentPreviewStoreImpl.
 */
package mobius.input

import draritia.AttachmentPreviewStoreImpl

fun interface ItemConfigMapper : ConfigMapper<AttachmentPreviewStoreImpl>
