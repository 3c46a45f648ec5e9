/*
 * Callback that receives the country chosen from a country list.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;

public interface OnCountrySelectedListener {
    void selectCountry(Country country);
}
