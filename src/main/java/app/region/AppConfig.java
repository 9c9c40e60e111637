/*
 * Declares the per-region settings the app reads: Boolean switches that turn screens, features and
 * single products on or off, plus String values for three topic names and two portal URLs.
 * DefaultAppConfig implements every method, and its static defaults field is typed as this
 * interface.
 */
package app.region;

/**
 * The switches return boxed Boolean, so a caller that unboxes a null from an implementation gets a
 * NullPointerException; DefaultAppConfig's switches return only a literal true or false.
 */
public interface AppConfig {
    Boolean isNzInnovationEnabled();
    Boolean isPowerOfColostrumEnabled();
    Boolean isShareTheStoryEnabled();
    Boolean isEnjoyTheProductsEnabled();
    Boolean isToolsEnabled();
    Boolean isColostrumEnabled();
    Boolean hasImmufort();
    Boolean hasNuCellworx();
    Boolean isNutritionalEnabled();
    Boolean isPycnogenolEnabled();
    Boolean isSkincareEnabled();
    String getSecondaryUrl();
    String getHealthTopic();
    String getAppTopic();
    String getBusinessTopic();
    Boolean isWeightManagementEnabled();
    String getPrimaryUrl();
    Boolean hasNotifications();
    Boolean hasPersonalWebsite();
    Boolean isK28Enabled();
    Boolean isCirculytesEnabled();
    Boolean isOmegaCoQ10Enabled();
    Boolean isRdaEnabled();
    Boolean isKingCEnabled();
    Boolean isAloeVeraDrinkEnabled();
    Boolean hasAlphaLipidLifeline();
    Boolean hasColostem();
    Boolean hasCapsules();
    Boolean hasColostrumMask();
    Boolean hasBeeVenom();
    Boolean hasBioRejuv();
    Boolean hasAgeSerum();
    Boolean hasAloeVeraGel();
    Boolean hasSdiiProgramme();
    Boolean hasSdii();
    Boolean hasShapeUp();
    Boolean hasCarbBalance();
    Boolean hasFibreMax();
}
