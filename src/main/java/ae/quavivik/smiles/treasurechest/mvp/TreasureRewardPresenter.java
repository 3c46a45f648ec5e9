/*
 * Presenter for the reward screen that passes the repository and view to BaseActivityPresenter and
 * also keeps its own TreasureRewardView-typed reference.
 */
package ae.quavivik.smiles.treasurechest.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.disposables.CompositeDisposable;

import treasurereward.TreasureRewardView;

public final class TreasureRewardPresenter extends BaseActivityPresenter {
    private TreasureRewardView view;

    public TreasureRewardPresenter(DigitalRepository digitalRepository, TreasureRewardView view2) {
        super(digitalRepository, view2);
        this.view = view2;
    }

    public void dispose() {
        // The null check lets dispose be called even when no compositeDisposable is set.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
