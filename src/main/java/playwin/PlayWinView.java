package playwin;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * View of the Play & Win screen (PlayWinActivity), as its presenter and DI module see it: the base
 * view callbacks only.
 */
public interface PlayWinView extends BaseView {
}
