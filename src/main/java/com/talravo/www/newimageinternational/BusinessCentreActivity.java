/*
 * Shows the business centre screen. onCreate builds five fixed tool entries, and every resume
 * scales the header image and binds each entry into its expander control from the layout. The
 * entries are kept in fields so onResume can reach them, and the activity lifecycle always runs
 * onCreate before onResume.
 */
package com.talravo.www.newimageinternational;

import android.os.Bundle;
import android.widget.ImageView;

import app.graphics.util.ImageHelper;
import app.region.BaseActivity;
import app.region.ConfigEntry;

public class BusinessCentreActivity extends BaseActivity {

    /**
     * Built once per onCreate and reused on each resume. Unlike the product entries in
     * ColostrumActivity, none of these is hidden by region.
     */
    public ConfigEntry kpiItem, downlineItem, commissionsItem, shoppingItem, signUpItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Each entry passes an empty string where ColostrumActivity passes a URL resource.
        // ExpanderControl hides its Learn More button when the entry's url is empty.
        kpiItem = new ConfigEntry(getString(R.string.yourBusinessAtAGlance), getString(R.string.info_ToolsKpi), "", "tools_kpi", R.color.colorPaleLightBlue, R.color.colorLightBlue);
        downlineItem = new ConfigEntry(getString(R.string.viewYourGroup), getString(R.string.info_ToolsDownline), "", "tools_downline", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        commissionsItem = new ConfigEntry(getString(R.string.trackCommissions), getString(R.string.info_ToolsCommission), "", "tools_commission", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        shoppingItem = new ConfigEntry(getString(R.string.onlineShoppingSentenceCase), getString(R.string.info_ToolsOnlineShopping), "", "tools_shopping", R.color.colorPaleLightBlue, R.color.colorLightBlue );
        signUpItem = new ConfigEntry(getString(R.string.onlineSignUpSentenceCase), getString(R.string.info_ToolsOnlineSignUp), "", "tools_signup", R.color.colorPaleLightBlue, R.color.colorLightBlue );


        // Inflating the layout also constructs the ExpanderControl views, and their constructors
        // inflate their own child rows, so the setItem calls in onResume can find those rows.
        setContentView(R.layout.activity_businesscentre);


        // show the toolbar up button and set the title
        n().d(true);
        setTitle(R.string.businessCentre);
    }

    @Override
    public void onResume() {
        super.onResume();

        ImageView image = (ImageView) findViewById(R.id.header_businesscentre);

        ImageHelper.scaleBackgroundImage(image, "businesscentre", this);

        // setItem is repeated on every resume. Each call rebinds the texts and colours and
        // replaces the click listeners, because a view keeps only one click listener, so listeners
        // do not pile up.
        ExpanderControl kpiExpander = (ExpanderControl)findViewById(R.id.kpiExpander);
        kpiExpander.setItem(kpiItem);

        ExpanderControl downlineExpander = (ExpanderControl)findViewById(R.id.downlineExpander);
        downlineExpander.setItem(downlineItem);

        ExpanderControl commissionExpander = (ExpanderControl)findViewById(R.id.commissionsExpander);
        commissionExpander.setItem(commissionsItem);

        ExpanderControl shoppingExpander = (ExpanderControl)findViewById(R.id.shoppingExpander);
        shoppingExpander.setItem(shoppingItem);

        ExpanderControl signUpExpander = (ExpanderControl)findViewById(R.id.signUpExpander);
        signUpExpander.setItem(signUpItem);


    }
}
