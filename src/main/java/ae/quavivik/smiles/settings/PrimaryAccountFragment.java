/*
 * Shows the filtered linked accounts as a vertical list, with a button that makes an account
 * primary. The host activity pushes the list in through fillFilteredAccount and the selection
 * state through selectAccount. A button click goes back to the host's makePrimary, which confirms
 * and then uses the selection stored on the activity. Both public methods use views bound in
 * onCreateView, so they rely on the view already existing.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.settings.adapters.ChooseAccountAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class PrimaryAccountFragment extends BaseFragment {

    @BindView(R.id.makePrimaryButton)
    Button makePrimaryButton;

    @BindView(R.id.accountsRecycler)
    RecyclerView accountsRecycler;

    private void initUI() {
        // The layout manager is set once here. fillFilteredAccount only replaces the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        accountsRecycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_primary_account, container, false);
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;

    }


    @OnClick(R.id.makePrimaryButton)
    void onMakePrimaryButtonClick() {
        // The cast assumes the host activity is ManageAccountsActivity. When the fragment is
        // detached, the click is ignored.
        if (getActivity() != null)
            ((ManageAccountsActivity) getActivity()).makePrimary();
    }

    public void fillFilteredAccount(ArrayList<AccountModel> accountModels) {
        // Each call builds a new adapter, so a reload replaces the previous list entirely.
        ChooseAccountAdapter chooseAccountAdapter = new ChooseAccountAdapter(accountModels, getActivity());
        accountsRecycler.setAdapter(chooseAccountAdapter);
    }

    public void selectAccount(List<AccountModel> linkedAccountSelectedList) {
        // The button is enabled only when at least one account is selected. A null or empty list
        // disables it.
        makePrimaryButton.setEnabled(linkedAccountSelectedList != null && !linkedAccountSelectedList.isEmpty());
    }
}
