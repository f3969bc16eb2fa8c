// Stand-in for the shop's server (stubs/server): its seed data, read from stubs/server/seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public final class Seed {

    static final String RELATIVE_PATH = "stubs/server/seed.json";

    final JsonObject root;

    private Seed(JsonObject root) {
        this.root = root;
    }

    /** stubs/server/seed.json in the working directory or one of its parents. */
    public static Seed load() {
        File file = locate();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Seed(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + file, e);
        }
    }

    static File locate() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, RELATIVE_PATH);
            if (candidate.isFile()) {
                return candidate;
            }
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("run from the project root (" + RELATIVE_PATH + " not found above "
                + System.getProperty("user.dir") + ")");
    }

    JsonArray array(String key) {
        return Json.arr(root, key);
    }

    JsonObject object(String key) {
        return Json.obj(root, key);
    }

    /** The element of the array under key whose "id" equals id, or null. */
    JsonObject byId(String key, String id) {
        return Json.byId(array(key), id);
    }
}
