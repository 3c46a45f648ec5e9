/*
 * Declares the callbacks the puzzle details screen receives. Loading details and playing a puzzle
 * each have three outcomes: success with the response, failure with a message, or an empty
 * response.
 */
package ae.quavivik.smiles.playwin.puzzle.mvp;

import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsResponse;
import ae.quavivik.smiles.core.models.gamification.playpuzzle.PlayPuzzleResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface PuzzleDetailsContract$View extends BaseView {
    void onPuzzleDetailsSuccess(GetPuzzleDetailsResponse response);

    void onPuzzleDetailsFailure(String message);

    void onPuzzleDetailsEmptyResponse();

    void onPlayPuzzleSuccess(PlayPuzzleResponse response);

    void onPlayPuzzleFailure(String message);

    void onPlayPuzzleEmptyResponse();
}
