/*
 * Binds the views of the eg_frag_my_location layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind searches the inflated tree for each required id in a fixed order. It then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find. After construction no field changes, and getRoot returns the same ConstraintLayout that
 * bind received.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgFragMyLocationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from bind's lookup of the matching id,
   * and bind throws before constructing if any lookup returns null, so none of them is null on a
   * built instance.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView btnFindStore;

  @NonNull
  public final TextView btnRequestToDeliverHere;

  /**
   * Found under R.id.clMarkerMessage and declared as LinearLayout; if the element under that id
   * changes type, this field and the matching local in bind must change with it, or the generic
   * lookup fails with a ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout clMarkerMessage;

  /**
   * Looked up under R.id.confirm_address_map_custom_marker; the resource id uses underscores while
   * the field uses camel case, so search for the id form when tracing it to the layout.
   */
  @NonNull
  public final ImageView confirmAddressMapCustomMarker;

  /**
   * Three separate frame containers are bound here; the binding attaches nothing to any of them,
   * so what fills them is decided by the code that uses this binding.
   */
  @NonNull
  public final FrameLayout flGoogleMapContainer;

  @NonNull
  public final FrameLayout flHuaweiMapContainer;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final TextView headingChooseLocation;

  /**
   * Typed as plain View, so the lookup accepts any widget type under R.id.invisibleView without a
   * cast failure.
   */
  @NonNull
  public final View invisibleView;

  @NonNull
  public final ConstraintLayout layoutLocationAddress;

  @NonNull
  public final ConstraintLayout layoutManualAddress;

  /**
   * Looked up under R.id.search_iv_custom_view and typed AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView searchIvCustomView;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationError;

  @NonNull
  public final TextView tvManualAddress;

  @NonNull
  public final TextView tvMarketMessage;

  @NonNull
  public final TextView tvSearchLocationManually;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * arguments are assigned in the same order as the fields are declared.
   */
  private EgFragMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView btnFindStore,
      @NonNull TextView btnRequestToDeliverHere, @NonNull LinearLayout clMarkerMessage,
      @NonNull ImageView confirmAddressMapCustomMarker, @NonNull FrameLayout flGoogleMapContainer,
      @NonNull FrameLayout flHuaweiMapContainer, @NonNull FrameLayout flMapContainer,
      @NonNull TextView headingChooseLocation, @NonNull View invisibleView,
      @NonNull ConstraintLayout layoutLocationAddress, @NonNull ConstraintLayout layoutManualAddress,
      @NonNull AppCompatImageView searchIvCustomView, @NonNull TextView tvChangeLocation,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvLocationError, @NonNull TextView tvManualAddress,
      @NonNull TextView tvMarketMessage, @NonNull TextView tvSearchLocationManually) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnFindStore = btnFindStore;
    this.btnRequestToDeliverHere = btnRequestToDeliverHere;
    this.clMarkerMessage = clMarkerMessage;
    this.confirmAddressMapCustomMarker = confirmAddressMapCustomMarker;
    this.flGoogleMapContainer = flGoogleMapContainer;
    this.flHuaweiMapContainer = flHuaweiMapContainer;
    this.flMapContainer = flMapContainer;
    this.headingChooseLocation = headingChooseLocation;
    this.invisibleView = invisibleView;
    this.layoutLocationAddress = layoutLocationAddress;
    this.layoutManualAddress = layoutManualAddress;
    this.searchIvCustomView = searchIvCustomView;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationError = tvLocationError;
    this.tvManualAddress = tvManualAddress;
    this.tvMarketMessage = tvMarketMessage;
    this.tvSearchLocationManually = tvSearchLocationManually;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgFragMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgFragMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout
    // parameters and the inflater returns the layout root itself; the root is then added by hand,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.eg_frag_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a layout edit that drops one of these ids
    // surfaces at inflation time.
    return bind(root);
  }

  @NonNull
  public static EgFragMyLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error code; only the return inside the block leaves on success.
    missingId: {
      // id is set before each lookup, not after, because it must already hold the failing id at
      // the moment break leaves the block.
      id = R.id.bottomContainer;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches, which the following check turns into a break.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnFindStore;
      TextView btnFindStore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindStore == null) {
        break missingId;
      }

      id = R.id.btnRequestToDeliverHere;
      TextView btnRequestToDeliverHere = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestToDeliverHere == null) {
        break missingId;
      }

      id = R.id.clMarkerMessage;
      LinearLayout clMarkerMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMarkerMessage == null) {
        break missingId;
      }

      id = R.id.confirm_address_map_custom_marker;
      ImageView confirmAddressMapCustomMarker = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressMapCustomMarker == null) {
        break missingId;
      }

      id = R.id.flGoogleMapContainer;
      FrameLayout flGoogleMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGoogleMapContainer == null) {
        break missingId;
      }

      id = R.id.flHuaweiMapContainer;
      FrameLayout flHuaweiMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHuaweiMapContainer == null) {
        break missingId;
      }

      id = R.id.flMapContainer;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.headingChooseLocation;
      TextView headingChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (headingChooseLocation == null) {
        break missingId;
      }

      id = R.id.invisibleView;
      View invisibleView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleView == null) {
        break missingId;
      }

      id = R.id.layoutLocationAddress;
      ConstraintLayout layoutLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationAddress == null) {
        break missingId;
      }

      id = R.id.layoutManualAddress;
      ConstraintLayout layoutManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualAddress == null) {
        break missingId;
      }

      id = R.id.search_iv_custom_view;
      AppCompatImageView searchIvCustomView = ViewBindings.findChildViewById(rootView, id);
      if (searchIvCustomView == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationError;
      TextView tvLocationError = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationError == null) {
        break missingId;
      }

      id = R.id.tvManualAddress;
      TextView tvManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAddress == null) {
        break missingId;
      }

      id = R.id.tvMarketMessage;
      TextView tvMarketMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketMessage == null) {
        break missingId;
      }

      id = R.id.tvSearchLocationManually;
      TextView tvSearchLocationManually = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocationManually == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new EgFragMyLocationBinding((ConstraintLayout) rootView, bottomContainer,
          btnFindStore, btnRequestToDeliverHere, clMarkerMessage, confirmAddressMapCustomMarker,
          flGoogleMapContainer, flHuaweiMapContainer, flMapContainer, headingChooseLocation,
          invisibleView, layoutLocationAddress, layoutManualAddress, searchIvCustomView,
          tvChangeLocation, tvCurrentLocation, tvLocationAddress, tvLocationError, tvManualAddress,
          tvMarketMessage, tvSearchLocationManually);
    }
    // getResourceName yields the qualified name, so a missing btnFindStore reads as
    // package:id/btnFindStore in the message rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
