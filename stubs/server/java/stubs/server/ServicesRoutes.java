// Part of the backend stand-in (see BackendServer): the endpoints of the services jobs, answered from the server's state.
package stubs.server;

final class ServicesRoutes {
    private ServicesRoutes() {}

    static void install(BackendServer s) {
    }
}
