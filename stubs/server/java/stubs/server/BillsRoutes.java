// Part of the backend stand-in (see BackendServer): the endpoints of the bills jobs, answered from the server's state.
package stubs.server;

final class BillsRoutes {
    private BillsRoutes() {}

    static void install(BackendServer s) {
    }
}
