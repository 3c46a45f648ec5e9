/*
 * Binds the activity's WebView field. The constructor first lets the base binding fill the
 * inherited fields, then looks up linked_account_web_view in the source view and assigns it,
 * failing if the view is missing or has another type.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class TermsAndConditionsWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TermsAndConditionsWebActivity target;

    public TermsAndConditionsWebActivity_ViewBinding(TermsAndConditionsWebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", WebView.class);
    }

}
