/*
 * Fills a bottom sheet with one clickable row per country in the given list, and each label is
 * built from a shared name format. Tapping a row dismisses the sheet and passes that country's
 * code to onCountrySelected. Rows are created in onCreate in list order, so the sheet's order
 * matches the order of the list.
 */
package app.holiday.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.extensions.setRippleBackground
import kotlin.Function1 as OneArgFunction
import app.resources.ColorResources
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.databinding.BottomSheetNationalHolidayCountriesBinding
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse.Country
import dialog.sheet.BaseBottomSheetDialog2
import androidx.core.os.LocaleListCompat as LocaleListWrapper

class NationalHolidayCountriesSheet(
    context: Context,
    private val countries: List<Country>,
    private val onCountrySelected: OneArgFunction<String, Unit>
) : BaseBottomSheetDialog2<NationalHolidayCountriesSheet>(context) {
    /**
     * Only the code leaves this sheet. A caller that needs the display name has to look it up
     * again.
     */
    private fun handleCountryClick(country: Country, v: View) {
        dismiss()
        onCountrySelected.invoke(country.code)
    }
    @Override
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BottomSheetNationalHolidayCountriesBinding.inflate(LayoutInflater.from(this.getContext()))
        val lv = binding.root
        addContentView(lv)
        // An empty list adds no rows, which leaves countryList empty but still shows the sheet.
        for (country in this.countries) {
            val tv = TextView(getContext())
            // The format is resolved again for each row, and String.format below fills its
            // placeholder with the country name.
            val fmt = Defaults.getDefaultD52().holidaySettings().nationalHoliday().countryNameFormat().resolveString(tv.getContext())
            // Only the first entry of the default locale list picks the language. If there is no
            // locale, the lookup key is null and the code is used instead.
            val locale = LocaleListWrapper.getDefault().get(0)
            // Falls back to the country code when no name exists for the current language
            val countryName = country.nameI18nMap[locale?.language] ?: country.code
            val str = String.format(fmt, countryName)
            tv.setText(str)
            tv.setTextSize(16f)
            tv.setTextColor(ResUtils2.getColor(tv.getContext(), ColorResources.itemText))
            // dp values are scaled by screen density and then truncated: 16dp at density 2.75
            // gives 44px, and 12dp gives 33px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, tv.getResources().getDisplayMetrics()).toInt()
            val dp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, tv.getResources().getDisplayMetrics()).toInt()
            tv.setPadding(padding, dp12, padding, dp12)
            tv.setRippleBackground()
            // The lambda captures this loop's country, so every row reports its own code.
            tv.setOnClickListener { v -> this.handleCountryClick(country, v) }
            binding.countryList.addView(tv)
        }
    }
}
