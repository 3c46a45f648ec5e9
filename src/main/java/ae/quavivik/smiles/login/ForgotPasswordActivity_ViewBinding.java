/*
 * Runs the base binding, then assigns the WebView with id linked_account_web_view to the
 * activity's field, failing if the layout lacks it or it is not a WebView.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        super(target, source);
        this.target = target;
        target.linkedAccountWebView = Utils.findRequiredViewAsType(source, R.id.linked_account_web_view, "field 'linkedAccountWebView'", WebView.class);
    }
}
