// Stands for com.google.gson.JsonParseException (renamed in the code).
package fa;

import com.google.gson.JsonParseException;

public class r_2 extends JsonParseException {

    public r_2(String message) {
        super(message);
    }
}
