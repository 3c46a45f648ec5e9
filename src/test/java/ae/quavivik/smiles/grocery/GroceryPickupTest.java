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

/**
 * Click and collect's car (job 60); a class of its own (see GroceryTest). After GroceryTest.grocery's
 * steps (as in grocery-order.steps), tap #ivProfile, tap #llSavedCars, tap #btnAddCar, type the plate and make, tap #tvConfirm;
 * back and Saved cars again lists the car from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryPickupTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 60: a collector's car added under the profile's Saved cars is saved and listed there. */
    @Test
    public void savedCarIsListed() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #ivProfile", "idle", "tap #llSavedCars", "idle 2000",
                    "tap #btnAddCar", "idle 2000", "type #etPlate K 12345", "type #etCarModel Nissan", "tap #tvConfirm", "idle 2000",
                    "back", "idle", "tap #llSavedCars", "idle 2000", "show");
            assertEquals(List.of("K 12345"), GroceryRoutes.of(server).savedCars("971501234567"));
            String cars = host.screens.get(0);
            assertTrue(cars, cars.contains("text #tvHeaderTitle \"Eg saved cars\"") && cars.contains("text #tvLabel \"Nissan Sedan - White - K 12345\""));
        }
    }
}
