/*
 * Binds the delivery-details form, whose root is a ScrollView, to typed fields for its text
 * inputs, error labels, map and location views. Callers either inflate the layout, which creates
 * the view tree and passes its root to bind, or call bind on an existing tree. bind looks up
 * twenty-three children by id in a fixed order and throws on the first one absent. The root fills
 * both rootView and scrollView, so getRoot and scrollView return the same view.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;

public final class EgDeliveryDetailsBinding implements ViewBinding {
  /**
   * The ScrollView that bind received, which is the same object stored in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnProceedCheckout;

  @NonNull
  public final EditText etAdditionalDirections;

  @NonNull
  public final EditText etBuilding;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etOfficeApartmentVillaNo;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as AspectRatioImageView, so the view under this id must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView ivMap;

  @NonNull
  public final ConstraintLayout layoutAdditionalInformation;

  @NonNull
  public final ConstraintLayout layoutLocation;

  @NonNull
  public final View noteSeparator;

  /**
   * Not a child lookup: bind fills this from the root view, so it duplicates rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAdditionalLength;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView txtApartmentOfficeVillaError;

  @NonNull
  public final TextView txtErrorBuilding;

  @NonNull
  public final TextView txtErrorEmail;

  @NonNull
  public final TextView txtNameError;

  @NonNull
  public final TextView txtNickNameError;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private EgDeliveryDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnProceedCheckout, @NonNull EditText etAdditionalDirections,
      @NonNull EditText etBuilding, @NonNull EditText etEmail, @NonNull EditText etFloor,
      @NonNull EditText etName, @NonNull EditText etNickName,
      @NonNull EditText etOfficeApartmentVillaNo, @NonNull EditText etStreet,
      @NonNull ImageView ivLocation, @NonNull AspectRatioImageView ivMap,
      @NonNull ConstraintLayout layoutAdditionalInformation,
      @NonNull ConstraintLayout layoutLocation, @NonNull View noteSeparator,
      @NonNull ScrollView scrollView, @NonNull TextView tvAdditionalLength,
      @NonNull TextView tvChange, @NonNull TextView tvLocation, @NonNull TextView tvNoteTitle,
      @NonNull TextView txtApartmentOfficeVillaError, @NonNull TextView txtErrorBuilding,
      @NonNull TextView txtErrorEmail, @NonNull TextView txtNameError,
      @NonNull TextView txtNickNameError) {
    this.rootView = rootView;
    this.btnProceedCheckout = btnProceedCheckout;
    this.etAdditionalDirections = etAdditionalDirections;
    this.etBuilding = etBuilding;
    this.etEmail = etEmail;
    this.etFloor = etFloor;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etOfficeApartmentVillaNo = etOfficeApartmentVillaNo;
    this.etStreet = etStreet;
    this.ivLocation = ivLocation;
    this.ivMap = ivMap;
    this.layoutAdditionalInformation = layoutAdditionalInformation;
    this.layoutLocation = layoutLocation;
    this.noteSeparator = noteSeparator;
    this.scrollView = scrollView;
    this.tvAdditionalLength = tvAdditionalLength;
    this.tvChange = tvChange;
    this.tvLocation = tvLocation;
    this.tvNoteTitle = tvNoteTitle;
    this.txtApartmentOfficeVillaError = txtApartmentOfficeVillaError;
    this.txtErrorBuilding = txtErrorBuilding;
    this.txtErrorEmail = txtErrorEmail;
    this.txtNameError = txtNameError;
    this.txtNickNameError = txtNickNameError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the root
   * element's layout_ attributes, so the caller must set layout parameters when adding the view.
   */
  @NonNull
  public static EgDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static EgDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while
    // parent, if given, still supplies layout parameters; the view is attached afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.eg_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a lookup failure throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ScrollView containing all twenty-three ids;
   * nothing is inflated or attached here.
   */
  @NonNull
  public static EgDeliveryDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The label gives every failed lookup one exit. Since id is set before each lookup, it names
    // the first absent view in this order, with btnProceedCheckout first and txtNickNameError
    // last.
    missingId: {
      id = R.id.btnProceedCheckout;
      TextView btnProceedCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedCheckout == null) {
        break missingId;
      }

      id = R.id.etAdditionalDirections;
      EditText etAdditionalDirections = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalDirections == null) {
        break missingId;
      }

      id = R.id.etBuilding;
      EditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // Example: if both etEmail and txtErrorEmail are absent, the block exits here and the error
      // names etEmail; txtErrorEmail is never checked.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFloor;
      EditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etOfficeApartmentVillaNo;
      EditText etOfficeApartmentVillaNo = ViewBindings.findChildViewById(rootView, id);
      if (etOfficeApartmentVillaNo == null) {
        break missingId;
      }

      id = R.id.etStreet;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMap;
      // findChildViewById is generic, so a view with this id of another class fails at this
      // assignment with ClassCastException instead of reaching the missing-view error.
      AspectRatioImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalInformation;
      ConstraintLayout layoutAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.noteSeparator;
      // noteSeparator is typed as a plain View, so any view class with this id is accepted.
      View noteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps noteSeparator's value. A root that is not a
      // ScrollView throws ClassCastException here, before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvAdditionalLength;
      TextView tvAdditionalLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalLength == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.txtApartmentOfficeVillaError;
      TextView txtApartmentOfficeVillaError = ViewBindings.findChildViewById(rootView, id);
      if (txtApartmentOfficeVillaError == null) {
        break missingId;
      }

      id = R.id.txtErrorBuilding;
      TextView txtErrorBuilding = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorBuilding == null) {
        break missingId;
      }

      id = R.id.txtErrorEmail;
      TextView txtErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorEmail == null) {
        break missingId;
      }

      id = R.id.txtNameError;
      TextView txtNameError = ViewBindings.findChildViewById(rootView, id);
      if (txtNameError == null) {
        break missingId;
      }

      id = R.id.txtNickNameError;
      TextView txtNickNameError = ViewBindings.findChildViewById(rootView, id);
      // This is the last required child, so passing it means every lookup succeeded.
      if (txtNickNameError == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the binding holds it twice, once as scrollView.
      return new EgDeliveryDetailsBinding((ScrollView) rootView, btnProceedCheckout,
          etAdditionalDirections, etBuilding, etEmail, etFloor, etName, etNickName,
          etOfficeApartmentVillaNo, etStreet, ivLocation, ivMap, layoutAdditionalInformation,
          layoutLocation, noteSeparator, scrollView, tvAdditionalLength, tvChange, tvLocation,
          tvNoteTitle, txtApartmentOfficeVillaError, txtErrorBuilding, txtErrorEmail, txtNameError,
          txtNickNameError);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, is what callers see for a layout lacking a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
