/*
 * Screen that shows one message read from SharedPreferencesManager under a toolbar. The toolbar
 * title comes from the launching intent's TITLE_KEY extra or, when that extra is absent, from a
 * string resource. The toolbar's home item closes the screen.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NonEtisalatOffersActivity extends BaseActivity {

    @BindView(R.id.none_etisalat_layout)
    View noneEtisalatlayout;

    @BindView(R.id.none_etisalat_message)
    TextView noneEtisalatMessage;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_etisalat_offers);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout, and initUI uses them right after.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("TITLE_KEY");
        initUI();
    }

    private void initUI() {
        initToolBar();
        if (title != null) {
            setToolBarTitle(title);
        } else {
            setToolBarTitle(getString(R.string.switch_to_etisalat));
        }

        noneEtisalatlayout.setVisibility(View.VISIBLE);
        noneEtisalatMessage.setText(SharedPreferencesManager.getInstance().getNotEligibleText());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item is still passed to the superclass after finish is called.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
