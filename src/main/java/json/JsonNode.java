package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A node of a parsed JSON document: an object, an array or a plain value.
 */
public class JsonNode {

    /** The org.json object, array or value this node holds. */
    public final Object value;
    /** Length of an array node, 0 otherwise. */
    public int size;

    public JsonNode(Object value) {
        this.value = value;
        if (value instanceof JSONArray)
            size = ((JSONArray) value).length();
    }

    /** The member called name of this object node. */
    public JsonNode child(String name) {
        try {
            return new JsonNode(((JSONObject) value).get(name));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Element i of this array node. */
    public JsonNode at(int i) {
        try {
            return new JsonNode(((JSONArray) value).get(i));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The integer member called name of this object node. */
    public int getInt(String name) {
        try {
            return ((JSONObject) value).getInt(name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
