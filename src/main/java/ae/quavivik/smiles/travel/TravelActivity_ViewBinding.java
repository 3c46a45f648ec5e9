/*
 * Connects TravelActivity's six view fields to views found under the given root view. The
 * superclass constructor runs first, so the base activity's own bindings are in place. Each field
 * is then looked up by id and type. findRequiredViewAsType throws when a view is missing or has a
 * different type, and names the field in the message.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class TravelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TravelActivity target;

  public TravelActivity_ViewBinding(TravelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_partner, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.travelRecycler = Utils.findRequiredViewAsType(source, R.id.travelRecycler, "field 'travelRecycler'", RecyclerView.class);
  }
}
