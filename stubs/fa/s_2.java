// Stands for com.google.gson.JsonParser (renamed in the code).
package fa;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class s_2 {

    private s_2() {
    }

    /** parseString(String). */
    public static JsonElement b(String json) {
        return JsonParser.parseString(json);
    }
}
