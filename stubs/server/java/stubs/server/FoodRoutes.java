// Part of the backend stand-in (see BackendServer): the endpoints of the food jobs, answered from the server's state.
package stubs.server;

final class FoodRoutes {
    private FoodRoutes() {}

    static void install(BackendServer s) {
    }
}
