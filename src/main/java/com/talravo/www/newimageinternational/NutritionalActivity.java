/*
 * Builds the nutritional products screen. Seven product entries are made from string resources.
 * The region config then decides, per product, whether its ExpanderControl gets the entry or is
 * removed from layout. Every entry shares the same pale green and green color ids, so only the
 * text, link and image name differ between them.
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

public class NutritionalActivity extends BaseActivity {

    /**
     * These public fields stay null until onCreate assigns them. All seven are built even when a
     * product is disabled and never shown.
     */
    public ConfigEntry circulytesItem;
    public ConfigEntry pycnogenolItem;
    public ConfigEntry omegaCoQ10Item;
    public ConfigEntry k28Item;
    public ConfigEntry rdaItem;
    public ConfigEntry kingCItem;
    public ConfigEntry aloeVeraDrinkItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutritional);

        // The header view is looked up and cast to ImageView here, so the layout must hold an
        // ImageView with this id or the cast fails before any entry is built.
        ImageHelper.scaleBackgroundImage((ImageView)findViewById(R.id.header_nutritional), "nutritional", this);

        n().d(true);

        // All seven entries follow the same order: name, info text, URL, an image name, then the
        // pale green and green color ids. The image name repeats the name resource, for example
        // "product_circulytes" for R.string.product_circulytes. Keep the two in step when adding a
        // product.
        circulytesItem = new ConfigEntry(  getString(R.string.product_circulytes), getString(R.string.info_NutritionalCirculytes), getString(R.string.circulytesUrl),  "product_circulytes", R.color.colorPaleGreen, R.color.colorGreen);
        pycnogenolItem = new ConfigEntry(  getString(R.string.product_pycnogenol), getString(R.string.info_NutritionalPycnogenol), getString(R.string.pycnogenolUrl),  "product_pycnogenol", R.color.colorPaleGreen, R.color.colorGreen);
        omegaCoQ10Item = new ConfigEntry(  getString(R.string.product_omega), getString(R.string.info_NutritionalOmegaCoQ10), getString(R.string.omegaCoQ10Url),  "product_omega", R.color.colorPaleGreen, R.color.colorGreen);
        k28Item = new ConfigEntry(  getString(R.string.product_k28), getString(R.string.info_NutritionalK28), getString(R.string.k28Url),  "product_k28", R.color.colorPaleGreen, R.color.colorGreen);
        rdaItem = new ConfigEntry(  getString(R.string.product_rda), getString(R.string.info_NutritionalRDA), getString(R.string.rDAUrl),  "product_rda", R.color.colorPaleGreen, R.color.colorGreen);
        kingCItem = new ConfigEntry(  getString(R.string.product_kingc), getString(R.string.info_NutritionalKingC), getString(R.string.kingCUrl),  "product_kingc", R.color.colorPaleGreen, R.color.colorGreen);
        aloeVeraDrinkItem = new ConfigEntry(  getString(R.string.product_aloeveradrink), getString(R.string.info_NutritionalAloeVeraDrinking), getString(R.string.aloeVeraDrinkingUrl),  "product_aloeveradrink", R.color.colorPaleGreen, R.color.colorGreen);

        // Each block below hides the expander when its flag is false and skips setItem, so a
        // hidden expander never receives an entry. GONE also removes its space from the scrolling
        // list.
        AppConfig config = RegionHelper.createRegionConfig(getApplicationContext());

        // findViewById returns the type asked for, so the id must name an ExpanderControl or the
        // assignment fails at runtime with a cast error.
        ExpanderControl exCirculytes = findViewById(R.id.circulytesExpander);
        if (config.isCirculytesEnabled()) {
            exCirculytes.setItem(circulytesItem );
        }
        else {
            exCirculytes.setVisibility(View.GONE);
        }
        ExpanderControl exPycnogenol = findViewById(R.id.pycnogenolExpander);
        if (config.isPycnogenolEnabled()) {
            exPycnogenol.setItem(pycnogenolItem );
        }
        else {
            exPycnogenol.setVisibility(View.GONE);
        }
        ExpanderControl exOmegaCoQ10 = findViewById(R.id.omegaCoQ10Expander);
        if (config.isOmegaCoQ10Enabled()) {
            exOmegaCoQ10.setItem(omegaCoQ10Item );
        }
        else {
            exOmegaCoQ10.setVisibility(View.GONE);
        }

        ExpanderControl exK28 = findViewById(R.id.k28Expander);
        if (config.isK28Enabled()) {
            exK28.setItem(k28Item );
        }
        else {
            exK28.setVisibility(View.GONE);
        }
        ExpanderControl exRDA = findViewById(R.id.rdaExpander);
        if (config.isRdaEnabled()) {
            exRDA.setItem(rdaItem );
        }
        else {
            exRDA.setVisibility(View.GONE);
        }
        ExpanderControl exKingC = findViewById(R.id.kingCExpander);
        if (config.isKingCEnabled()) {
            exKingC.setItem(kingCItem );
        }
        else {
            exKingC.setVisibility(View.GONE);
        }
        ExpanderControl exAloeVeraDrinkItem = findViewById(R.id.aloeVeraDrinkExpander);
        if (config.isAloeVeraDrinkEnabled()) {
            exAloeVeraDrinkItem.setItem(aloeVeraDrinkItem );
        }
        else {
            exAloeVeraDrinkItem.setVisibility(View.GONE);
        }

        // The title is set from a resource id after the layout is filled, and it does not depend
        // on which products are enabled.
        setTitle(R.string.nutritional);
    }
}
