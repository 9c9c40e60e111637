/*
 * Shows the product categories menu. It logs the current orientation and loads the region config.
 * For each of four categories, it either shows the row with a listener that starts that category's
 * activity or removes the row. No extras are passed, so each category screen decides its own
 * content.
 */
package com.talravo.www.newimageinternational;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.region.AppConfig;
import app.region.BaseActivity;
import app.region.RegionHelper;

public class ProductInfoActivity extends BaseActivity {

    public void clickColostrum(View v) {
        startActivity(new Intent(ProductInfoActivity.this, ColostrumActivity.class));
    }

    public void clickNutritional(View v) {
        startActivity(new Intent(ProductInfoActivity.this, NutritionalActivity.class));
    }

    public void clickSkincare(View v) {
        startActivity(new Intent(ProductInfoActivity.this, SkincareActivity.class));
    }

    public void clickWeightManagement(View v) {
        startActivity(new Intent(ProductInfoActivity.this, WeightManagementActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinfo);

        // Only ORIENTATION_LANDSCAPE changes the logged word; any other value, including
        // undefined, is logged as portrait. The value is read from the application context's
        // configuration.
        String val = "portrait";
        if (this.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val = "landscape";
        }

        Log.d("MainActivity", "OnCreate orientation:" + val);
        setContentView(R.layout.activity_productinfo);

        n().d(true);

        // The config is built once here. Each block sets visibility before attaching a listener,
        // and a disabled category gets no listener at all.
        AppConfig config = RegionHelper.createRegionConfig(this.getApplicationContext());
        setRelativeLayoutVisibility(config.isColostrumEnabled(), R.id.relative_colostrum);
        if (config.isColostrumEnabled())
        {
            findViewById(R.id.colostrum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickColostrum(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isNutritionalEnabled(), R.id.relative_nutritional);
        if (config.isNutritionalEnabled())
        {
            findViewById(R.id.nutritional).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNutritional(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isSkincareEnabled(), R.id.relative_skincare);
        if (config.isSkincareEnabled())
        {
            findViewById(R.id.skincare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickSkincare(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isWeightManagementEnabled(), R.id.relative_weightManagement);
        if (config.isWeightManagementEnabled())
        {
            findViewById(R.id.weightManagement).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickWeightManagement(view);
                }
            });
        }

        setTitle(R.string.enjoyTheProducts);
    }

    /**
     * This helper follows the same rules as the home screen's helper: true gives VISIBLE and false
     * gives GONE. A null Boolean, or an id that is not a RelativeLayout in this layout, makes the
     * call throw.
     */
    public final void setRelativeLayoutVisibility(Boolean visibility, int id)
    {
        ((RelativeLayout) findViewById(id)).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

}
