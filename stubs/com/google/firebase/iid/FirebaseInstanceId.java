package com.google.firebase.iid;

import c.c.b.c.h;
import c.c.b.c.q;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's instance id, in memory with no network: a the app handle, b the token
 * store; g takes the topic operations ("S!topic" subscribes, "U!topic" unsubscribes).
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public final c.c.b.a_2 a = new c.c.b.a_2();
    public final h b = new h();
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseInstanceId getInstance() {
        // Works with no Firebase app set up, whereas the real getInstance() throws
        // IllegalStateException until one is initialized.
        return instance;
    }

    /** The current token, or null when there is none. */
    public q b() {
        return b.token;
    }

    public void g(String operation) {
        String topic = operation.substring(2);
        if (operation.startsWith("S!")) {
            topics.add(topic);
        } else if (operation.startsWith("U!")) {
            topics.remove(topic);
        } else {
            throw new IllegalArgumentException("Unknown topic operation: " + operation);
        }
    }
}
