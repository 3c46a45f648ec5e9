package treasurereward;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * View of the treasure-reward screen (TreasureRewardActivity), as its presenter and DI module see
 * it: the base view callbacks only.
 */
public interface TreasureRewardView extends BaseView {
}
