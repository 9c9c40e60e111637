package c.c.b.c;

/**
 * Stand-in for a Firebase instance token: a the token, made for one app version.
 */
public class q {

    public final String a;
    public final String version;

    public q(String token, String version) {
        this.a = token;
        this.version = version;
    }

    /** True when the token must be refreshed for the given app version. */
    public boolean c(String appVersion) {
        // Only the version counts here, whereas a real token also goes stale once its refresh
        // period has passed.
        return !version.equals(appVersion);
    }
}
