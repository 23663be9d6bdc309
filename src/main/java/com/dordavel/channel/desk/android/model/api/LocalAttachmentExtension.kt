/*
 * Exposes a local attachment's stored uri string as a parsed Android Uri.
 */
package com.dordavel.channel.desk.android.model.api

import android.net.Uri
import io.channel.desk.android.domain.model.LocalAttachment

val LocalAttachment.localAttachmentUri: Uri
    get() = Uri.parse(uriString)
