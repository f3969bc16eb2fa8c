// Stand-in for the shop's server (stubs/server): what it keeps while it runs (users, tokens, orders,
// form answers). Nothing is written to disk; a new server starts empty.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ServerState {

    /** A registered cabinet user: the registration answers by field id, plus the password. */
    static final class User {
        final String email;
        final String password;
        final Map<String, String> fields;

        User(String email, String password, Map<String, String> fields) {
            this.email = email;
            this.password = password;
            this.fields = fields;
        }
    }

    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, String> emailByToken = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> orderOwner = new HashMap<>();
    private final Map<String, List<JsonObject>> formAnswers = new HashMap<>();
    private final Set<String> closedForms = new HashSet<>();
    private int nextOrderId = 1001;

    //------------------------------------ users and tokens ------------------------------------

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.US);
    }

    synchronized boolean hasUser(String email) {
        return usersByEmail.containsKey(key(email));
    }

    synchronized void addUser(User user) {
        usersByEmail.put(key(user.email), user);
    }

    synchronized User user(String email) {
        return usersByEmail.get(key(email));
    }

    synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        emailByToken.put(token, key(user.email));
        return token;
    }

    /** The user of a live token, or null. */
    synchronized User userByToken(String token) {
        if (token == null) {
            return null;
        }
        String email = emailByToken.get(token.trim());
        return email == null ? null : usersByEmail.get(email);
    }

    synchronized boolean revokeToken(String token) {
        return token != null && emailByToken.remove(token.trim()) != null;
    }

    //------------------------------------ orders ----------------------------------------------

    synchronized String nextOrderId() {
        return String.valueOf(nextOrderId++);
    }

    synchronized void putOrder(String id, JsonObject order, User owner) {
        orders.put(id, order);
        if (owner != null) {
            orderOwner.put(id, key(owner.email));
        }
    }

    synchronized JsonObject orderRecord(String id) {
        return id == null ? null : orders.get(id);
    }

    synchronized List<JsonObject> ordersOf(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : orders.entrySet()) {
            if (key(user.email).equals(orderOwner.get(e.getKey()))) {
                out.add(e.getValue().deepCopy());
            }
        }
        return out;
    }

    /** A copy of a stored order (id, status, cost, deliveryTitle, payment, items, paid), or null. */
    public synchronized JsonObject getOrder(String id) {
        JsonObject o = orders.get(id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized List<String> getOrderIds() {
        return new ArrayList<>(orders.keySet());
    }

    //------------------------------------ forms -----------------------------------------------

    synchronized void addFormAnswers(String formId, JsonObject answers) {
        List<JsonObject> list = formAnswers.get(formId);
        if (list == null) {
            list = new ArrayList<>();
            formAnswers.put(formId, list);
        }
        list.add(answers);
    }

    /** Copies of the accepted answers of a form, oldest first. */
    public synchronized List<JsonObject> getFormAnswers(String formId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> list = formAnswers.get(formId);
        if (list != null) {
            for (JsonObject o : list) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** A closed form refuses answers (error "form_closed") until it is opened again. */
    public synchronized void setFormOpen(String formId, boolean open) {
        if (open) {
            closedForms.remove(formId);
        } else {
            closedForms.add(formId);
        }
    }

    synchronized boolean isFormOpen(String formId) {
        return !closedForms.contains(formId);
    }
}
