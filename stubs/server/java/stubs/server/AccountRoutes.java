// Part of the backend stand-in (see BackendServer): the endpoints of the account jobs, answered from the server's state.
package stubs.server;

final class AccountRoutes {
    private AccountRoutes() {}

    static void install(BackendServer s) {
    }
}
