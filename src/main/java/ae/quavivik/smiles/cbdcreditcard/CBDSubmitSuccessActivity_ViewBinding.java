/*
 * Binds the success screen's title and subtitle views and wires the done button to onDoneClick,
 * after the base binding has handled BaseActivity.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CBDSubmitSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CBDSubmitSuccessActivity target;

    private View doneButtonView;

    public CBDSubmitSuccessActivity_ViewBinding(final CBDSubmitSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the layout lacks the id or holds another view type there.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        doneButtonView = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
        // Debounced clicks go to onDoneClick, which in turn routes through the back dispatcher.
        doneButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDoneClick();
            }
        });
    }
}
