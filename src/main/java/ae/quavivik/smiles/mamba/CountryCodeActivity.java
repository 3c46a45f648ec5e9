/*
 * Shows a searchable list of countries that the user picks from, and returns the chosen one to the
 * caller. The list is read from shared preferences and sorted by name in the app language. It is
 * then expanded into a mixed list in which a Character header is placed before each run of
 * countries sharing a first letter, and that list is handed to CountryCodeAdapter. Each keystroke
 * in the search field rebuilds the mixed list from the matching countries and swaps it into the
 * adapter. A tap on a row comes back through selectCountry, which sets the result and closes the
 * activity.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.interfaces.OnCountrySelectedListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;

public class CountryCodeActivity extends BaseActivity implements OnCountrySelectedListener {


    @BindView(R.id.countries_recycler)
    RecyclerView rvCountries;

    /**
     * Full country list, sorted in place by sortList; filterData always scans this list rather
     * than the previous filter result, so every keystroke filters from scratch.
     */
    private ArrayList<Country> countries;
    private ArrayList<Country> filteredCountries;
    /**
     * Mixed list of Character headers and Country entries; the adapter picks a row layout from the
     * class of each element.
     */
    private ArrayList<Object> listRecycler;
    private CountryCodeAdapter countriesAdapter;

    @BindView(R.id.search_text)
    EditText searchView;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_country_code);
        // Must run before initUI, because initSearchView registers its watcher on the bound
        // searchView.
        ButterKnife.bind(this);
        initUI();

        countries = SharedPreferencesManager.getInstance().getCountryList();
        // When nothing is stored, no adapter is created, the screen stays empty and filterData
        // returns early on every keystroke.
        if (countries != null && !countries.isEmpty()) {
            // Sorting must come first, because prepareRecyclerViewList compares each initial only
            // with the one before it; unsorted input would repeat headers.
            sortList();
            listRecycler = prepareRecyclerViewList(countries);
            loadRecyclerView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search, menu);
        // Takes the first item of the inflated search menu and replaces its icon only if it is the
        // search action.
        MenuItem searchItem = menu.getItem(0);
        if (searchItem.getItemId() == R.id.action_search) {
            searchItem.setIcon(getResources().getDrawable(R.drawable.ic_search_toolbar));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                toolbarTitle.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher with an empty string, which every name
                // contains, so the full list is shown again.
                searchView.setText("");
                searchView.requestFocus();
                showKeypad(searchView);
                break;
        }
        // Home finishes the activity but still falls through to the base handling.
        return super.onOptionsItemSelected(menuItem);
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(String.format("%s", getString(R.string.select_country)));
        initSearchView();
        setNewBackArrow();
    }

    private void initSearchView() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Matches the query as a case-insensitive substring of the name in the current language; for
     * example "an" keeps "Jordan" and "Andorra". Because countries is sorted, the matches stay in
     * order and their headers still group correctly.
     */
    private void filterData(String s) {
        if (countriesAdapter == null) {
            return;
        }
        filteredCountries = new ArrayList<>();
        for (Country country : countries) {
            String countryName = country.getCountryName();
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                countryName = country.getCountryNameAR();
            }
            if (countryName.toLowerCase().contains(s.toLowerCase())) {
                filteredCountries.add(country);
            }
        }
        listRecycler = prepareRecyclerViewList(filteredCountries);
        countriesAdapter.updateList(listRecycler);
    }

    private void sortList() {
        if(SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
            // String.compareTo orders by UTF-16 code units and is case-sensitive, so an uppercase
            // "Z" sorts before a lowercase "a".
            Collections.sort(countries, (p1, p2) -> p1.getCountryNameAR().compareTo(p2.getCountryNameAR()));
        } else {
            Collections.sort(countries, (p1, p2) -> p1.getCountryName().compareTo(p2.getCountryName()));
        }
    }

    private void loadRecyclerView() {
        countriesAdapter = new CountryCodeAdapter(getApplicationContext(), listRecycler, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CountryCodeActivity.this, RecyclerView.VERTICAL, false);
        rvCountries.setLayoutManager(mLayoutManager);
        rvCountries.setHasFixedSize(false);
        rvCountries.setAdapter(countriesAdapter);
    }

    /**
     * Example: [Albania, Algeria, Bahrain] becomes ['A', Albania, Algeria, 'B', Bahrain]. Initials
     * are compared case-sensitively, so 'a' and 'A' would produce separate headers.
     */
    private ArrayList<Object> prepareRecyclerViewList(ArrayList<Country> countries) {
        ArrayList<Object> finalList = new ArrayList<>();
        listRecycler = new ArrayList<>();
        char firstLetter;

        ArrayList<Character> initials = new ArrayList<>();

        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            firstLetter = country.getCountryName().charAt(0);
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                firstLetter = country.getCountryNameAR().charAt(0);
            }
            if (initials.size() == 0) {
                initials.add(firstLetter);
                finalList.add(firstLetter);
            } else if (initials.get(initials.size() - 1) != firstLetter) {
                finalList.add(firstLetter);
                initials.add(firstLetter);
            }
            finalList.add(country);
        }

        return finalList;
    }

    /**
     * Called by the adapter when a row is tapped; RESULT_OK together with the Country extra is
     * delivered to the activity that started this one.
     */
    @Override
    public void selectCountry(Country country) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("12", country);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
