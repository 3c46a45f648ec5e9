/*
 * Adds no members of its own; it only extends BaseView under this package.
 */
package app.ui.view;

import ae.quavivik.smiles.interfaces.BaseView;

public interface BaseViewContract extends BaseView {
}
