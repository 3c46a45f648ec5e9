/*
 * Wires the five views of a countries row into its holder. The constructor looks up the section
 * letter, flag, name, dialling code and row layout by id and stores them in the holder's fields.
 * It also keeps the holder so that unbind can later null those same fields.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountriesAdapter.ViewHolder target;

    public CountriesAdapter$ViewHolder_ViewBinding(CountriesAdapter.ViewHolder viewHolder, View view) {
        // Kept only so unbind can reach the holder's fields again.
        this.target = viewHolder;
        // Each lookup throws if the id is missing or has another view type, so the row layout must
        // contain all five views.
        viewHolder.sectionChar = (TextView) Utils.findRequiredViewAsType(view, R.id.section_char, "field 'sectionChar'", TextView.class);
        viewHolder.flagImage = (CircleImageView) Utils.findRequiredViewAsType(view, R.id.flag_image, "field 'flagImage'", CircleImageView.class);
        viewHolder.name = (TextView) Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        viewHolder.countryCode = (TextView) Utils.findRequiredViewAsType(view, R.id.country_code, "field 'countryCode'", TextView.class);
        viewHolder.layout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CountriesAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and does nothing.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.sectionChar = null;
            viewHolder.flagImage = null;
            viewHolder.name = null;
            viewHolder.countryCode = null;
            viewHolder.layout = null;
        }
    }
}
