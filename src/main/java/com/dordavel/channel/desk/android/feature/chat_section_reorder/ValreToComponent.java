/*
 * Declares the one inject method that ValreToBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder;

public interface ValreToComponent {
  void inject(ValreToActivity activity);
}
