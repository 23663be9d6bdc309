/*
 * Adapts NavHostController.saveState to the save step of navControllerSaver; a null result means
 * nothing is saved.
 */
package app.navhost

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

internal object BackStackSaver : Function2<SaverScope, NavHostController, Bundle?> {
  override fun invoke(scope: SaverScope, navController: NavHostController): Bundle? {
    return navController.saveState()
  }
}
