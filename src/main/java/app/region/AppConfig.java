package app.region;

/**
 * Region settings are returned as boxed Boolean, so an implementation may return null, and callers
 * unboxing into boolean would then throw NullPointerException.
 */
public interface AppConfig {
    Boolean isFlagA();
    Boolean isSwitchA();
    Boolean isSwitchB();
    Boolean isSwitchC();
    Boolean isSwitchE();
    Boolean isSwitchF();
    Boolean isFlagB();
    Boolean isFlagC();
    Boolean isSwitchG();
    Boolean isSwitchH();
    Boolean isSwitchI();
    String getSecondaryUrl();
    String getHealthTopic();
    String getAppTopic();
    String getBusinessTopic();
    Boolean isFlagD();
    String getPrimaryUrl();
    Boolean isFlagE();
    Boolean isSwitchJ();
    Boolean isFlagF();
    Boolean isSwitchK();
    Boolean isFlagG();
    Boolean isSwitchN();
    Boolean isFlagH();
    Boolean isSwitchO();
    Boolean isFlagI();
    Boolean isSwitchP();
    Boolean isFlagJ();
    Boolean isSwitchS();
    Boolean isFlagK();
    Boolean isSwitchR();
    Boolean isFlagL();
    Boolean isSwitchU();
    Boolean isSwitchV();
    Boolean isSwitchW();
    Boolean isSwitchX();
    Boolean isSwitchY();
    Boolean isSwitchZ();
}
