// Part of the backend stand-in (see BackendServer): the endpoints of the bills jobs, answered from the server's state.
// JSON names follow core/models/cbd/getusercbddetails and savecbddetail.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class BillsRoutes {
    private BillsRoutes() {}

    static void install(BackendServer s) {
        Map<String, JsonObject> cbdApplications = new HashMap<>(); // msisdn -> the card application sent
        Map<String, Double> billsDue = new HashMap<>(); // msisdn -> what its postpaid line owes (AED)

        s.route("payment/get-payment-linked-accounts", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject line = BackendServer.obj("accountNumber", u.msisdn);
                line.addProperty("accountName", "Mobile " + u.msisdn);
                line.addProperty("accountType", "postpaid");
                line.addProperty("billAmount", billsDue.computeIfAbsent(u.msisdn, k -> 245.5));
                line.addProperty("billDueDate", "28-02-2027");
                line.addProperty("billPaymentAmountMin", 10);
                JsonObject o = BackendServer.put(BackendServer.ok(), "primaryAccount", line);
                JsonArray recharge = new JsonArray();
                for (int v : new int[] {25, 50, 100}) recharge.add(v);
                o.add("prepaidRechargeDomination", recharge);
                o.add("linkedAccounts", new JsonArray());
                return o;
            }
        });

        s.route("profile/get-user-cbd-Detail", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.ok();
                JsonObject card = BackendServer.obj("title", "Smiles Credit Card");
                card.addProperty("desc", "Earn Smiles points on every purchase");
                o.add("cbdCard", card);
                o.addProperty("type", "Card benefits");
                JsonArray benefits = new JsonArray();
                benefits.add(BackendServer.obj("title", "5% back in points on groceries"));
                benefits.add(BackendServer.obj("title", "No annual fee in the first year"));
                o.add("cbdCardDetailsList", benefits);
                JsonObject sent = cbdApplications.get(u.msisdn);
                o.addProperty("name", sent == null ? "Member " + u.msisdn.substring(u.msisdn.length() - 4) : BackendServer.str(sent, "name"));
                o.addProperty("email", u.email == null ? "member@example.com" : u.email);
                o.addProperty("contactNumber", "0" + u.msisdn.substring(3));
                o.addProperty("nationality", 1);
                return o;
            }
        });
        s.route("profile/save-user-cbd-Detail", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                if (cbdApplications.containsKey(u.msisdn)) return BackendServer.fail("You have already applied for the card");
                cbdApplications.put(u.msisdn, r.deepCopy());
                JsonObject o = BackendServer.ok();
                o.addProperty("successTitle", "Thank you, " + BackendServer.str(r, "name"));
                o.addProperty("successDesc", "The bank will call you on " + BackendServer.str(r, "contactNumber"));
                return o;
            }
        });
    }
}
