/*
 * Shows a list of membership benefits along with an add-membership button. newInstance packs the
 * landing data into the arguments; onCreateView binds the views and initUI reads that data back to
 * fill a vertical list headed by the first benefit's type. The button shows the guest sheet in
 * guest mode and otherwise forwards to the listener that the host activity sets on attach.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.blockchain.landing.adapters.MembershipBenefitsAdapter;
import ae.quavivik.smiles.blockchain.landing.mvp.MembershipLandingPagePresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.blockchain.MembershipDataResponse;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MembershipLandingPageFragment extends BaseFragment {
    MembershipLandingPagePresenter membershipLandingPagePresenter;
    @BindView(R.id.add_membership_button)
    Button applyNowButton;
    @BindView(R.id.benefits_recycler)
    RecyclerView benefitsRecycler;
    @BindView(R.id.benefits_title)
    TextView benefitsTitle;
    /**
     * Set by the host activity when this fragment attaches; it may still be null, so the click
     * handler checks it.
     */
    private OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener;

    /**
     * The layout manager and decoration are set up before any data is read. With no arguments or
     * an empty benefit list, the title and list keep their layout state. The title comes only from
     * the first benefit's type.
     */
    private void initUI() {
        benefitsRecycler.addItemDecoration(new MarginDecoration(getActivity()));
        benefitsRecycler.setHasFixedSize(true);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        benefitsRecycler.setLayoutManager(gridLayoutManager);
        if (getArguments() != null && getArguments().getParcelable("BENEFITS_KEY") != null) {
            MembershipDataResponse membershipDataResponse = getArguments().getParcelable("BENEFITS_KEY");
            if (membershipDataResponse != null && membershipDataResponse.getMembershipBenefitDetails() != null && !membershipDataResponse.getMembershipBenefitDetails().isEmpty()) {
                benefitsTitle.setText(membershipDataResponse.getMembershipBenefitDetails().get(0).getType());
                MembershipBenefitsAdapter membershipBenefitsAdapter = new MembershipBenefitsAdapter(getActivity(), membershipDataResponse.getMembershipBenefitDetails());
                benefitsRecycler.setAdapter(membershipBenefitsAdapter);
            }
        }
    }

    /**
     * Stored as a Parcelable in the arguments, so the data is restored when the framework
     * recreates the fragment.
     */
    public static MembershipLandingPageFragment newInstance(MembershipDataResponse membershipDataResponse) {
        MembershipLandingPageFragment membershipLandingPageFragment = new MembershipLandingPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("BENEFITS_KEY", membershipDataResponse);
        membershipLandingPageFragment.setArguments(args);
        return membershipLandingPageFragment;
    }

    /**
     * Also disables swipe refresh after cancelling it, so the gesture cannot start again on this
     * page.
     */
    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
        super.disableSwipeRefresh();
    }

    /**
     * Guest mode wins: guests see the guest bottom sheet even when a listener is set. Without a
     * listener, a non-guest click does nothing.
     */
    @OnClick(R.id.add_membership_button)
    void onAddMembershipButtonClick() {
        if (SharedPreferencesManager.getInstance().isUserSelectedGuestMode())
            BottomSheetGuest.newInstance().show(getChildFragmentManager(), null);
        else if (onLoyaltyProgramSelectedListener != null)
            onLoyaltyProgramSelectedListener.onAddMembership();
    }

    /**
     * initUI runs after binding because it uses the bound recycler and title.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_membership_landing_page, container, false);
        ButterKnife.bind(this, root);
        initUI();
        return root;
    }

    void setOnLoyaltyProgramSelectedListener(OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener) {
        this.onLoyaltyProgramSelectedListener = onLoyaltyProgramSelectedListener;
    }
}
