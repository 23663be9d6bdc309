/*
 * Profile edit model for user chats that adds nothing to ProfileEditModel.
 */
package userchat.profile

import profileedit.ProfileEditModel

class EditUserChatProfileArgs : ProfileEditModel()
