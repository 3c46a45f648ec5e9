/*
 * Callback carrying a company id plus an amount and a remaining amount, both long.
 */
package ae.quavivik.smiles.interfaces;

public interface OnPointsConversion {
    void convertPoints(String companyId, long amount, long remainingAmount);
}
