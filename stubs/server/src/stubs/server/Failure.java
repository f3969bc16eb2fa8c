// Stand-in for the shop's server (stubs/server): an error answer, in the body shape its client reads.
package stubs.server;

import com.google.gson.JsonObject;

final class Failure extends RuntimeException {
    final int status;
    final JsonObject body;

    private Failure(int status, String message, JsonObject body) {
        super(message);
        this.status = status;
        this.body = body;
    }

    /** Shop API error: {"response":{"error":..., "description":...}}, as ErrorParser reads it. */
    static Failure shop(int status, String error, String description) {
        JsonObject response = new JsonObject();
        response.addProperty("error", error);
        response.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("response", response);
        return new Failure(status, description, body);
    }

    /** Cabinet error: the CabinetError shape CabinetApi gets with getBodyAs. */
    static Failure cabinet(int status, String message) {
        return new Failure(status, message, CabinetService.errorBody(message));
    }
}
