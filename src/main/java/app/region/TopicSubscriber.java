/*
 * Both methods take the same path: log the name, get the object from c.c.b.d.a_2.a(), strip a
 * leading "/topics/" with a warning, check the whole name against the pattern a_2.b, then pass it
 * to messaging.a.g. The only difference is the prefix on the string passed on: "S!" from
 * subscribeToTopic and "U!" from unsubscribeFromTopic.
 */
package app.region;

import android.util.Log;

public class TopicSubscriber {
    public void subscribeToTopic(String topic) {
            Log.d("Firebase", "subscribe: "+topic);
            c.c.b.d.a_2 messaging = c.c.b.d.a_2.a();
            // Strip the deprecated "/topics/" prefix before validating the name
            if (topic != null && topic.startsWith("/topics/")) {
                Log.w("FirebaseMessaging",
                        "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
                // "/topics/" is 8 characters long, so "/topics/news" becomes "news" and is sent as
                // "S!news".
                topic = topic.substring(8);
            }
            // A null topic skips the strip and is rejected here with IllegalArgumentException, as
            // is any name that b does not fully match; nothing is sent in either case.
            if (topic == null || !c.c.b.d.a_2.b.matcher(topic).matches()) {
                throw new IllegalArgumentException("Invalid topic name: " + topic
                        + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
            }
            messaging.a.g("S!" + topic);
    }
    public void unsubscribeFromTopic(String topic) {
            Log.d("Firebase","unsubscribe: "+topic);
            c.c.b.d.a_2 messaging = c.c.b.d.a_2.a();
            // Strip the deprecated "/topics/" prefix before validating the name
            if (topic != null && topic.startsWith("/topics/")) {
                Log.w("FirebaseMessaging",
                        "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in unsubscribeFromTopic.");
                // The same 8-character strip as in subscribeToTopic, so "/topics/news" is sent as
                // "U!news".
                topic = topic.substring(8);
            }
            if (topic == null || !c.c.b.d.a_2.b.matcher(topic).matches()) {
                throw new IllegalArgumentException("Invalid topic name: " + topic
                        + " does not match the allowed format " + "[a-zA-Z0-9-_.~%]{1,900}");
            }
            messaging.a.g("U!" + topic);
        }
    }
