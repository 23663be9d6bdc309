/*
 * The language selector screen: a search field above a loading box that holds the language list
 * and the layout shown when no language matches.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.text_field.ChSearchView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.recyclerview.ChRecyclerView;

/**
 * Wraps the inflated language selector screen, keeping typed references to its linear root, the
 * search field, the loading box, the empty-result layout and the language list. Inflate builds the
 * layout and hands its root to bind. Bind looks up the four views one after another, storing each
 * id before its lookup. It builds the binding only when all four are found. On the first miss it
 * leaves the labeled block and throws a NullPointerException naming that id, so views later in the
 * order are not checked.
 */
public final class ChPluginActivityLanguageSelectorBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChSearchView chSearchActivityLanguageSelector;

  @NonNull
  public final ChLoadingBox chLoadingBoxDialogBottomSheetLanguageSelector;

  @NonNull
  public final ChLinearLayout chLayoutDialogBottomSheetLanguageEmpty;

  @NonNull
  public final ChRecyclerView chRecyclerDialogBottomSheetLanguageSelector;

  private ChPluginActivityLanguageSelectorBinding(@NonNull ChLinearLayout rootView, @NonNull ChSearchView chSearchActivityLanguageSelector, @NonNull ChLoadingBox chLoadingBoxDialogBottomSheetLanguageSelector, @NonNull ChLinearLayout chLayoutDialogBottomSheetLanguageEmpty, @NonNull ChRecyclerView chRecyclerDialogBottomSheetLanguageSelector) {
    this.rootView = rootView;
    this.chSearchActivityLanguageSelector = chSearchActivityLanguageSelector;
    this.chLoadingBoxDialogBottomSheetLanguageSelector = chLoadingBoxDialogBottomSheetLanguageSelector;
    this.chLayoutDialogBottomSheetLanguageEmpty = chLayoutDialogBottomSheetLanguageEmpty;
    this.chRecyclerDialogBottomSheetLanguageSelector = chRecyclerDialogBottomSheetLanguageSelector;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached with the parent used only for layout params, then added by
    // hand when asked. With attachToParent true and a null parent, addView is reached on null.
    View root = inflater.inflate(R.layout.ch_plugin_activity_language_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginActivityLanguageSelectorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so its value at the break is the one the error
    // message names.
    int id;
    missingId: {
      id = R.id.ch_searchActivityLanguageSelector;
      ChSearchView chSearchActivityLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (chSearchActivityLanguageSelector == null) {
        break missingId;
      }

      // The loading box is looked up under the root as well, not under the search field, so the
      // views need not be siblings. Each is found among the root's descendants.
      id = R.id.ch_loadingBoxDialogBottomSheetLanguageSelector;
      ChLoadingBox chLoadingBoxDialogBottomSheetLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxDialogBottomSheetLanguageSelector == null) {
        break missingId;
      }

      // The empty layout is a separate view from the list. Both must exist even though at most one
      // is meant to be shown when a search has no match.
      id = R.id.ch_layoutDialogBottomSheetLanguageEmpty;
      ChLinearLayout chLayoutDialogBottomSheetLanguageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutDialogBottomSheetLanguageEmpty == null) {
        break missingId;
      }

      id = R.id.ch_recyclerDialogBottomSheetLanguageSelector;
      ChRecyclerView chRecyclerDialogBottomSheetLanguageSelector = ViewBindings.findChildViewById(rootView, id);
      if (chRecyclerDialogBottomSheetLanguageSelector == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast unchecked to ChLinearLayout.
      return new ChPluginActivityLanguageSelectorBinding((ChLinearLayout) rootView, chSearchActivityLanguageSelector, chLoadingBoxDialogBottomSheetLanguageSelector, chLayoutDialogBottomSheetLanguageEmpty, chRecyclerDialogBottomSheetLanguageSelector);
    }
    // Runs only after a break. With the search field found but the loading box missing, id holds
    // the loading box id, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
