package ae.quavivik.smiles.playwin.puzzle.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of PuzzleDetailsContract$View.
 */
public interface PuzzleDetailsContract extends ContractViews.PuzzleDetails {
}
