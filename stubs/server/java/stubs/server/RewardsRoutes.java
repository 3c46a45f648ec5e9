// Part of the backend stand-in (see BackendServer): the endpoints of the rewards jobs, answered from the server's state.
package stubs.server;

final class RewardsRoutes {
    private RewardsRoutes() {}

    static void install(BackendServer s) {
    }
}
