/*
 * Wraps an Intent together with the Context that will start it and a transition animation, behind
 * a fluent builder. Static factories build VIEW, SENDTO mailto, DIAL tel or explicit-activity
 * intents, and chained putExtra, setFlag and setTransition calls adjust them. startActivity or
 * startActivityForResult then launches the intent and applies the transition. A factory that fails
 * to parse its URI returns a wrapper with a null intent, turning every later call into a no-op.
 * Static helpers also detect and launch the system photo picker.
 */
package com.dordavel.channel.plugin.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;

public class IntentUtils {
    private Context context;
    private Intent intent;
    /**
     * Applied after every launch unless setTransition changes it.
     */
    private Transition transition = Transition.SLIDE_FROM_RIGHT;


    /**
     * API 33+ always has the picker; API 30–32 has it only when the R SDK extension is at version
     * 2 or later; older versions never do.
     */
    @SuppressLint("NewApi")
    public static boolean isSystemPhotoPickerAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
        }
        return false;
    }

    public static void launchPhotoPicker(Activity context, int requestCode) {
        launchPhotoPicker(context, requestCode, -1);
    }

    /**
     * overridePendingTransition affects the launch just made, so it is called right after
     * startActivity.
     */
    private void setActivityTransition(Activity context) {
        switch (transition) {
            case SLIDE_FROM_RIGHT:
                context.overridePendingTransition(R.anim.ch_plugin_slide_in_right, R.anim.ch_plugin_idle);
                break;
            case SLIDE_FROM_BOTTOM:
                context.overridePendingTransition(R.anim.ch_plugin_slide_in_bottom, R.anim.ch_plugin_idle);
                break;
            case NONE:
                context.overridePendingTransition(
                        R.anim.ch_plugin_idle, R.anim.ch_plugin_idle);
            default:
                break;
        }
    }

    public static IntentUtils setApp(Context context, String uri) {
        Uri uriUri;
        try {
            uriUri = Uri.parse(uri);
        } catch (Exception e) {
            return new IntentUtils(context, null);
        }
        return new IntentUtils(context, new Intent(Intent.ACTION_VIEW, uriUri));
    }

    public static IntentUtils setEmail(Context context, String email) {
        Uri uriEmail;
        try {
            uriEmail = Uri.parse(String.format("mailto:%s", email));
        } catch (Exception e) {
            return new IntentUtils(context, null);
        }
        return new IntentUtils(context, new Intent(Intent.ACTION_SENDTO, uriEmail));
    }

    public static IntentUtils setExternalBrowser(Context context, String uri) {
        Uri uriUri;
        try {
            uriUri = Uri.parse(uri);
        } catch (Exception e) {
            return new IntentUtils(context, null);
        }
        return new IntentUtils(context, new Intent(Intent.ACTION_VIEW, uriUri));
    }

    /**
     * Builds an explicit intent through the no-argument constructor, so the returned wrapper has
     * both context and intent set.
     */
    public static IntentUtils setNextActivity(Context context, Class<?> cls) {
        IntentUtils intentUtils = new IntentUtils();
        intentUtils.context = context;
        intentUtils.intent = new Intent(context, cls);
        return intentUtils;
    }

    /**
     * DIAL opens the dialer with the number filled in and does not place the call.
     */
    public static IntentUtils setPhone(Context context, String phoneNumber) {
        Uri uriPhone;
        try {
            uriPhone = Uri.parse(String.format("tel:%s", phoneNumber));
        } catch (Exception e) {
            return new IntentUtils(context, null);
        }
        return new IntentUtils(context, new Intent(Intent.ACTION_DIAL, uriPhone));
    }

    /**
     * The web view activity reads the URL from the "url" extra; a null url leaves the extra out.
     */
    public static IntentUtils setUrl(Context context, String url) {
        return IntentUtils.setNextActivity(context, ChWebViewActivity.class)
                .putExtra("url", url);
    }

    /**
     * In all putExtra overloads a null value is skipped, so the key is absent rather than mapped
     * to null, and a wrapper without an intent ignores the call.
     */
    public IntentUtils putExtra(String key, Integer value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
        return this;
    }

    public IntentUtils putExtra(String key, Long value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
        return this;
    }

    public IntentUtils putExtra(String key, String value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
        return this;
    }

    public IntentUtils putExtra(String key, Boolean value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
        return this;
    }

    public IntentUtils putExtra(String key, Parcelable value) {
        if (intent != null && value != null) {
            intent.putExtra(key, value);
        }
        return this;
    }

    /**
     * Replaces any flags already set instead of adding to them.
     */
    public IntentUtils setFlag(int flag) {
        if (intent != null) {
            intent.setFlags(flag);
        }
        return this;
    }

    public IntentUtils setTransition(Transition transition) {
        this.transition = transition;
        return this;
    }

    /**
     * Failures such as no matching app are swallowed. The transition runs only when the context
     * resolves to an Activity.
     */
    public void startActivity() {
        if (context != null && intent != null) {
            try {
                context.startActivity(intent);
                Activity activity = ContextUtils.getActivity(context);
                if (activity != null) {
                    setActivityTransition(activity);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The request code is also stored as the "REQUEST_CODE_INTENT_KEY" extra so the started screen
     * can read it. Unlike startActivity, exceptions here propagate to the caller.
     */
    public void startActivityForResult(int requestCode) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null || intent == null) {
            return;
        }
        intent.putExtra("REQUEST_CODE_INTENT_KEY", requestCode);
        activity.startActivityForResult(intent, requestCode);
        setActivityTransition(activity);
    }

    /**
     * A maxCount of 0, or no system picker, does nothing. A negative maxCount uses the system
     * maximum, and a value above 1 sets that limit. Exactly 1 adds no extra and leaves the picker
     * in single-selection mode; for example, 5 sets EXTRA_PICK_IMAGES_MAX to 5.
     */
    @SuppressLint("NewApi")
    public static void launchPhotoPicker(Activity context, int requestCode, int maxCount) {
        if (maxCount == 0 || !IntentUtils.isSystemPhotoPickerAvailable()) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        if (maxCount < 0) {
            maxCount = MediaStore.getPickImagesMaxLimit();
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount);
        } else if (maxCount > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount);
        }
        context.startActivityForResult(intent, requestCode);
    }

    private IntentUtils(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /**
     * Leaves context and intent null, so launches are no-ops until setNextActivity fills them.
     */
    public IntentUtils() { }
}
