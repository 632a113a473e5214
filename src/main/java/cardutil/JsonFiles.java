package cardutil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import json.JsonNode;
import org.json.JSONException;
import org.json.JSONObject;
import vietnam.poker.tienlen.free.AndroidLauncher;

/**
 * Reads JSON files from the game's assets.
 */
public class JsonFiles {

    /** Parses the asset at path as a JSON object. */
    public static JsonNode readJson(String path) {
        try (InputStream in = AndroidLauncher.instance.getAssets().open(path)) {
            return new JsonNode(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException(path, e);
        }
    }

    /** The elements of an array node as strings. */
    public static List toList(JsonNode array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.size; i++)
            list.add(String.valueOf(array.at(i).value));
        return list;
    }
}
