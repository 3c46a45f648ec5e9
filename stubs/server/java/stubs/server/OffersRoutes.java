// Part of the backend stand-in (see BackendServer): the endpoints of the offers jobs, answered from the server's state.
package stubs.server;

final class OffersRoutes {
    private OffersRoutes() {}

    static void install(BackendServer s) {
    }
}
