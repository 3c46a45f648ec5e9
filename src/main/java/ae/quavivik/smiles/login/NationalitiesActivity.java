/*
 * Lets the user pick a nationality from the country list passed in the KEY_COUNTRIES extra and
 * returns it to the caller. The list is trimmed and sorted by the name in the current app
 * language. A parallel list of first letters is built in the same order, and both lists are handed
 * to CountriesAdapter. Each edit of the search field is passed to the adapter's filter. Choosing a
 * country sets RESULT_OK with that country under KEY_SELECTED_COUNTY and finishes.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.interfaces.OnCountrySelectedListener;
import ae.quavivik.smiles.offerslisting.adapters.CountriesAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;

public class NationalitiesActivity extends BaseActivity implements OnCountrySelectedListener {
    /**
     * Taken from the intent; its Country objects are changed in place and reordered by
     * fillCountries.
     */
    private ArrayList<Country> countries;
    private CountriesAdapter countriesAdapter;
    @BindView(R.id.countries_recycler)
    RecyclerView countriesRecycler;
    @BindView(R.id.et_nationality)
    EditText etNationality;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nationalities);
        ButterKnife.bind(this);
        initUI();
        if (getIntent() != null && getIntent().getParcelableArrayListExtra("KEY_COUNTRIES") != null) {
            countries = getIntent().getParcelableArrayListExtra("KEY_COUNTRIES");
            // A null or empty list leaves the recycler without an adapter, and filter then does
            // nothing.
            if (countries != null && !countries.isEmpty())
                fillCountries();
        }
    }

    private void fillCountries() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        countriesRecycler.setLayoutManager(layoutManager);
        final ArrayList<Character> countriesLetters = new ArrayList<>();
        // In Arabic, countryName is overwritten with the trimmed Arabic name, while the sort and
        // the letters read getCountryNameAR as stored.
        if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryNameAR() != null 
                        && !countries.get(i).getCountryNameAR().isEmpty()) {
                    countries.get(i).setCountryName(countries.get(i).getCountryNameAR().trim());
                }
            }
            Collections.sort(countries, (Country f1, Country f2) -> compareNames(f1.getCountryNameAR(), f2.getCountryNameAR()));
            // Letters are collected after sorting so they follow list order. Empty or null names
            // add a blank letter, because the adapter reads one letter per country.
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryNameAR() != null 
                        && !countries.get(i).getCountryNameAR().isEmpty()) {
                    countriesLetters.add(countries.get(i).getCountryNameAR().charAt(0));
                } else {
                    countriesLetters.add(' ');
                }
            }
        } else {
            // Names are trimmed before sorting, so " Oman" sorts and is indexed as "Oman" with the
            // letter 'O'.
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryName() != null 
                        && !countries.get(i).getCountryName().isEmpty()) {
                    countries.get(i).setCountryName(countries.get(i).getCountryName().trim());
                }
            }
            Collections.sort(countries, (Country f1, Country f2) -> compareNames(f1.getCountryName(), f2.getCountryName()));
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCountryName() != null 
                        && !countries.get(i).getCountryName().isEmpty()) {
                    countriesLetters.add(countries.get(i).getCountryName().charAt(0));
                } else {
                    countriesLetters.add(' ');
                }
            }
        }
        countriesAdapter = new CountriesAdapter(countries, countriesLetters, this, this);
        countriesRecycler.setAdapter(countriesAdapter);
    }

    /**
     * Nulls sort after all names; otherwise this is the case-sensitive String.compareTo. For
     * example null, "b", "a" sorts to "a", "b", null, and "Zambia" comes before "angola" because
     * uppercase letters have lower code points.
     */
    private static int compareNames(String a, String b) {
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareTo(b);
    }

    private void filter(String text) {
        // The adapter stays null until fillCountries runs, so typing before a list is loaded is
        // ignored.
        if (countriesAdapter != null) {
            countriesAdapter.filter(text);
        }
    }

    @Override
    public void selectCountry(Country country) {
        Intent intent = new Intent();
        // The caller reads the chosen country under this exact key.
        intent.putExtra("KEY_SELECTED_COUNTY", country);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only afterTextChanged acts, sending the field's whole current text on every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            filterCountries(NationalitiesActivity.this, etNationality.getText().toString());
        }
    };

    @OnClick(R.id.iv_back)
    void onBackClick() {
        // Routes through the dispatcher, so it acts like a system back press and any registered
        // callbacks run.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void initUI() {
        etNationality.addTextChangedListener(textWatcher);
        etNationality.requestFocus();
    }

    /**
     * Static helper the text watcher uses to reach filter.
     */
    static void filterCountries(NationalitiesActivity nationalitiesActivity, String text) {
        nationalitiesActivity.filter(text);
    }
}
