package app.region;

/**
 * One product card: its name, info text, page address, image name and the header and details
 * colour ids.
 */
public class ConfigEntry {
    public final String name;
    public final String label;
    public final String url;
    public final String topic;
    public final int order;
    public final int priority;

    public ConfigEntry(String name, String label, String url, String topic, int order, int priority) {
        this.name = name;
        this.label = label;
        this.url = url;
        this.topic = topic;
        this.order = order;
        this.priority = priority;
    }
}
