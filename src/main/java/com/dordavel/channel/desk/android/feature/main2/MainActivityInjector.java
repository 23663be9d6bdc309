/*
 * Contract that fills a MainActivity's dependencies; MainActivityInjectorBase.inject() calls it at
 * most once per instance.
 */
package com.dordavel.channel.desk.android.feature.main2;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity target);
}
