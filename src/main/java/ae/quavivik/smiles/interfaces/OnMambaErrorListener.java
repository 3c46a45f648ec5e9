package ae.quavivik.smiles.interfaces;

/**
 * Interface to listen the response of retry button on different API Failures
 */
public interface OnMambaErrorListener {
    /**
     * Single retry hook with no arguments; implementers must repeat the failed call themselves.
     */
    void onMambaErrorRetryButtonClick();
}
