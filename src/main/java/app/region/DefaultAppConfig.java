package app.region;

import app.util.Utils;

/**
 * Every getter returns a constant, so nothing in this class reads stored or remote settings.
 */
public class DefaultAppConfig implements AppConfig {
    /**
     * defaults holds a RegionAppConfig rather than an instance of this class, so reading it does
     * not go through the getters below.
     */
    public static AppConfig defaults = new RegionAppConfig();
    @Override
    public Boolean isFlagA(){
        return true;
    }

    @Override
    public Boolean isSwitchA() {
        return true;
    }

    @Override
    public Boolean isSwitchB() {
        return true;
    }

    @Override
    public Boolean isSwitchC() {
        return true;
    }
    @Override
    public Boolean isSwitchE() {
        return true;
    }
    @Override
    public Boolean isSwitchF() {
        return true;
    }

    @Override
    public Boolean isFlagB() {
        return false;
    }
    @Override
    public Boolean isFlagC() {
        return false;
    }
    @Override
    public Boolean isSwitchG() {
        return true;
    }
    @Override
    public Boolean isSwitchH() {
        return false;
    }
    @Override
    public Boolean isSwitchI() {
        return true;
    }
    @Override
    public String getSecondaryUrl() {
        // Both URLs share the same base and differ only in the token placed in the query string.
        return Utils.concat("https://portal.example/appcomms?token=", "YOUR_SECONDARY_TOKEN");
    }

    @Override
    public String getHealthTopic() {
        // Topic names must match the [a-zA-Z0-9-_.~%]{1,900} pattern checked in TopicSubscriber; a
        // space or other character outside it would throw there.
        return "Indonesian_Health_Bahasa";
    }

    @Override
    public String getAppTopic() {
        // Same rule as the other topics: a hyphen is allowed but a slash or space is not.
        return "app-in";
    }

    @Override
    public String getBusinessTopic() {
        return "Indonesian_Business_Bahasa";
    }

    @Override
    public Boolean isFlagD() {
        return true;
    }

    @Override
    public String getPrimaryUrl() {
        return Utils.concat("https://portal.example/appcomms?token=", "YOUR_PRIMARY_TOKEN");
    }

    @Override
    public Boolean isFlagE() {
        return true;
    }

    @Override
    public Boolean isSwitchJ() {
        return true;
    }

    @Override
    public Boolean isFlagF() {
        return false;
    }

    @Override
    public Boolean isSwitchK() {
        return true;
    }

    @Override
    public Boolean isFlagG() {
        return true;
    }

    @Override
    public Boolean isSwitchN() {
        return true;
    }

    @Override
    public Boolean isFlagH() {
        return false;
    }

    @Override
    public Boolean isSwitchO() {
        return true;
    }

    @Override
    public Boolean isFlagI() {
        return true;
    }

    @Override
    public Boolean isSwitchP() {
        return true;
    }

    @Override
    public Boolean isFlagJ() {
        return true;
    }

    @Override
    public Boolean isSwitchS() {
        return false;
    }

    @Override
    public Boolean isFlagK() {
        return true;
    }

    @Override
    public Boolean isSwitchR() {
        return true;
    }

    @Override
    public Boolean isFlagL() {
        return false;
    }

    @Override
    public Boolean isSwitchU() {
        return true;
    }

    @Override
    public Boolean isSwitchV() {
        return true;
    }

    @Override
    public Boolean isSwitchW() {
        return true;
    }
    @Override
    public Boolean isSwitchX() {
        return true;
    }
    @Override
    public Boolean isSwitchY() {
        return true;
    }
    @Override
    public Boolean isSwitchZ() {
        return true;
    }
}
