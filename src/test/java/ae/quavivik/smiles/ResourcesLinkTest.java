/*
 * Robolectric tests that strings, layouts and styleable attributes from the app, its login package
 * and AndroidX libraries resolve to the expected names and ids through one application context.
 */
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

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void appAndLibraryResourcesResolve() {
        assertEquals("Smiles", context.getString(R.string.app_name));
        // getResourceEntryName throws Resources.NotFoundException for an id missing from the
        // table, so this fails unless the library layout was linked.
        assertEquals("abc_action_bar_title_item",
                context.getResources().getResourceEntryName(androidx.appcompat.R.layout.abc_action_bar_title_item));
    }

    @Test
    public void firstCommitIdsAreKept() {
        // src/main/java/ae/quavivik/smiles/login/R$string.java gives "allow" this id
        assertEquals(2132017370, ae.quavivik.smiles.login.R.string.allow);
        // Checks the id against the loaded table, not only the compiled constant.
        assertEquals("allow", context.getResources().getResourceEntryName(ae.quavivik.smiles.login.R.string.allow));
    }

    @Test
    public void newerPlatformAttributesStayInStyleables() {
        int[] item = androidx.core.R.styleable.ColorStateListItem;
        // Each styleable index constant must point at its own attribute inside the array.
        assertEquals(android.R.attr.lStar, item[androidx.core.R.styleable.ColorStateListItem_android_lStar]);
        assertEquals(android.R.attr.color, item[androidx.core.R.styleable.ColorStateListItem_android_color]);
    }
}
