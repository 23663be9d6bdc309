/*
 * Loads images through the bundled Glide as Drawable, Bitmap or GifDrawable via a fluent chain.
 * with, withBitmap and withGif pick a private subclass. Its constructor first obtains a
 * RequestManager for the context and then starts a RequestBuilder of the matching type. Every
 * option method replaces builder with the configured copy and returns this. The chain ends with
 * into, which starts an asynchronous load, or with get, which waits for the result. When no
 * manager could be obtained, builder stays null and every step quietly does nothing, except get,
 * which throws.
 */
package com.dordavel.channel.plugin.android.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import rx.functions.Action0;
import rx.functions.Action1;

import com.dordavel.channel.plugin.android.glide.GlideChannelApp;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class GlideManager<T> {

    /**
     * Null when the activity was finishing or destroyed, or when the Glide lookup threw; in that
     * case the subclasses leave builder null too.
     */
    protected RequestManager manager;
    protected RequestBuilder<T> builder;

    public GlideManager(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // no request manager for an activity that is finishing or already destroyed
                boolean destroyed = activity.isDestroyed();
                if (!activity.isFinishing() && !destroyed) {
                    manager = GlideChannelApp.with(activity);
                }
            } else {
                manager = GlideChannelApp.with(context);
            }
        } catch (Exception ignored) {
        }
    }

    public static GlideManager<Drawable> with(Context context) {
        return new DrawableGlideManager(context);
    }

    public static GlideManager<Bitmap> withBitmap(Context context) {
        return new BitmapGlideManager(context);
    }

    public static GlideManager<GifDrawable> withGif(Context context) {
        return new GifDrawableGlideManager(context);
    }

    /**
     * Each builder call returns a new configured RequestBuilder, so the field is reassigned. On a
     * null builder the step is skipped.
     */
    public GlideManager<T> load(String url) {
        if (builder != null) {
            builder = builder.load(url);
        }
        return this;
    }

    public GlideManager<T> load(Integer resourceId) {
        if (builder != null) {
            builder = builder.load(resourceId);
        }
        return this;
    }

    public GlideManager<T> load(Uri uri) {
        if (builder != null) {
            builder = builder.load(uri);
        }
        return this;
    }

    /**
     * Uses a separate Drawable manager for the thumbnail request, cached with DiskCacheStrategy.RESOURCE
     * as in cacheResult. If that manager cannot be obtained, no thumbnail is attached and the main
     * request is unchanged.
     */
    public GlideManager<T> thumbnail(Context context, String url) {
        if (builder != null) {
            RequestBuilder thumbBuilder = null;
            GlideManager<?> glideManager = GlideManager.with(context);
            if (glideManager.manager != null) {
                thumbBuilder = glideManager.manager.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                builder = builder.thumbnail(thumbBuilder);
            }
        }
        return this;
    }

    public GlideManager<T> cacheOrigin() {
        if (builder != null) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return this;
    }

    public GlideManager<T> cacheResult() {
        if (builder != null) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
        return this;
    }

    public GlideManager<T> listener(RequestListener<T> requestListener) {
        if (builder != null) {
            builder = builder.listener(requestListener);
        }
        return this;
    }

    public GlideManager<T> centerCrop() {
        if (builder != null) {
            builder = builder.centerCrop();
        }
        return this;
    }

    public void into(ImageView imageView) {
        if (builder != null) {
            builder.into(imageView);
        }
    }

    /**
     * Failures are ignored here because the fallback callback does nothing.
     */
    public void into(Action1<T> onSuccess) {
        into(onSuccess, () -> {
        });
    }

    public void into(Action1<T> onSuccess, Action0 onFailed) {
        if (builder != null) {
            // onResourceReady hands the loaded resource to onSuccess, and onLoadFailed runs
            // onFailed. onLoadCleared does nothing, so callers get no notice when the resource is
            // released. With a null builder neither callback ever runs.
            builder.into(new CustomTarget<T>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(T resource, Transition<? super T> transition) {
                    onSuccess.call(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    onFailed.call();
                }
            });

        }
    }

    public GlideManager<T> placeholder(int resourceId) {
        if (builder != null) {
            builder = builder.placeholder(resourceId);
        }
        return this;
    }

    public GlideManager<T> error(int resourceId) {
        if (builder != null) {
            builder = builder.error(resourceId);
        }
        return this;
    }

    public GlideManager<T> override(int width, int height) {
        if (builder != null) {
            builder = builder.override(width, height);
        }
        return this;
    }

    public GlideManager<T> dontAnimate() {
        if (builder != null) {
            builder = builder.dontAnimate();
        }
        return this;
    }

    /**
     * Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, which requests the image at its
     * source size.
     */
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return get(Integer.MIN_VALUE, Integer.MIN_VALUE, timeout, unit);
    }

    /**
     * Blocks the calling thread until the load finishes or the timeout passes; Glide rejects this
     * blocking call on the main thread.
     */
    public T get(int width, int height, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (builder != null) {
            return builder.submit(width, height).get(timeout, unit);
        }
        // Without a builder, the failure is reported as an ExecutionException wrapping a
        // NullPointerException, the same exception type a failed load throws.
        throw new ExecutionException(new NullPointerException());
    }

    /**
     * Cancels any request on imageView through manager; skipped when no manager was obtained.
     */
    public void clear(ImageView imageView) {
        if (manager != null) {
            manager.clear(imageView);
        }
    }

    /**
     * Each subclass runs the base constructor first, then starts builder for its resource type
     * only if a manager exists.
     */
    private static class DrawableGlideManager extends GlideManager<Drawable> {

        public DrawableGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asDrawable();
            }
        }
    }

    private static class BitmapGlideManager extends GlideManager<Bitmap> {

        public BitmapGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asBitmap();
            }
        }
    }

    private static class GifDrawableGlideManager extends GlideManager<GifDrawable> {

        public GifDrawableGlideManager(Context context) {
            super(context);
            if (manager != null) {
                builder = manager.asGif();
            }
        }
    }
}
