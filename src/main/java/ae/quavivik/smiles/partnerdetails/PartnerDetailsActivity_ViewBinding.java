/*
 * Links the activity's fields to views in the given source view and wires its one click handler.
 * The superclass constructor runs first and binds the fields that the base activity declares. Each
 * lookup is required: it finds the view by id and casts it to the field's type, and if either
 * fails it raises an error naming the field from the quoted description. The use-current-location
 * view is found once, kept in useCurrentLocationView, cast into its field, and given a debounced
 * click listener that calls onUseCurrentLocationTextClick.
 */
package ae.quavivik.smiles.partnerdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PartnerDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; the click listener calls back into it.
   */
  private PartnerDetailsActivity target;

  /**
   * Holds the clicked view so the click binding has a reference to it besides the activity field.
   */
  private View useCurrentLocationView;

  public PartnerDetailsActivity_ViewBinding(PartnerDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.contentChild = Utils.findRequiredViewAsType(source, R.id.content_child, "field 'contentChild'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgPartner = Utils.findRequiredViewAsType(source, R.id.img_partner, "field 'imgPartner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.whatYouGetText = Utils.findRequiredViewAsType(source, R.id.whatYouGetText, "field 'whatYouGetText'", TextView.class);
    target.viewAllOffers = Utils.findRequiredViewAsType(source, R.id.viewAllOffers, "field 'viewAllOffers'", TextView.class);
    target.partnersOffersTitleLayout = Utils.findRequiredViewAsType(source, R.id.partnersOffersTitleLayout, "field 'partnersOffersTitleLayout'", LinearLayout.class);
    target.partnerOffersRecycler = Utils.findRequiredViewAsType(source, R.id.partnerOffersRecycler, "field 'partnerOffersRecycler'", RecyclerView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.showMore, "field 'showMore'", TextView.class);
    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.termsAndConditions, "field 'termsAndConditions'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the field and the click method, so the description names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.useCurrentLocation, "field 'useCurrentLocation' and method 'onUseCurrentLocationTextClick'");
    // The view found above is cast here rather than looked up again, and the cast fails if it is
    // not a TextView.
    target.useCurrentLocation = Utils.castView(view, R.id.useCurrentLocation, "field 'useCurrentLocation'", TextView.class);
    useCurrentLocationView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap triggers the
    // GPS check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUseCurrentLocationTextClick();
      }
    });
    // Stored as a plain View, so no cast is needed and any view type with this id is accepted.
    target.useCurrentLocationLayout = Utils.findRequiredView(source, R.id.useCurrentLocationLayout, "field 'useCurrentLocationLayout'");
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", LinearLayout.class);
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.dealsRecycler, "field 'dealsRecycler'", SuperRecyclerView.class);
    target.partnerImgLayout = Utils.findRequiredViewAsType(source, R.id.partnerImgLayout, "field 'partnerImgLayout'", FrameLayout.class);
  }
}
