/*
 * ConfigMapper specialized to turn a MobiusConfig into a CommandInputPresenter.
 */
package mobius.input

import draritia.CommandInputPresenter

fun interface ButtonConfigMapper: ConfigMapper<CommandInputPresenter>
