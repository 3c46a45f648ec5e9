/*
 * Plain view binding for the country selection screen, without data binding variables. inflate
 * creates the layout, and bind then looks up the five required children by id. A lookup that fails
 * ends in a NullPointerException naming the first id that could not be found. The resulting object
 * only holds those references and the root.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ui.custom.CountrySelectionView;

public final class EgFragmentCountrySelectionBinding implements ViewBinding {
  
  public final CountrySelectionView countrySelectionView;
  
  public final EditText etSearchCountry;
  
  public final ImageView ivBack;
  
  public final ConstraintLayout layoutHeader;
  
  private final ConstraintLayout rootView;
  
  public final TextView tvHeaderTitle;
  
  private EgFragmentCountrySelectionBinding(ConstraintLayout rootView, CountrySelectionView countrySelectionView, EditText etSearchCountry, ImageView ivBack, ConstraintLayout layoutHeader, TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.countrySelectionView = countrySelectionView;
    this.etSearchCountry = etSearchCountry;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }
  
  /**
   * Checks each child in a fixed order, and i always holds the id currently being looked up, so
   * when a lookup returns null the nested ifs fall through with i naming that view. Example: if
   * etSearchCountry is missing, i is R.id.etSearchCountry and the message carries that id's
   * resource name. The root itself is cast to ConstraintLayout, so it must be one.
   */
  public static EgFragmentCountrySelectionBinding bind(View view) {
    int i = R.id.countrySelectionView;
    CountrySelectionView countrySelectionView = (CountrySelectionView)ViewBindings.findChildViewById(view, i);
    if (countrySelectionView != null) {
      i = R.id.etSearchCountry;
      EditText editText = (EditText)ViewBindings.findChildViewById(view, i);
      if (editText != null) {
        i = R.id.ivBack;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
          i = R.id.layoutHeader;
          ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
          if (constraintLayout != null) {
            i = R.id.tvHeaderTitle;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView != null)
              return new EgFragmentCountrySelectionBinding((ConstraintLayout)view, countrySelectionView, editText, imageView, constraintLayout, textView); 
          } 
        } 
      } 
    } 
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static EgFragmentCountrySelectionBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }
  
  public static EgFragmentCountrySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // inflated root itself; parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.eg_fragment_country_selection, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
