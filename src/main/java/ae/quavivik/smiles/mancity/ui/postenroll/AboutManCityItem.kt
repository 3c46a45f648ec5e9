package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.mancity.viewmodel.ManCityViewModel
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy slot that renders the About Man City section.
 *
 * @param activity Host activity passed to the section
 * @param viewModel Provides the video URL and personalization source
 * @param section Section details passed to the section
 */
class AboutManCityItem(
    private val activity: AppCompatActivity,
    private val viewModel: ManCityViewModel,
    private val section: SectionDetails
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Video URL and personalization source are read from the view model each time this slot
        // composes, so the section gets the values held then.
        AboutManCitySection(
            activity,
            viewModel.manCityVideoUrl,
            section,
            viewModel.personalizationSource ?: "app"
        )
    }
}
