/*
 * ButterKnife binding for InsuranceActivity. The constructor first runs the base binding, then
 * finds each annotated view in the source by id, casts it to the field's type and stores it on the
 * target, and wires the button to onGetInsuranceClick. Every lookup is required, so a missing id
 * or a wrong view type throws IllegalStateException carrying the quoted field description.
 */
package ae.quavivik.smiles.insurance;

import ae.quavivik.smiles.insurance.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class InsuranceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceActivity target;

  /**
   * Holds the button view whose click listener this binding installed.
   */
  private View buttonGetInsuranceView;

  public InsuranceActivity_ViewBinding(final InsuranceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_partner, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerViewInsuranceSteps = Utils.findRequiredViewAsType(source, R.id.recyclerview_insurance_steps, "field 'recyclerViewInsuranceSteps'", RecyclerView.class);
    target.recyclerViewInsurance = Utils.findRequiredViewAsType(source, R.id.recyclerview_insurance, "field 'recyclerViewInsurance'", RecyclerView.class);
    // The button serves both a field and a click method, so it is looked up once as a plain view,
    // then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.button_get_insurance, "field 'buttonGetInsurance' and method 'onGetInsuranceClick'");
    target.buttonGetInsurance = Utils.castView(view, R.id.button_get_insurance, "field 'buttonGetInsurance'", Button.class);
    buttonGetInsuranceView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // onGetInsuranceClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetInsuranceClick();
      }
    });
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_description, "field 'textViewDescription'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.partnerImgLayout = Utils.findRequiredViewAsType(source, R.id.partnerImgLayout, "field 'partnerImgLayout'", FrameLayout.class);
  }
}
