/*
 * Shows the confirmation after a partner request is saved. It reads a SavePartnerDetailResponse
 * from the "SAVE_PARTNER" extra and puts its title and description into the two text views. Any
 * value that is missing or empty leaves the layout's own text in place. The Done button and the
 * toolbar home arrow both leave through the back dispatcher.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.settings.savepartnerdetails.SavePartnerDetailResponse;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

public final class BecomePartnerSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.tv_message)
    TextView textViewMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_partner_success);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        // The toolbar back button is hidden, so Done is the visible way out.
        hideBackButton();
        setToolBarTitle(R.string.success_);
        hideKeyBoard();

        if (getIntent() != null && getIntent().hasExtra("SAVE_PARTNER")) {
            SavePartnerDetailResponse savePartnerDetailResponse = getIntent().getParcelableExtra("SAVE_PARTNER");
            if (savePartnerDetailResponse != null) {
                // StringUtils.isEmpty is true for both null and "", so either case keeps the
                // default title. The description check below works the same way.
                if (!StringUtils.isEmpty(savePartnerDetailResponse.getSuccessTitle())) {
                    textViewTitle.setText(savePartnerDetailResponse.getSuccessTitle());
                }
                if (!StringUtils.isEmpty(savePartnerDetailResponse.getSuccessDesc())) {
                    textViewMessage.setText(savePartnerDetailResponse.getSuccessDesc());
                }
            }
        }

    }

    @OnClick(R.id.button_done)
    void onDoneButtonClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home behaves exactly like Done, and the superclass still gets the item afterwards.
            onDoneButtonClick();
        }
        return super.onOptionsItemSelected(item);
    }
}
