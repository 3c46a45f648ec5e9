/*
 * Assigns NationalitiesActivity's search field and country list from the source view and wires the
 * back icon to onBackClick. It fails if any of these three views is missing or has another type.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NationalitiesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NationalitiesActivity target;
    private View backView;

    public NationalitiesActivity_ViewBinding(final NationalitiesActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
        target.countriesRecycler = Utils.findRequiredViewAsType(source, R.id.countries_recycler, "field 'countriesRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        // The debouncing listener ignores repeat taps until the first click has been handled, so
        // back runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }
}
