/*
 * ConfigMapper specialized to turn a MobiusConfig into an IrHistoryImpl.
 */
package mobius.input

import draritia.IrHistoryImpl

fun interface ChatStyleMapper: ConfigMapper<IrHistoryImpl>
