/*
 * Lists five skincare products, each in its own ExpanderControl under a scaled header image. Each
 * product becomes a ConfigEntry built from string resources, with the same pale pink and pink
 * colours. The region config decides per product whether its expander gets the entry or is removed
 * with GONE.
 */
package com.talravo.www.newimageinternational;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.region.AppConfig;
import app.region.BaseActivity;
import app.region.ConfigEntry;
import app.region.RegionHelper;

import app.graphics.util.ImageHelper;

public class SkincareActivity extends BaseActivity
{
    /**
     * Filled in onCreate. Each holds a product's name, info text, URL, a lowercase key and two
     * colour resource ids.
     */
    public ConfigEntry aloeVeraGel;
    public ConfigEntry beeVenom;
    public ConfigEntry bioRejuv;
    public ConfigEntry ageSerum;
    public ConfigEntry colostrumMask;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        beeVenom = new ConfigEntry(getString(R.string.product_beevenom),
                getString(R.string.info_SkincareBeeVenom),
                getString(R.string.beeVenomCreamUrl),
                "product_beevenom", R.color.colorPalePink, R.color.colorPink);

        bioRejuv = new ConfigEntry(getString(R.string.product_biorejuv),
                getString(R.string.info_SkincareBioRejuvBar),
                getString(R.string.bioRejuvBarUrl),
                "product_biorejuv", R.color.colorPalePink, R.color.colorPink);

        aloeVeraGel = new ConfigEntry(getString(R.string.product_aloeveragel),
                getString(R.string.info_SkincareAloeVeraGel),
                getString(R.string.aloeVeraSkinUrl),
                "product_aloeveragel", R.color.colorPalePink, R.color.colorPink);

        ageSerum = new ConfigEntry(getString(R.string.product_ageSerum),
                getString(R.string.info_SkincareAgeSerum),
                getString(R.string.ageSerumUrl),
                "product_ageserum", R.color.colorPalePink, R.color.colorPink);

        colostrumMask = new ConfigEntry(getString(R.string.product_colostrumMask),
                getString(R.string.info_SkincareColostrumMask),
                getString(R.string.colostrumMaskUrl),
                "product_colostrummask", R.color.colorPalePink, R.color.colorPink);

        // The entries only read string resources, so building them before the layout is set is
        // fine.
        setContentView(R.layout.activity_skincare);

        ImageView header = (ImageView) findViewById(R.id.header_skincare);
        // The header's background image is scaled using the "skincare" key.
        ImageHelper.scaleBackgroundImage(header, "skincare", this);

        n().d(true);

        final AppConfig appConfig = RegionHelper.createRegionConfig(getApplicationContext());

        // One variable is reused for all five expanders; each is either given its entry or set to
        // GONE, never both.
        ExpanderControl expander = (ExpanderControl) findViewById(R.id.beeVenomExpander);

        if (appConfig.hasBeeVenom())
        {
            expander.setItem(beeVenom);
        }
        else
        {
            expander.setVisibility(View.GONE);
        }

        expander = (ExpanderControl) findViewById(R.id.bioRejuvExpander);
        if (appConfig.hasBioRejuv())
        {
            expander.setItem(bioRejuv);
        }
        else
        {
            expander.setVisibility(View.GONE);
        }

        expander = (ExpanderControl) findViewById(R.id.aloeVeraGelExpander);
        if (appConfig.hasAloeVeraGel())
        {
            expander.setItem(aloeVeraGel);
        }
        else
        {
            expander.setVisibility(View.GONE);
        }

        expander = (ExpanderControl) findViewById(R.id.ageSerumExpander);
        if (appConfig.hasAgeSerum())
        {
            expander.setItem(ageSerum);
        }
        else
        {
            expander.setVisibility(View.GONE);
        }

        expander = (ExpanderControl) findViewById(R.id.colostrumMaskExpander);
        if (appConfig.hasColostrumMask())
        {
            expander.setItem(colostrumMask);
        }
        else
        {
            expander.setVisibility(View.GONE);
        }


        setTitle(R.string.skincare);
    }
}
