package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/** Grocery recipes (job 59); a class of its own (see GroceryTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryRecipesTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 59: a store page's recipes row (chefs and their recipes) opens a recipe; saving it keeps it in the shopper's saved recipes. */
    @Test
    public void recipeIsSaved() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.fruitSalad(server, "show", "tap #btnSave", "idle 500", "show");
            String detail = host.screens.get(0);
            assertTrue(detail, detail.contains("text #tvRecipeTitle \"Fruit Salad\"") && detail.contains("\"Bananas and apples with honey\""));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("Eg recipe saved in profile"));
            assertEquals(List.of("Fruit Salad"), GroceryRoutes.of(server).savedRecipes("971501234567"));
        }
    }
}
