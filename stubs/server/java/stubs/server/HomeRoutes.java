// Part of the backend stand-in (see BackendServer): the endpoints of the home jobs, answered from the server's state.
package stubs.server;

final class HomeRoutes {
    private HomeRoutes() {}

    static void install(BackendServer s) {
    }
}
