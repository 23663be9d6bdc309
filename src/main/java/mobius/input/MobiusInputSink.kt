/*
 * Names a ConfigParamMapper over DrariTiaEditorImpl as MobiusInputSink, adding no members.
 */
package mobius.input

import draritia.DrariTiaEditorImpl

interface MobiusInputSink : ConfigParamMapper<DrariTiaEditorImpl>
