/*
 * Gives one fixed answer for every AppConfig setting: each switch returns a hard-coded true or
 * false, the three topic getters return fixed names, and the two URL getters join a shared portal
 * base with a token through Utils.concat. No state is kept, so each switch and topic returns the
 * same value on every call. A subclass such as RegionAppConfig changes a region's settings by
 * overriding only the getters that differ.
 */
package app.region;

import app.util.Utils;

public class DefaultAppConfig implements AppConfig {
    /**
     * defaults holds a RegionAppConfig, a subclass of this class, so reading it goes through the
     * getters below.
     */
    public static AppConfig defaults = new RegionAppConfig();
    @Override
    public Boolean isNzInnovationEnabled(){
        return true;
    }

    @Override
    public Boolean isPowerOfColostrumEnabled() {
        return true;
    }

    @Override
    public Boolean isShareTheStoryEnabled() {
        return true;
    }

    @Override
    public Boolean isEnjoyTheProductsEnabled() {
        return true;
    }
    @Override
    public Boolean isToolsEnabled() {
        return true;
    }
    @Override
    public Boolean isColostrumEnabled() {
        return true;
    }

    /**
     * Seven switches default to false: this one, NuCellworx, Pycnogenol, K28, King C, the
     * colostrum mask and the age serum; every other switch returns true.
     */
    @Override
    public Boolean hasImmufort() {
        return false;
    }
    @Override
    public Boolean hasNuCellworx() {
        return false;
    }
    @Override
    public Boolean isNutritionalEnabled() {
        return true;
    }
    @Override
    public Boolean isPycnogenolEnabled() {
        return false;
    }
    @Override
    public Boolean isSkincareEnabled() {
        return true;
    }
    @Override
    public String getSecondaryUrl() {
        // Both URLs share the same base and query key and differ only in the token passed to
        // Utils.concat, so changing the base means editing getPrimaryUrl as well.
        return Utils.concat("https://portal.example/appcomms?token=", "YOUR_SECONDARY_TOKEN");
    }

    @Override
    public String getHealthTopic() {
        // The default topic names are the Indonesian Bahasa health and business topics plus the
        // app topic, so a region that does not override these three getters reports these names.
        return "Indonesian_Health_Bahasa";
    }

    @Override
    public String getAppTopic() {
        return "app-in";
    }

    @Override
    public String getBusinessTopic() {
        return "Indonesian_Business_Bahasa";
    }

    @Override
    public Boolean isWeightManagementEnabled() {
        return true;
    }

    @Override
    public String getPrimaryUrl() {
        return Utils.concat("https://portal.example/appcomms?token=", "YOUR_PRIMARY_TOKEN");
    }

    @Override
    public Boolean hasNotifications() {
        return true;
    }

    @Override
    public Boolean hasPersonalWebsite() {
        return true;
    }

    @Override
    public Boolean isK28Enabled() {
        return false;
    }

    @Override
    public Boolean isCirculytesEnabled() {
        return true;
    }

    @Override
    public Boolean isOmegaCoQ10Enabled() {
        return true;
    }

    @Override
    public Boolean isRdaEnabled() {
        return true;
    }

    @Override
    public Boolean isKingCEnabled() {
        return false;
    }

    @Override
    public Boolean isAloeVeraDrinkEnabled() {
        return true;
    }

    @Override
    public Boolean hasAlphaLipidLifeline() {
        return true;
    }

    @Override
    public Boolean hasColostem() {
        return true;
    }

    @Override
    public Boolean hasCapsules() {
        return true;
    }

    @Override
    public Boolean hasColostrumMask() {
        return false;
    }

    @Override
    public Boolean hasBeeVenom() {
        return true;
    }

    @Override
    public Boolean hasBioRejuv() {
        return true;
    }

    @Override
    public Boolean hasAgeSerum() {
        return false;
    }

    @Override
    public Boolean hasAloeVeraGel() {
        return true;
    }

    @Override
    public Boolean hasSdiiProgramme() {
        return true;
    }

    @Override
    public Boolean hasSdii() {
        return true;
    }
    @Override
    public Boolean hasShapeUp() {
        return true;
    }
    @Override
    public Boolean hasCarbBalance() {
        return true;
    }
    @Override
    public Boolean hasFibreMax() {
        return true;
    }
}
