/*
 * Single callback that receives a chosen Google Places autocomplete prediction.
 */
package ae.quavivik.smiles.interfaces;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public interface AutoCompletePredictionSelectionInterface {
    void selectAutoCompletePrediction(AutocompletePrediction autocompletePrediction);
}
