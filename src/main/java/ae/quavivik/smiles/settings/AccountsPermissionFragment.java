/*
 * A fragment that lists accounts vertically with their permissions. onCreateView inflates the
 * layout, binds the recycler and gives it a layout manager. Rows appear only once a caller passes
 * accounts to fillFilteredAccount, which builds a new adapter on every call.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.settings.adapters.AccountPermissionAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AccountsPermissionFragment extends BaseFragment {

    @BindView(R.id.accountsRecycler)
    RecyclerView accountsRecycler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_accounts_permission, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        accountsRecycler.setLayoutManager(linearLayoutManager);
    }

    public void fillFilteredAccount(ArrayList<AccountModel> list) {
        // Calls made while the fragment is detached, or while the host activity is finishing or
        // destroyed, are dropped. The recycler keeps its previous adapter, or has none.
        if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            AccountPermissionAdapter accountPermissionAdapter = new AccountPermissionAdapter(list, getActivity());
            accountsRecycler.setAdapter(accountPermissionAdapter);
        }
    }
}
