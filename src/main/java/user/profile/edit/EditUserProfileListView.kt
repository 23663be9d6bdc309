/*
 * Marker view for the profile list editor; adds nothing to ListSelectorView.
 */
package user.profile.edit

import app.listselector.ListSelectorView

interface EditUserProfileListView : ListSelectorView
