package ae.quavivik.smiles;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build links the app's resources with the libraries' and Robolectric loads the table. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Smiles", context.getString(R.string.app_name));
        assertEquals("abc_action_bar_title_item",
                context.getResources().getResourceEntryName(androidx.appcompat.R.layout.abc_action_bar_title_item));
    }
}
