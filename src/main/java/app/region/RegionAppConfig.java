/*
 * Gives callers of isPersonalWebsiteEnabled the inherited hasPersonalWebsite result as a Boolean.
 */
package app.region;

/**
 * The config of the stored region. The first commit gives one set of region values, so every
 * region uses those of DefaultAppConfig.
 */
public class RegionAppConfig extends DefaultAppConfig {
    public Boolean isPersonalWebsiteEnabled() {
        return hasPersonalWebsite();
    }
}
