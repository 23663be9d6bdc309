/*
 * Holds the send-email text, defaulting to a TextRes for its resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class SendEmailHolder(
    public val sendEmail: TextRes = TextRes(ResourceIds.sendEmail),
)
