/*
 * ConfigMapper specialized to turn a MobiusConfig into an EmailAccessoryPresenter.
 */
package mobius.input

import draritia.EmailAccessoryPresenter

fun interface ThreadConfigMapper: ConfigMapper<EmailAccessoryPresenter>
