/*
 * Binder for the cities row holder: the constructor looks up the required cityIcon ImageView in
 * the given row view, and unbind has nothing to release.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CitiesAdapter$ViewHolder_ViewBinding(CitiesAdapter$ViewHolder viewHolder, View view) {
        // findRequiredViewAsType throws an exception naming field 'cityIcon' when the row has no
        // view with that id or the view is not an ImageView.
        ImageView cityIcon = Utils.findRequiredViewAsType(view,
                R.id.cityIcon, "field 'cityIcon'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
