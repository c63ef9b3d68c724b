package my.shenghe.common.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): fills the public fields of a
 * message from the game with the JSON values of the same names; a missing key leaves its field as it is.
 */
class JsonFields {

    static <T> T fill(T target, String json) {
        try {
            JSONObject object = new JSONObject(json);
            for (Field field : target.getClass().getFields()) {
                String name = field.getName();
                if (!object.has(name)) {
                    continue;
                }
                Class<?> type = field.getType();
                field.set(target, type == int.class ? object.getInt(name)
                        : type == long.class ? object.getLong(name) : object.getString(name));
            }
            return target;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("bad message from the game: " + json, e);
        }
    }
}
