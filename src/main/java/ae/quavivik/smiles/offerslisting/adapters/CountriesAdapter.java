/*
 * Shows a fast-scrollable list of countries and reports a tapped country to the listener. Each row
 * has a section letter, flag, localized name and dialling code. Two parallel lists, countries and
 * sectionNames, drive the rows by index. The constructor snapshots both into backup lists, and
 * filter rebuilds the live lists from those backups by name prefix, keeping each pair aligned. The
 * app language setting is read on each bind and filter; it picks Arabic or default names and the
 * side on which the plus sign goes.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country;
import ae.quavivik.smiles.interfaces.OnCountrySelectedListener;
import ae.quavivik.smiles.util.GlideApp;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * The caller's own list object, so filter clears and refills it in place.
     */
    private ArrayList<Country> countries;
    /**
     * Full copy taken at construction; later changes to the caller's list do not reach it.
     */
    private ArrayList<Country> backUpCountries;
    /**
     * One section letter per entry of countries at the same index, so both lists must keep the
     * same length.
     */
    private ArrayList<Character> sectionNames;
    private ArrayList<Character> backUpSectionNames;
    private OnCountrySelectedListener onCountrySelectedListener;
    private Context mContext;

    /**
     * Both lists must be non-null, because addAll runs on them here, and equal in length, because
     * rows index both by position.
     */
    public CountriesAdapter(ArrayList<Country> countries, ArrayList<Character> sectionNames, Context mContext, OnCountrySelectedListener onCountrySelectedListener) {
        this.countries = countries;
        backUpCountries = new ArrayList<>();
        backUpCountries.addAll(this.countries);
        this.sectionNames = sectionNames;
        backUpSectionNames = new ArrayList<>();
        backUpSectionNames.addAll(this.sectionNames);
        this.mContext = mContext;
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    @Override
    public CountriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Country temp = countries.get(position);
        // A null entry skips binding entirely, so a recycled row keeps whatever its previous
        // country set.
        if (temp != null) {
            holder.sectionChar.setText(sectionNames.get(position).toString());
            // The letter is hidden but keeps its space when it matches the row above, so only the
            // first country of each letter shows it; for example, letters A, A, B are shown at
            // positions 0 and 2 only.
            if (position > 0 && (sectionNames.get(position).charValue() == sectionNames.get(position - 1).charValue()))
                holder.sectionChar.setVisibility(View.INVISIBLE);
            else
                holder.sectionChar.setVisibility(View.VISIBLE);
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                if (temp.getCountryNameAR() != null)
                    holder.name.setText(temp.getCountryNameAR());
                else
                    holder.name.setText("");
            } else {
                if (temp.getCountryName() != null)
                    holder.name.setText(temp.getCountryName());
                else
                    holder.name.setText("");
            }
            if (temp.getIddCode() != null) {

                if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                    // For Arabic the plus sign follows the code: code 971 gives "971+" here and
                    // "+971" otherwise.
                    holder.countryCode.setText(String.format("%s+", temp.getIddCode()));
                } else {
                    holder.countryCode.setText(String.format("+%s", temp.getIddCode()));
                }
            } else {
                holder.countryCode.setText("");
            }
            if (temp.getFlagIconUrl() != null && !temp.getFlagIconUrl().isEmpty()) {
                ImageUtil.loadImage(mContext, temp.getFlagIconUrl(), holder.flagImage);
            } else {
                // Cancels a load still pending from the row's earlier country.
                GlideApp.with(mContext).clear(holder.flagImage);
                // Clearing the drawable keeps a recycled row from showing another country's flag.
                holder.flagImage.setImageDrawable(null);
            }

            // The lambda captures this row's country, so each rebind installs a listener for the
            // row's current entry.
            holder.layout.setOnClickListener(view -> {
                if (onCountrySelectedListener != null)
                    onCountrySelectedListener.selectCountry(temp);
            });
        }
    }

    @Override
    public String getSectionName(int position) {
        // Reads the letter from sectionNames by position, so it follows the filtered list.
        return sectionNames.get(position).toString();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return countries == null ? 0 : countries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flag_image)
        CircleImageView flagImage;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.country_code)
        TextView countryCode;
        @BindView(R.id.section_char)
        TextView sectionChar;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five @BindView fields through the generated binding, which
            // throws if row_country lacks any of those ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * charText must be non-null. Matching is a case-insensitive prefix test in the default locale
     * against the Arabic or default name, chosen by app language, and entries with no name in that
     * language are dropped. For example, "un" keeps every name starting with "Un" together with
     * its letter, in the original order. An empty string restores both full backups.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing in place also empties the lists the caller passed to the constructor.
        countries.clear();
        sectionNames.clear();
        if (charText.length() == 0) {
            countries.addAll(backUpCountries);
            sectionNames.addAll(backUpSectionNames);
        } else {
            if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                for (int i = 0; i < backUpCountries.size(); i++) {
                    if (backUpCountries.get(i).getCountryNameAR() != null && backUpCountries.get(i).getCountryNameAR().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                        countries.add(backUpCountries.get(i));
                        // The letter is taken from the same index i, which keeps the two live
                        // lists aligned.
                        sectionNames.add(backUpSectionNames.get(i));
                    }
                }
            } else {
                for (int i = 0; i < backUpCountries.size(); i++) {
                    if (backUpCountries.get(i).getCountryName() != null && backUpCountries.get(i).getCountryName().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                        countries.add(backUpCountries.get(i));
                        sectionNames.add(backUpSectionNames.get(i));
                    }
                }
            }
        }
        // A full refresh is used because both the row count and the row contents change.
        notifyDataSetChanged();
    }
}
