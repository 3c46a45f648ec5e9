/*
 * Shows a full-screen bottom popup that lists retailers for a search and passes the tapped
 * retailer to an OnItemClick listener. The constructor stores its inputs, and initView builds
 * everything at once. It sets a header string chosen by the recipe and smiles flags and a
 * StoresAdapter whose row click closes the popup before forwarding. Taps outside or on the close
 * button only dismiss. showPopWin and dismissPopWin slide the container in from the bottom edge
 * and back out to it.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.interfaces.OnItemClick;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.ui.adapter.StoresAdapter;

import java.util.ArrayList;

public class SearchStorePicker extends PopupWindow implements View.OnClickListener {
  private final Context context;
  private final boolean isRecipe;
  private final String searchedText;
  private final OnItemClick listener;
  private final ArrayList<Retailer> retailers;
  private View ll_container_picker;

  /**
   * This constructor sets isRecipe to false.
   */
  public SearchStorePicker(Context context,
                           String searchedText,
                           ArrayList<Retailer> retailers,
                           OnItemClick listener) {
    this(context, searchedText, retailers, listener, false);
  }

  public SearchStorePicker(Context context, String searchedText, ArrayList<Retailer> retailers,
                           OnItemClick listener, boolean isRecipe) {
    this.context = context;
    this.retailers = retailers;
    this.listener = listener;
    this.searchedText = searchedText;
    this.isRecipe = isRecipe;
    initView();
  }

  /**
   * The recipe flag takes priority; otherwise the smiles setting from ShopperInitializer picks
   * between the two store-count headers.
   */
  private void initView() {
    View parent = LayoutInflater.from(context).inflate(R.layout.eg_layout_search_store_picker, null);
    View cancel = parent.findViewById(R.id.viewOutSide);
    ImageView ivCross = parent.findViewById(R.id.ivCross);
    TextView textView = parent.findViewById(R.id.tvStoresFound);
    int title;
    if (isRecipe) {
      title = R.string.eg_stores_found_recipe;
    } else {
      if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
        title = R.string.eg_stores_found_smiles;
      } else {
        title = R.string.eg_stores_found;
      }
    }
    // The string resource is formatted with the retailer count as text and the searched text, then
    // parsed as HTML. For example, three retailers and a search for milk give the arguments "3"
    // and "milk". Because this runs from the constructor, retailers must be non-null.
    textView.setText(Html.fromHtml(context.getResources().getString(title, "" + retailers.size(), searchedText)));
    ll_container_picker = parent.findViewById(R.id.ll_container_picker);


    RecyclerView rvStores = parent.findViewById(R.id.rvStores);
    rvStores.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    // A row tap closes the popup first and then passes the position and retailer to the listener.
    StoresAdapter adapter = new StoresAdapter(retailers, (position, item) -> {
      dismissPopWin();
      listener.onItemClick(position, item);
    });
    rvStores.setAdapter(adapter);
    cancel.setOnClickListener(this);
    ivCross.setOnClickListener(this);
    this.setTouchable(true);
    this.setFocusable(true);
    this.setBackgroundDrawable(new BitmapDrawable());
    this.setAnimationStyle(R.style.FadeInPopWin);
    this.setContentView(parent);
    // The full-screen size lets viewOutSide receive taps around the list.
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * Slides the container down by its own height over 200 ms and dismisses only when the animation
   * ends.
   */
  public void dismissPopWin() {
    Animation animation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f);

    animation.setDuration(200);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    ll_container_picker.startAnimation(animation);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.viewOutSide) {
      dismissPopWin();
    } else if (id == R.id.ivCross) {
      dismissPopWin();
    }
  }

  /**
   * Anchors the popup at the bottom of the activity's decor view and slides the container up over
   * 200 ms; with a null activity nothing is shown.
   */
  public void showPopWin(Activity activity) {
    dismissPopWin();
    if (null != activity) {
      TranslateAnimation animation = new TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
          Animation.RELATIVE_TO_SELF, 0f);
      View parent = activity.getWindow().getDecorView();
      this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
      animation.setDuration(200);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      ll_container_picker.startAnimation(animation);
    }
  }
}
