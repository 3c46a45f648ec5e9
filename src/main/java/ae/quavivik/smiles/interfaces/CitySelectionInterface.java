/*
 * Single callback that receives the city chosen from a list.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.getcities.City;

public interface CitySelectionInterface {
    void selectCity(City city);
}
