/*
 * Screen contract for editing a user chat profile, with no members beyond BaseView2.
 */
package userchat.profile

import base.BaseView2

interface EditUserChatProfileView : BaseView2
