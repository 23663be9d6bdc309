/*
 * Marks a plug-in REST call whose answer is a success body the caller reads (SimpleChannelApi's
 * touch, trackEvent and boot). A marker only: nothing reads it at runtime.
 */
package com.dordavel.channel.plugin.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Success {
}
