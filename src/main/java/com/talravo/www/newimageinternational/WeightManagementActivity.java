/*
 * Builds the weight-management product screen. It makes five product entries from string
 * resources, inflates the layout and scales its header image, then builds the region
 * configuration. For each product it either hands the entry to its expander view or hides that
 * view, depending on the configuration. Everything happens once, inside onCreate.
 */
package com.talravo.www.newimageinternational;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.graphics.util.ImageHelper;
import app.region.AppConfig;
import app.region.BaseActivity;
import app.region.ConfigEntry;
import app.region.RegionHelper;

public class WeightManagementActivity extends BaseActivity {
    /**
     * These public fields stay null until onCreate fills them. All five are created even when
     * their expander is later hidden.
     */
    public ConfigEntry sdiiProgrammeItem;
    public ConfigEntry sdiiItem;
    public ConfigEntry carbBalanceItem;
    public ConfigEntry shapeUpItem;
    public ConfigEntry fibreMaxItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup runs first. The entries below are then built from this activity's string
        // resources.
        super.onCreate(savedInstanceState);

        // Both SDii entries share the "product_sdii" key. All five entries use the same pale
        // orange and orange colour pair.
        sdiiProgrammeItem = new ConfigEntry(getString(R.string.product_sdiiprogramme), getString(R.string.info_WeightManagementSDiiProgramme),
                getString(R.string.sDiiProgrammeUrl), "product_sdii", R.color.colorPaleOrange, R.color.colorOrange);
        sdiiItem = new ConfigEntry(getString(R.string.product_sdii), getString(R.string.info_WeightManagementSDii),
                getString(R.string.sDiiUrl), "product_sdii", R.color.colorPaleOrange, R.color.colorOrange);
        carbBalanceItem = new ConfigEntry(getString(R.string.product_carbbal), getString(R.string.info_WeightManagementCarbBal),
                getString(R.string.carbBalanceUrl), "product_carbbal", R.color.colorPaleOrange, R.color.colorOrange);
        shapeUpItem = new ConfigEntry(getString(R.string.product_shapeup), getString(R.string.info_WeightManagementShapeUp),
                getString(R.string.shapeUpUrl), "product_shapeup", R.color.colorPaleOrange, R.color.colorOrange);
        fibreMaxItem = new ConfigEntry(getString(R.string.product_fibremax), getString(R.string.info_WeightManagementFibreMax),
                getString(R.string.fibreMaxUrl), "product_fibremax", R.color.colorPaleOrange, R.color.colorOrange);

        // The layout must be set before any findViewById call. Otherwise those lookups find no
        // views, and the casts and calls below fail.
        setContentView(R.layout.activity_weightmanagement);
        ImageHelper.scaleBackgroundImage((ImageView) findViewById(R.id.header_weightmanagement), "weightmanagement", this);
        n().d(true);

        // The configuration is built from the application context and asked once per product.
        AppConfig cfg = RegionHelper.createRegionConfig(getApplicationContext());

        // Each product expander is shown only when the configuration offers that product
        ExpanderControl sdiiprogrammeControl = (ExpanderControl) findViewById(R.id.sdiiProgrammeExpander);
        if (cfg.hasSdiiProgramme()) {
            sdiiprogrammeControl.setItem(sdiiProgrammeItem);
        } else {
            // GONE removes the expander from the layout, so a missing product leaves no blank
            // space.
            sdiiprogrammeControl.setVisibility(View.GONE);
        }

        ExpanderControl sdiiControl = (ExpanderControl) findViewById(R.id.sdiiExpander);
        if (cfg.hasSdii()) {
            // The same pattern repeats for each product, with the check and the entry matched to
            // the same expander id.
            sdiiControl.setItem(sdiiItem);
        } else {
            sdiiControl.setVisibility(View.GONE);
        }

        ExpanderControl shapeupControl = (ExpanderControl) findViewById(R.id.shapeUpExpander);
        if (cfg.hasShapeUp()) {
            shapeupControl.setItem(shapeUpItem);
        } else {
            shapeupControl.setVisibility(View.GONE);
        }

        ExpanderControl carbControl = (ExpanderControl) findViewById(R.id.carbBalExpander);
        if (cfg.hasCarbBalance()) {
            carbControl.setItem(carbBalanceItem);
        } else {
            carbControl.setVisibility(View.GONE);
        }

        ExpanderControl fibremaxControl = (ExpanderControl) findViewById(R.id.fibreMaxExpander);
        if (cfg.hasFibreMax()) {
            fibremaxControl.setItem(fibreMaxItem);
        } else {
            fibremaxControl.setVisibility(View.GONE);
        }

        // The title comes from a string resource rather than the fixed text of any entry.
        setTitle(R.string.weightManagement);
    }
}
