package c.c.b.c;

import java.util.UUID;

/**
 * Stand-in for the Firebase instance-id store, in memory: the token and the instance id. f is the
 * app version that tokens are made for.
 */
public class h {

    public static final String f = "1";

    public q token;
    public String instanceId;

    /** Makes a new token for the current version. */
    public q newToken() {
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
        }
        token = new q(instanceId + ":" + UUID.randomUUID(), f);
        return token;
    }

    /** Drops the token of the given sender and scope ("*" for all). */
    public void b(String sender, String scope, Object options) {
        // Drops the one token whatever the sender and scope, unlike the real store, which keeps a
        // token for each.
        token = null;
    }

    /** Drops the instance id. */
    public void e() {
        instanceId = null;
    }
}
