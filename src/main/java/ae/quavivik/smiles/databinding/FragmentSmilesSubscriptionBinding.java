/*
 * Exposes the views of the fragment_smiles_subscription layout as public final fields: text views,
 * two linear layouts, a frame layout, an image view, a progress bar and two RecyclerViews. Three
 * fields hold nested binding objects for included layouts rather than views, so the views inside
 * those layouts are reached through the nested binding's own fields. The static inflate methods
 * build the concrete binding from this layout.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSmilesSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutSmilesSubscriptionBinding appBarLayout;

  @NonNull
  public final AppCompatTextView chooseOtherSubscriptionText;

  @NonNull
  public final LinearLayout chooseSubscriptionLayout;

  @NonNull
  public final AppCompatTextView chooseSubscriptionText;

  @NonNull
  public final FrameLayout contentChild;

  @NonNull
  public final GiftCardLayoutBinding giftLayout;

  @NonNull
  public final AppCompatImageView imageViewComingLogo;

  @NonNull
  public final LinearLayout layoutComingSoon;

  @NonNull
  public final NoneEtisalatLayoutBinding noneEtisalatLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewSubscribedOffers;

  @NonNull
  public final RecyclerView subscriptionsRecycler;

  @NonNull
  public final AppCompatTextView textViewComingSoon;

  /**
   * Thirteen fields are set here; three of them, the app bar, gift card and slot 9 layout fields,
   * are binding objects whose fields reach the included layouts' views.
   */
  protected FragmentSmilesSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayoutSmilesSubscriptionBinding appBarLayout, AppCompatTextView chooseOtherSubscriptionText, LinearLayout chooseSubscriptionLayout, AppCompatTextView chooseSubscriptionText, FrameLayout contentChild, GiftCardLayoutBinding giftLayout, AppCompatImageView imageViewComingLogo, LinearLayout layoutComingSoon, NoneEtisalatLayoutBinding noneEtisalatLayout, ProgressBar progressBar, RecyclerView recyclerviewSubscribedOffers, RecyclerView subscriptionsRecycler, AppCompatTextView textViewComingSoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chooseOtherSubscriptionText = chooseOtherSubscriptionText;
    this.chooseSubscriptionLayout = chooseSubscriptionLayout;
    this.chooseSubscriptionText = chooseSubscriptionText;
    this.contentChild = contentChild;
    this.giftLayout = giftLayout;
    this.imageViewComingLogo = imageViewComingLogo;
    this.layoutComingSoon = layoutComingSoon;
    this.noneEtisalatLayout = noneEtisalatLayout;
    this.progressBar = progressBar;
    this.recyclerviewSubscribedOffers = recyclerviewSubscribedOffers;
    this.subscriptionsRecycler = subscriptionsRecycler;
    this.textViewComingSoon = textViewComingSoon;
  }

  @NonNull
  public static FragmentSmilesSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component on to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmilesSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the returned binding's root belongs to no
    // container yet.
    return ViewDataBinding.<FragmentSmilesSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_smiles_subscription, null, false, component);
  }
}
