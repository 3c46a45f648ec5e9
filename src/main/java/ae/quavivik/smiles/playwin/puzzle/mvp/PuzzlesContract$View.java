/*
 * Declares the puzzle list screen's callbacks: a loaded list, a failure message, or no puzzles.
 */
package ae.quavivik.smiles.playwin.puzzle.mvp;

import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PuzzlesContract$View extends BaseView {
    void onSuccess(GetPuzzleListResponse model);

    void onFailure(String errMessage);

    void onEmptyResponse();
}
