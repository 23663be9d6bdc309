/*
 * Logging facade that tags each message with the caller's simple class name, method and line
 * number. d, i and v log only in debug mode, while e, w and track always log; everything goes
 * through write.
 */
package com.dordavel.channel.plugin.android.util;

import android.util.Log;

import com.dordavel.channel.plugin.android.ChannelIO;

public class L {
    private enum Type {
        Debug,
        Warning,
        Error,
        Info,
        Verbose
    }

    /**
     * Public and mutable, so changing it renames the tag prefix for all later messages.
     */
    public static String TAG = "ChannelIO";

    public static void d(String message) {
        if (ChannelIO.isDebugMode() == false) { return; }
        write(Type.Debug, message);
    }

    public static void e(String message) {
        write(Type.Error, message);
    }

    public static void i(String message) {
        if (ChannelIO.isDebugMode() == false) { return; }
        write(Type.Info, message);
    }

    /**
     * Logs at info level regardless of debug mode.
     */
    public static void track(String eventName, String tags) {
        write(Type.Info, String.format("Track:%s %s", eventName, tags));
    }

    public static void v(String message) {
        if (ChannelIO.isDebugMode() == false) { return; }
        write(Type.Verbose, message);
    }

    public static void w(String message) {
        write(Type.Warning, message);
    }

    private static void write(Type type, String message) {
        if (message == null || message.equals("")) { return; }
        final String tag = String.format("%s %s.%s(%d):",
                TAG,
                Thread.currentThread().getStackTrace()[4].getClassName().substring(Thread.currentThread().getStackTrace()[4].getClassName().lastIndexOf(".") + 1).split("\\$")[0],
                Thread.currentThread().getStackTrace()[4].getMethodName(),
                Thread.currentThread().getStackTrace()[4].getLineNumber());

        switch (type) {
            case Debug:
                Log.d(tag, message);
                break;
            case Warning:
                Log.w(tag, message);
                break;
            case Error:
                Log.e(tag, message);
                break;
            case Info:
                Log.i(tag, message);
                break;
            case Verbose:
                Log.v(tag, message);
                break;
        }
    }
}
