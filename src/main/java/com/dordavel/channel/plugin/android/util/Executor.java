/*
 * Turns link taps, button actions and attachment actions into Android intents: URL, mailto and tel
 * dispatch, dialing, file picking, media scanning, full-screen video and photo capture. Links flow
 * from handleLinkButtonAction to executeLinkAction, where the registered listener may consume
 * them, and on to onUrlClick. onUrlClick prefers a native non-browser handler on API 30+, then the
 * in-plugin web view, with document URLs rewritten, then a generic VIEW intent. takePhoto records
 * its target file in the static tempPhotoFile, and the result handler for request code 3000 reads
 * it back through getTempPhotoFile.
 */
package com.dordavel.channel.plugin.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import kotlin.text.Regex;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.activity.video.VideoViewerActivity;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.ChannelFileProvider;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;

import io.channel.plugin.android.store.AppearanceStore;
import io.channel.plugin.android.store.DocumentStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import kotlin.collections.CollectionsKt;

public class Executor {
    /**
     * Shared across all callers and overwritten by every takePhoto call that manages to create a
     * file, even when no camera app is then found.
     */
    private static File tempPhotoFile;
    /**
     * A null context yields false; otherwise the device must report the telephony feature.
     */
    public static boolean canCall(Context context) {
        return (context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
    }

    /**
     * A listener that returns true from onUrlClicked consumes the click entirely. Link types other
     * than URL and EMAIL are ignored.
     */
    public static void executeLinkAction(Context context, String url, LinkType linkType) {
        if (context == null || url == null) {
            return;
        }
        ChannelPluginListener listener = ChannelIO.getListener();
        if (listener != null && listener.onUrlClicked(url)) {
            return;
        }
        switch (linkType) {
            case URL:
                onUrlClick(context, url);
                break;
            case EMAIL:
                IntentUtils.setEmail(context, url).startActivity();
                break;
            default: break;
        }
    }

    private static String generateDocumentLink(String url) {
        Uri uri = Uri.parse(url);
        Uri.Builder documentUriBuilder = Uri.parse(url).buildUpon().clearQuery();
        for (String paramString : uri.getQueryParameterNames()) {
            if (paramString.equals("embed") == false && paramString.equals("appearance") == false) {
                documentUriBuilder.appendQueryParameter(paramString, uri.getQueryParameter(paramString));
            }
        }
        String appearanceString = AppearanceStore.getCurrentAppearance().getKey();
        return documentUriBuilder.appendQueryParameter("embed", "true")
                .appendQueryParameter("appearance", appearanceString)
                .build()
                .toString();
    }

    /**
     * createTempFile inserts random characters between the timestamp prefix and the ".jpg" suffix,
     * so two calls in the same second still get distinct files. A null return makes takePhoto
     * fail.
     */
    @SuppressLint("SimpleDateFormat")
    private static File getPhotoFile(Context context) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            return File.createTempFile(timeStamp, ".jpg", context.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File getTempPhotoFile() {
        return tempPhotoFile;
    }

    /**
     * The substring offsets drop the first 7 characters, the length of "mailto:", or the first 4,
     * the length of "tel:", so only the address or number reaches the opener.
     */
    public static void handleLinkButtonAction(Context context, String url) {
        if (UriUtils.isMailToUri(url)) {
            openEmail(context, url.substring(7));
        } else if (UriUtils.isTelUri(url)) {
            openCall(context, url.substring(4));
        } else {
            executeLinkAction(context, url, LinkType.URL);
        }
    }

    /**
     * A store with no regex collection means no URL is treated as a document link.
     */
    private static boolean isChannelDocumentUrl(String url) {
        final Collection<Regex> urlRegexes = DocumentStore.get().getWebSiteUrlRegexes().get();
        if (urlRegexes == null) {
            return false;
        }
        return CollectionsKt.any(urlRegexes, regex -> regex.matches(url));
    }

    /**
     * On API 30+ the first attempt requires a non-browser default handler; when none exists the
     * launch throws, the exception is swallowed, and control falls through to the web view or
     * generic path below. Valid URIs open inside the plugin's web view, while anything else is
     * handed to the system, with a toast if nothing can open it.
     */
    private static void onUrlClick(Context context, String url) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER | Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT));
                return;
            }
        } catch (Exception e) { }
        if (UriUtils.isValidUri(url)) {
            url = isChannelDocumentUrl(url) ? generateDocumentLink(url) : url;
            IntentUtils.setUrl(context, url)
                    .startActivity();
        } else {
            final Intent it = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            try {
                context.startActivity(it);
            } catch (Exception e) {
                Toast.makeText(context, ResUtils.getString("ch.toast.invalid_uri"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empty numbers are ignored, and devices without telephony silently do nothing. The number is
     * reformatted before the dial intent is built.
     */
    public static void openCall(final Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (canCall(context)) {
            phoneNumber = ParseUtils.formatPhoneNumber(context, phoneNumber);
            IntentUtils.setPhone(context, phoneNumber).startActivity();
        }
    }

    public static void openEmail(final Context context, final String recipient) {
        if (TextUtils.isEmpty(recipient)) {
            return;
        }
        IntentUtils.setEmail(context, recipient).startActivity();
    }

    public static void openExternalBrowser(final Context context, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        IntentUtils.setExternalBrowser(context, url).startActivity();
    }

    /**
     * Request code 4001 must match the caller's result handling. The picker allows multiple
     * selection of any MIME type but only openable documents.
     */
    public static void openFilePicker(Activity context) {
        context.startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        .setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE),
                4001
        );
    }

    public static void startFileMediaScan(Context context, String path) {
        startFileMediaScan(context, new File(path));
    }

    /**
     * Passes no MIME type and no completion callback, so the caller is not told when scanning
     * ends.
     */
    public static void startFileMediaScan(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()}, null, null);
    }

    /**
     * The extra keys must match what VideoViewerActivity reads; a null name or url is simply not
     * added.
     */
    public static void startFullScreenVideo(Context context, com.dordavel.channel.plugin.android.model.rest.File file, long startAt) {
        IntentUtils.setNextActivity(context, VideoViewerActivity.class)
                .putExtra("filename", file.getName())
                .putExtra("url", file.getUrl())
                .putExtra("EXTRA_START_AT", startAt)
                .startActivity();
    }

    /**
     * Returns false when the temp file cannot be created or no app handles image capture; in the
     * latter case tempPhotoFile has already been replaced. The camera writes to the FileProvider
     * URI, and the result arrives under request code 3000.
     */
    public static boolean takePhoto(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = getPhotoFile(activity);
        if (photoFile == null) {
            return false;
        }
        tempPhotoFile = photoFile;
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ChannelFileProvider.getUriForFile(activity, tempPhotoFile));
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePictureIntent, 3000);
            return true;
        }
        return false;
    }
}
