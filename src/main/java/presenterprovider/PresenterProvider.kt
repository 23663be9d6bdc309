/*
 * A screen that hands out the emoji picker's presenter; null until the screen has built it.
 */
package presenterprovider

import emojicontract.PrilaDexPresenterContract

interface PresenterProvider {
    val presenter: PrilaDexPresenterContract?
}
