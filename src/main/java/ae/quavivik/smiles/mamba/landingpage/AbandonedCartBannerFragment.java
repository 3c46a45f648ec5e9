/*
 * Shows a banner for a saved cart. The cart arrives as a Parcelable argument under
 * "extra_abandoned_cart", and its item count, restaurant name and icon URL fill the title,
 * subtitle and image. A shimmer placeholder covers the banner until loadUI has set the data, and
 * then loadUI hides it. ButterKnife binds the views in onCreateView, so loadUI must run only after
 * that bind and after abandonedCart is assigned.
 */
package ae.quavivik.smiles.mamba.landingpage;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart;
import ae.quavivik.smiles.util.ImageUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AbandonedCartBannerFragment extends Fragment {

    @BindView(R.id.abandonedCartShimmer)
    ShimmerFrameLayout abandonedCartShimmer;
    @BindView(R.id.text_view_abandoned_cart_title)
    AppCompatTextView textViewAbandonedCartTitle;
    @BindView(R.id.text_view_abandoned_cart_subtitle)
    AppCompatTextView textViewAbandonedCartSubtitle;
    @BindView(R.id.image_view_abandoned_cart)
    ImageView imageViewAbandonedCart;
    /**
     * Read by loadUI each time it runs and assigned from the fragment arguments in onCreateView.
     */
    public AbandonedCart abandonedCart;

    public AbandonedCartBannerFragment() {
        // Required empty public constructor
    }


    /**
     * The item count fills the placeholder of the string resource, so a count of 3 puts 3 into the
     * title text; lint's StringFormatInvalid check is suppressed for this call.
     */
    @SuppressLint("StringFormatInvalid")
    private void loadUI() {
        textViewAbandonedCartTitle.setText(getString(R.string.you_have_x_items_in_your_cart, abandonedCart.getItemCount()));
        textViewAbandonedCartSubtitle.setText(abandonedCart.getRestaurantName());
        ImageUtil.loadImage(requireContext(), abandonedCart.getIconUrl(), imageViewAbandonedCart);
        // The shimmer is hidden last, so the placeholder stays on screen until all three views
        // have been given their data.
        stopShimmer();
    }

    private void showShimmer() {
        abandonedCartShimmer.showShimmer(true);
        abandonedCartShimmer.startLayoutAnimation();
        abandonedCartShimmer.startShimmer();
    }

    private void stopShimmer() {
        abandonedCartShimmer.stopShimmer();
        // GONE, rather than only stopping the animation, removes the placeholder from layout so it
        // takes no space.
        abandonedCartShimmer.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_banner_abandoned_cart, container, false);
        ButterKnife.bind(this, view);

        abandonedCart = getArguments().getParcelable("extra_abandoned_cart");


        if (getArguments() != null) {
            abandonedCart = getArguments().getParcelable("extra_abandoned_cart");
        }
        loadUI();
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The shimmer is restarted and loadUI then rebinds from the current abandonedCart, which
        // ends by hiding the shimmer again.
        showShimmer();
        loadUI();


    }

    @OnClick(R.id.imageview_cancel_abandoned_cart)
    void onClearAbandonedCart() {

    }

    @OnClick(R.id.text_view_abandoned_cart_view)
    void onAbandonedCartViewClick() {

    }
}
