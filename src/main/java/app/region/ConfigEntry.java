/*
 * Holds the values one product card displays. Every field is final and is set once by the
 * constructor, so an entry never changes after it is built.
 */
package app.region;

/**
 * One product card: its name, details text, page address, image name and the border and
 * background colour ids.
 */
public class ConfigEntry {
    public final String name;
    public final String details;
    public final String url;
    public final String imageName;
    /**
     * Both colour ids are stored as the plain ints they were given, with no lookup or check.
     */
    public final int borderColorId;
    public final int backgroundColorId;

    public ConfigEntry(String name, String details, String url, String imageName, int borderColorId, int backgroundColorId) {
        this.name = name;
        this.details = details;
        this.url = url;
        this.imageName = imageName;
        this.borderColorId = borderColorId;
        this.backgroundColorId = backgroundColorId;
    }
}
