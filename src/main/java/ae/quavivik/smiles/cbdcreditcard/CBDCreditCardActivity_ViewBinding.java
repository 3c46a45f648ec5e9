/*
 * Binds CBDCreditCardActivity's view fields by id from a source view and wires the apply button to
 * onApplyButtonClick. Each lookup is required, so a missing id or a wrong view type fails here
 * during binding rather than as a null later.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CBDCreditCardActivity_ViewBinding extends BaseActivity_ViewBinding {
	private CBDCreditCardActivity target;

	private View view7f0a00ea;

	public CBDCreditCardActivity_ViewBinding(CBDCreditCardActivity target, View source) {
		// The superclass binds BaseActivity's own views before this class binds its fields.
		super(target, source);
		this.target = target;

		target.cbdCreditCardImage = Utils.findRequiredViewAsType(source, R.id.cbd_credit_card_image, "field 'cbdCreditCardImage'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
		target.benefitsTitle = Utils.findRequiredViewAsType(source, R.id.benefits_title, "field 'benefitsTitle'", TextView.class);
		target.benefitsRecycler = Utils.findRequiredViewAsType(source, R.id.benefits_recycler, "field 'benefitsRecycler'",
				RecyclerView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		View view;
		// The apply button is looked up once and used for both the field and the click listener.
		// The message names both, so a failure says which binding needed it.
		view = Utils.findRequiredView(source, R.id.apply_now_button, "field 'applyNowButton' and method 'onApplyButtonClick'");
		target.applyNowButton = Utils.castView(view, R.id.apply_now_button, "field 'applyNowButton'", Button.class);
		// Keeps the button view in view7f0a00ea alongside the target.
		view7f0a00ea = view;
		// The debouncing listener ignores repeated clicks that arrive in quick succession, so a
		// fast double tap starts the form only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onApplyButtonClick();
			}
		});
	}
}
