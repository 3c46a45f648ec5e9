/*
 * Feeds a Spinner with CitiesList entries and shows each city's name in two layouts. The closed
 * spinner inflates item_city, and the open drop-down uses the platform's simple drop-down item.
 * Both paths read the entry at the requested position from the list given to the constructor and
 * inflate a new view on every call.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.CitiesList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CitySpinnerAdapter extends ArrayAdapter<CitiesList> {
    /**
     * Rows are read from this list by position, so any later change to it changes what both views
     * show.
     */
    private List<CitiesList> mList;

    /**
     * The layout id i goes only to the base class; both view paths inflate their own layouts
     * instead.
     */
    public CitySpinnerAdapter(Context context, int i, List<CitiesList> services) {
        super(context, i, services);
        this.mList = services;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getDDView(position, convertView, parent);
    }

    /**
     * convertView is ignored, so each call inflates a fresh row; a position outside mList makes
     * get throw.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.item_city, parent, false);

        CitiesList temp = mList.get(position);
        TextView cityTV = view.findViewById(R.id.tv_city);
        cityTV.setText(temp.getCityName());

        return view;
    }

    /**
     * Same flow as getCustomView, but it writes into the platform layout's text1 view.
     */
    private View getDDView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        CitiesList temp = mList.get(position);
        TextView cityTV = view.findViewById(android.R.id.text1);
        cityTV.setText(temp.getCityName());

        return view;
    }
}
