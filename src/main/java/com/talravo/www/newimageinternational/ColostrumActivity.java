/*
 * Shows the colostrum product screen. Five product entries, each with a learn-more URL from string
 * resources, are bound to expander controls once in onCreate, and the expander of any product the
 * region configuration does not offer is removed from the layout. The region config is read after
 * setContentView because the expanders must exist before they are bound or hidden. Only the header
 * image is rescaled on every resume.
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

public class ColostrumActivity extends BaseActivity {

    public ConfigEntry alphaLipidItem, colostemItem, capsulesItem, immufortItem, cellworxItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Unlike the business centre entries, each of these carries a URL string, so the expander
        // shows a Learn More button that opens that address in WebViewActivity.
        alphaLipidItem = new ConfigEntry(getString(R.string.product_allcolostrum), getString(R.string.info_ColostrumALL), getString(R.string.alphaLipidLifelineUrl), "product_allcolostrum", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        colostemItem    = new ConfigEntry(getString(R.string.product_allcolostem), getString(R.string.info_ColostrumColostem), getString(R.string.alphaLipidColostemUrl), "product_allcolostem", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        capsulesItem     = new ConfigEntry(getString(R.string.product_allcapsules), getString(R.string.info_ColostrumALCapsules), getString(R.string.alphaLipidCapsulesUrl), "product_allcapsules", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        immufortItem    = new ConfigEntry(getString(R.string.product_immufort), getString(R.string.info_ColostrumImmufort), getString(R.string.immufortUrl), "product_immufort", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        cellworxItem   = new ConfigEntry(getString(R.string.product_nucellworx), getString(R.string.info_ColostrumNuCellworx), getString(R.string.nuCellworxUrl), "product_cellworx", R.color.colorPaleLightBlue, R.color.colorLightBlue );

        setContentView(R.layout.activity_colostrum);

        // show the toolbar up button
        n().d(true);

        // Built from the application context. Each has-check below decides one product on its own,
        // so a region can offer any subset of the five.
        AppConfig regionConfig = RegionHelper.createRegionConfig(getApplicationContext());

        ExpanderControl alphaLipidExpander = (ExpanderControl)findViewById(R.id.alphaLipidLifelineExpander);
        if (regionConfig.hasAlphaLipidLifeline()) {
            alphaLipidExpander.setItem(alphaLipidItem);
        } else {
            // GONE rather than INVISIBLE, so the hidden product takes no space and the remaining
            // expanders close up. An expander hidden this way is never given an item.
            alphaLipidExpander.setVisibility(View.GONE);
        }

        ExpanderControl allColostemExpander = (ExpanderControl)findViewById(R.id.allColostemExpander);
        if (regionConfig.hasColostem()) {
            allColostemExpander.setItem(colostemItem);
        } else {
            allColostemExpander.setVisibility(View.GONE);
        }

        ExpanderControl allCapsulesExpander = (ExpanderControl)findViewById(R.id.allCapsulesExpander);
        if (regionConfig.hasCapsules()) {
            allCapsulesExpander.setItem(capsulesItem);
        } else {
            allCapsulesExpander.setVisibility(View.GONE);
        }

        ExpanderControl immufortExpander = (ExpanderControl)findViewById(R.id.immufortExpander);
        if (regionConfig.hasImmufort()) {
            immufortExpander.setItem(immufortItem);
        } else {
            immufortExpander.setVisibility(View.GONE);
        }

        ExpanderControl cellworxExpander = (ExpanderControl)findViewById(R.id.cellworxExpander);
        if (regionConfig.hasNuCellworx()) {
            cellworxExpander.setItem(cellworxItem);
        } else {
            cellworxExpander.setVisibility(View.GONE);
        }

        setTitle(R.string.colostrum);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the header is refreshed on resume. The expander binding done in onCreate is left as
        // it is.
        ImageView image = (ImageView) findViewById(R.id.header_colostrum);

        ImageHelper.scaleBackgroundImage(image, "colostrum", this);

    }
}
