// Part of the backend stand-in (see BackendServer): the endpoints of the membership jobs, answered from the server's state.
package stubs.server;

final class MembershipRoutes {
    private MembershipRoutes() {}

    static void install(BackendServer s) {
    }
}
