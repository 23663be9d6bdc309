/*
 * ConfigMapper specialized to turn a MobiusConfig into a CustomInputStoreImpl.
 */
package mobius.input

import draritia.CustomInputStoreImpl

fun interface ReplyConfigMapper: ConfigMapper<CustomInputStoreImpl>
