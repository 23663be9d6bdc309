/*
 * Put on a host activity that must not get the plug-in's ChannelView layer (launcher button)
 * laid over it; ActivityInterceptor looks for it at run time.
 */
package com.dordavel.channel.plugin.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkipAttachChannelView {
}
