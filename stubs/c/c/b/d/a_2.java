package c.c.b.d;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

/**
 * Stand-in for Firebase messaging: b the rule for topic names; a takes the topic operations.
 */
public class a_2 {

    public static final Pattern b = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private static final a_2 instance = new a_2();

    public final FirebaseInstanceId a = FirebaseInstanceId.getInstance();

    public static a_2 a() {
        return instance;
    }
}
