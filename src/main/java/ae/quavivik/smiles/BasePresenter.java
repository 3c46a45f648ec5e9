/*
 * One-method contract: callers invoke unSubscribe when an implementer should release what it
 * subscribed to.
 */
package ae.quavivik.smiles;

public interface BasePresenter {

    void unSubscribe();

}
