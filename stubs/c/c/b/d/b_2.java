package c.c.b.d;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a received Firebase message: b its bundle (with "from"), a() its data.
 */
public class b_2 {

    public final Bundle b;

    public b_2(Bundle bundle) {
        b = bundle;
    }

    /** The message's data: every string in the bundle but "from". */
    public Map<String, String> a() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            Object value = b.get(key);
            // Unlike the real message data, reserved "google." and "gcm." keys are kept here.
            if (!key.equals("from") && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
