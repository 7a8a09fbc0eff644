// Stands for com.auth0.android.jwt.JWT (renamed in the code; jwtdecode is not served): the token's payload claims.
package j2;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class b_2 {

    /** The payload. */
    public final Payload v;

    public b_2(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("The token was expected to have 3 parts, but got " + parts.length + ".");
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            v = new Payload(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalArgumentException("The token's payload had an invalid JSON format.", e);
        }
    }

    public static final class Payload {
        /** The subject claim ("sub"). */
        public final String a;

        Payload(JSONObject json) {
            a = json.optString("sub", null);
        }
    }
}
