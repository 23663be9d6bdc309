/*
 * Abstract presenter base that is also Releasable and adds no members of its own.
 */
package profileedit

import base.Releasable
import app.presenter.ScopedDisposablePresenter

abstract class ProfileEditConfig : ScopedDisposablePresenter(), Releasable
