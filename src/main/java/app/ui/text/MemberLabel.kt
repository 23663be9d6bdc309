/*
 * Exposes one member text, built from its ResourceIds entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class MemberLabel(val member: TextRes = TextRes(ResourceIds.memberLabelMember))
