/*
 * Wires LocationAccessActivity's detect and search buttons to onDetectButtonClick and
 * onSearchButtonClick after the parent binding has run. Neither button becomes an activity field;
 * each is kept here only as a view holding its listener.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationAccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocationAccessActivity target;

  private View detectButtonView;

  private View searchButtonView;

  public LocationAccessActivity_ViewBinding(LocationAccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each button id must exist in source, or the lookup fails and names its method.
    view = Utils.findRequiredView(source, R.id.detect_button, "method 'onDetectButtonClick'");
    detectButtonView = view;
    // Debouncing ignores taps until the posted re-enable runs, so quick repeated taps do not start
    // a second permission request or open a second sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetectButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchButtonClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
  }
}
