/*
 * Names a ConfigParamMapper over ComposeToolbarPresenter as MobiusLocalCallback, adding no
 * members.
 */
package mobius.input

import draritia.ComposeToolbarPresenter

interface MobiusLocalCallback : ConfigParamMapper<ComposeToolbarPresenter>
