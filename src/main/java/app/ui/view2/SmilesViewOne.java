/*
 * Marker interface that adds no members to the BaseView it extends.
 */
package app.ui.view2;

import ae.quavivik.smiles.interfaces.BaseView;

public interface SmilesViewOne extends BaseView {
}
