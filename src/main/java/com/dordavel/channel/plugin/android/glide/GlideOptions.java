/*
 * RequestOptions subclass in which every instance method calls the superclass and casts the result
 * back, so chained calls keep the GlideOptions type. The static helpers each start a new options
 * object with one setting applied. Six common presets are built on first use, frozen with
 * autoClone, and kept in static fields shared by every caller. The casts hold because the
 * superclass returns either this object or a clone of it, and cloning keeps the runtime type.
 */
package com.dordavel.channel.plugin.android.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable{
    /**
     * Presets are built on first request and then returned to every caller. Because of autoClone,
     * any later setter on them works on a copy, so the shared instance stays as built.
     */
    private static GlideOptions centerCropTransformOptions;
    private static GlideOptions centerInsideTransformOptions;
    private static GlideOptions circleCropTransformOptions;
    private static GlideOptions fitCenterTransformOptions;
    private static GlideOptions noAnimationOptions;
    private static GlideOptions noTransformationOptions;

    public GlideOptions() {
    }

    /**
     * Every static factory returns a fresh, unlocked object that can be changed further; for
     * example, overrideOf(100, 200) equals new GlideOptions().override(100, 200).
     */
    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return (new GlideOptions()).transform(transformation);
    }

    /**
     * The first call builds and stores a center-crop preset; later calls return that same object.
     * The other preset accessors follow this same pattern.
     */
    public static GlideOptions centerCropTransform() {
        if (centerCropTransformOptions == null) {
            centerCropTransformOptions = (new GlideOptions()).centerCrop().autoClone();
        }

        return centerCropTransformOptions;
    }

    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransformOptions == null) {
            centerInsideTransformOptions = (new GlideOptions()).centerInside().autoClone();
        }

        return centerInsideTransformOptions;
    }

    public static GlideOptions circleCropTransform() {
        if (circleCropTransformOptions == null) {
            circleCropTransformOptions = (new GlideOptions()).circleCrop().autoClone();
        }

        return circleCropTransformOptions;
    }

    public static GlideOptions decodeTypeOf(Class<?> clazz) {
        return (new GlideOptions()).decode(clazz);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return (new GlideOptions()).diskCacheStrategy(strategy);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
        return (new GlideOptions()).downsample(strategy);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
        return (new GlideOptions()).encodeFormat(format);
    }

    public static GlideOptions encodeQualityOf(int value) {
        return (new GlideOptions()).encodeQuality(value);
    }

    public static GlideOptions errorOf(Drawable drawable) {
        return (new GlideOptions()).error(drawable);
    }

    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransformOptions == null) {
            fitCenterTransformOptions = (new GlideOptions()).fitCenter().autoClone();
        }

        return fitCenterTransformOptions;
    }

    public static GlideOptions formatOf(DecodeFormat format) {
        return (new GlideOptions()).format(format);
    }

    /**
     * value is the video frame time in microseconds.
     */
    public static GlideOptions frameOf(long value) {
        return (new GlideOptions()).frame(value);
    }

    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = (new GlideOptions()).dontAnimate().autoClone();
        }

        return noAnimationOptions;
    }

    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions = (new GlideOptions()).dontTransform().autoClone();
        }

        return noTransformationOptions;
    }

    public static <T> GlideOptions option(Option<T> option, T value) {
        return (new GlideOptions()).set(option, value);
    }

    /**
     * Sets the target width and height in pixels, instead of taking the size from the view.
     */
    public static GlideOptions overrideOf(int width, int height) {
        return (new GlideOptions()).override(width, height);
    }

    public static GlideOptions placeholderOf(Drawable drawable) {
        return (new GlideOptions()).placeholder(drawable);
    }

    public static GlideOptions priorityOf(Priority priority) {
        return (new GlideOptions()).priority(priority);
    }

    public static GlideOptions signatureOf(Key signature) {
        return (new GlideOptions()).signature(signature);
    }

    /**
     * value must lie between 0 and 1, or Glide throws IllegalArgumentException; for example, 0.5
     * loads at half the target size.
     */
    public static GlideOptions sizeMultiplierOf(float value) {
        return (new GlideOptions()).sizeMultiplier(value);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return (new GlideOptions()).skipMemoryCache(skipMemoryCache);
    }

    /**
     * value is a timeout in milliseconds.
     */
    public static GlideOptions timeoutOf(int value) {
        return (new GlideOptions()).timeout(value);
    }

    /**
     * value is a drawable resource id, unlike the Drawable overload above.
     */
    public static GlideOptions errorOf(int value) {
        return (new GlideOptions()).error(value);
    }

    /**
     * Uses one size for both sides: overrideOf(64) equals overrideOf(64, 64).
     */
    public static GlideOptions overrideOf(int size) {
        return (new GlideOptions()).override(size);
    }

    public static GlideOptions placeholderOf(int value) {
        return (new GlideOptions()).placeholder(value);
    }

    /**
     * Merges the settings from the given options into this object and returns it.
     */
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions)super.apply(options);
    }

    /**
     * Locks this object and marks it so that each later setter acts on a clone and returns that
     * clone, leaving this one unchanged.
     */
    public GlideOptions autoClone() {
        return (GlideOptions)super.autoClone();
    }

    public GlideOptions centerCrop() {
        return (GlideOptions)super.centerCrop();
    }

    public GlideOptions centerInside() {
        return (GlideOptions)super.centerInside();
    }

    public GlideOptions circleCrop() {
        return (GlideOptions)super.circleCrop();
    }

    public GlideOptions decode(Class<?> clazz) {
        return (GlideOptions)super.decode(clazz);
    }

    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions)super.disallowHardwareConfig();
    }

    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions)super.diskCacheStrategy(strategy);
    }

    public GlideOptions dontAnimate() {
        return (GlideOptions)super.dontAnimate();
    }

    public GlideOptions dontTransform() {
        return (GlideOptions)super.dontTransform();
    }

    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions)super.downsample(strategy);
    }

    public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
        return (GlideOptions)super.encodeFormat(format);
    }

    public GlideOptions encodeQuality(int value) {
        return (GlideOptions)super.encodeQuality(value);
    }

    public GlideOptions fitCenter() {
        return (GlideOptions)super.fitCenter();
    }

    public GlideOptions format(DecodeFormat format) {
        return (GlideOptions)super.format(format);
    }

    public GlideOptions frame(long value) {
        return (GlideOptions)super.frame(value);
    }

    /**
     * After lock, any setter throws IllegalStateException unless autoClone is also set; clone
     * gives an editable copy.
     */
    public GlideOptions lock() {
        return (GlideOptions)super.lock();
    }

    /**
     * When true, a cache miss fails the load instead of fetching from the source.
     */
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions)super.onlyRetrieveFromCache(flag);
    }

    /**
     * Optional variants apply the transform only to resource types it supports and skip other
     * types instead of failing.
     */
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    public GlideOptions optionalCenterInside() {
        return (GlideOptions)super.optionalCenterInside();
    }

    public GlideOptions optionalCircleCrop() {
        return (GlideOptions)super.optionalCircleCrop();
    }

    public GlideOptions optionalFitCenter() {
        return (GlideOptions)super.optionalFitCenter();
    }

    public GlideOptions priority(Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    public <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions)super.set(option, value);
    }

    public GlideOptions signature(Key signature) {
        return (GlideOptions)super.signature(signature);
    }

    public GlideOptions sizeMultiplier(float value) {
        return (GlideOptions)super.sizeMultiplier(value);
    }

    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions)super.skipMemoryCache(skipMemoryCache);
    }

    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions)super.theme(theme);
    }

    public GlideOptions timeout(int value) {
        return (GlideOptions)super.timeout(value);
    }

    @SafeVarargs
    @Deprecated
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        return (GlideOptions)super.transforms(transformations);
    }

    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions)super.useAnimationPool(flag);
    }

    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * The copy is unlocked and not auto-cloned, so a shared preset can be cloned and then changed.
     */
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    public GlideOptions error(Drawable drawable) {
        return (GlideOptions)super.error(drawable);
    }

    /**
     * Shown when the model being loaded is null, as opposed to error, which is shown when a load
     * fails.
     */
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions)super.fallback(drawable);
    }

    public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.optionalTransform(transformation);
    }

    public GlideOptions override(int width, int height) {
        return (GlideOptions)super.override(width, height);
    }

    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions)super.placeholder(drawable);
    }

    public GlideOptions error(int value) {
        return (GlideOptions)super.error(value);
    }

    public GlideOptions fallback(int value) {
        return (GlideOptions)super.fallback(value);
    }

    /**
     * Applies the transformation only to resources of clazz, and skips it where it does not fit.
     */
    public <Y> GlideOptions optionalTransform(Class<Y> clazz, Transformation<Y> transformation) {
        return (GlideOptions)super.optionalTransform(clazz, transformation);
    }

    public GlideOptions override(int size) {
        return (GlideOptions)super.override(size);
    }

    public GlideOptions placeholder(int value) {
        return (GlideOptions)super.placeholder(value);
    }

    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        return (GlideOptions)super.transform(transformations);
    }

    /**
     * Sets a required transformation for resources of clazz only.
     */
    public <Y> GlideOptions transform(Class<Y> clazz, Transformation<Y> transformation) {
        return (GlideOptions)super.transform(clazz, transformation);
    }
}
