/*
 * Plain view binding for the detect-location screen. inflate builds the layout, and bind resolves
 * seven required children in order and stores them, with the root, in a final object. The first
 * child that cannot be found ends the lookup with a NullPointerException naming its id. getRoot
 * returns the root, which bind requires to be a ConstraintLayout.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgFragmentDetectLocationBinding implements ViewBinding {
  
  public final ConstraintLayout btnDetectLocation;
  
  public final ImageView imgDetectLocation;
  
  public final ImageView imgIconDetectCurrentLocation;
  
  public final ImageView ivBack;
  
  public final ConstraintLayout layoutHeader;
  
  private final ConstraintLayout rootView;
  
  public final TextView txtDetectCurrentLocation;
  
  public final TextView txtDetectLocationInfo;
  
  private EgFragmentDetectLocationBinding(ConstraintLayout rootView, ConstraintLayout btnDetectLocation, ImageView imgDetectLocation, ImageView imgIconDetectCurrentLocation, ImageView ivBack, ConstraintLayout layoutHeader, TextView txtDetectCurrentLocation, TextView txtDetectLocationInfo) {
    this.rootView = rootView;
    this.btnDetectLocation = btnDetectLocation;
    this.imgDetectLocation = imgDetectLocation;
    this.imgIconDetectCurrentLocation = imgIconDetectCurrentLocation;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.txtDetectCurrentLocation = txtDetectCurrentLocation;
    this.txtDetectLocationInfo = txtDetectLocationInfo;
  }
  
  /**
   * Each nested check runs only if the previous view was found, and i is updated just before each
   * lookup, so on failure it holds the id of the missing view. Example: with
   * imgIconDetectCurrentLocation absent, the third lookup returns null, i is
   * R.id.imgIconDetectCurrentLocation, and its resource name ends up in the exception message.
   * Lookups later in the chain are then never attempted.
   */
  public static EgFragmentDetectLocationBinding bind(View view) {
    int i = R.id.btnDetectLocation;
    ConstraintLayout constraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
    if (constraintLayout1 != null) {
      i = R.id.imgDetectLocation;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, i);
      if (imageView1 != null) {
        i = R.id.imgIconDetectCurrentLocation;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
          i = R.id.ivBack;
          ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, i);
          if (imageView3 != null) {
            i = R.id.layoutHeader;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, i);
            if (constraintLayout2 != null) {
              i = R.id.txtDetectCurrentLocation;
              TextView textView1 = (TextView)ViewBindings.findChildViewById(view, i);
              if (textView1 != null) {
                i = R.id.txtDetectLocationInfo;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView2 != null)
                  return new EgFragmentDetectLocationBinding((ConstraintLayout)view, constraintLayout1, imageView1, imageView2, imageView3, constraintLayout2, textView1, textView2); 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only when some lookup returned null; getResourceName turns the numeric id into a
    // readable name for the message.
    String str = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static EgFragmentDetectLocationBinding inflate(LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }
  
  public static EgFragmentDetectLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind gets the layout's own root. When
    // attachToParent is true, parent is required and the view is added to it explicitly.
    View view = inflater.inflate(R.layout.eg_fragment_detect_location, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
