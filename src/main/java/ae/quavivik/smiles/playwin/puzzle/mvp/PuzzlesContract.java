package ae.quavivik.smiles.playwin.puzzle.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of PuzzlesContract$View.
 */
public interface PuzzlesContract extends ContractViews.Puzzles {
}
