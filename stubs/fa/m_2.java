// Stands for com.google.gson.JsonDeserializer (renamed in the code; likely, from its package and its one JsonElement parameter).
package fa;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * deserialize(json, type, context) with the two unused parameters dropped by the shrinker.
 */
public interface m_2<T> extends JsonDeserializer<T> {

    T a(JsonElement json);

    @Override
    default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return a(json);
    }
}
