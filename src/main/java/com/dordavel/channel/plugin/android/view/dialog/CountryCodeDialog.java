/*
 * Fills an AlertDialog builder with one single-choice row per country, labelled with its name and
 * calling code. Tapping a row reports its position and calling code, then closes the dialog.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dordavel.channel.plugin.android.model.rest.Country;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog to show a list of country with their calling code
 */
public class CountryCodeDialog extends AlertDialog.Builder {

    /**
     * Receives the tapped row's index into the constructor's list and that country's calling code.
     */
    public interface OnCountryCodeSelectListener {
        void onCountryCodeSelected(int selectedPosition, String countryCode);
    }

    public CountryCodeDialog(
            Context context,
            List<Country> countries,
            OnCountryCodeSelectListener onSelectListener
    ) {
        super(context);

        // Checked item -1 means no row starts selected. Row indices match the countries list
        // because getItems keeps its order, so which picks the right entry. The dialog closes
        // whether or not a listener is set.
        setSingleChoiceItems(getItems(countries), -1, (dialog, which) -> {
            if (onSelectListener != null) {
                onSelectListener.onCountryCodeSelected(which, countries.get(which).getCallingCode());
            }

            dialog.dismiss();
        });
    }

    private int getItemPosition(String value, List<Country> countries) {
        for (int i = 0; i < countries.size(); i++) {
            if (CompareUtils.isSame(countries.get(i).getName(), value)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Example: a country named Chile with calling code 56 becomes the label Chile (+56). An empty
     * list yields an empty array and a dialog with no rows.
     */
    private String[] getItems(List<Country> countries) {
        ArrayList<String> items = new ArrayList<>();
        for (Country country : countries) {
            items.add(
                    String.format("%s (+%s)", country.getName(), country.getCallingCode())
            );
        }
        return items.toArray(new String[items.size()]);
    }

}
