/*
 * Static facade over the Glide singleton. Each method forwards to the Glide method of the same
 * name with the same arguments and returns its result unchanged, so callers reach Glide only
 * through this class. The private constructor stops it from being instantiated.
 */
package com.dordavel.channel.plugin.android.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideChannelApp {

    private GlideChannelApp() {

    }

    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * Directory for Glide's disk cache inside the context's cache dir; the two-argument form takes
     * the subdirectory name.
     */
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Drops the current Glide singleton, so the next get or with builds a fresh one.
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * The returned RequestManager's loads follow the lifecycle of what is passed in, here the
     * context.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static File getPhotoCacheDir(Context context, String cachedFileName) {
        return Glide.getPhotoCacheDir(context, cachedFileName);
    }

    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    @Deprecated
    public static RequestManager with(android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Glide looks for the fragment or activity that holds the view and scopes the requests to it.
     */
    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
