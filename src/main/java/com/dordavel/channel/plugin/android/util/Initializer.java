/*
 * Marks a method (or constructor) that sets up the fields its class's constructors leave unset;
 * every constructor calls it, so those fields are set before the object is used.
 */
package com.dordavel.channel.plugin.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface Initializer {
}
