package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.StoryRoutes;

/** Grocery's shoppable stories (job 63), from the story service stand-in; a class of its own (see GroceryTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryStoriesTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /**
     * Job 63: a recipe whose slug has a story group shows the play overlay, which opens that group, and
     * its chef's page shows the story row and the chef's recipe by name; once the service has no group for the slug, the recipe shows none.
     */
    @Test
    public void recipeStoryPlays() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.fruitSalad(server, "show", "tap Play", "idle", "tap #ivChef", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("button #playButton \"Play\""));
            assertEquals(List.of("fruit-salad-story"), StoryRoutes.of(server).opened());
            assertTrue(host.screens.get(1), host.screens.get(1).contains("text #chef_story_title \"Stories\"")
                    && host.screens.get(1).contains("text #tvRecipeTitle \"Fruit Salad\"") && host.screens.get(1).contains("by Chef Amira\""));

            // The grocery stand-in serves one recipe: a new launch (the app's data kept) opens it again once its group is gone.
            StoryRoutes.of(server).removeGroup(StoryRoutes.INSTANCE, "fruit-salad-story");
            StartRunner again = new StartRunner();
            again.run(List.of("idle", "tap Groceries", "idle", "tap Fresh Mart", "idle 3000", "scroll Fruit Salad",
                    "tap Fruit Salad", "idle", "show"),
                    server, new File("target/start"));
            assertTrue(again.screens.get(0), again.screens.get(0).contains("text #tvRecipeTitle \"Fruit Salad\""));
            assertFalse(again.screens.get(0), again.screens.get(0).contains("#playButton"));
        }
    }
}
