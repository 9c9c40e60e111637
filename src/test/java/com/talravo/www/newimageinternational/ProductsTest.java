/*
 * Checks the product screens under Robolectric: category buttons start the right activities, a
 * product expander shows and hides its details and opens its link, switched-off products are GONE,
 * and the tools buttons work in both orientations. Each activity is built with
 * buildActivity(...).setup(), which takes it to the resumed, visible state, and views are then
 * found by id. The result of HomeTest.click is used as the started intent: its component class is
 * compared, it goes to assertOpensPage with the expected URL, or it starts the next screen.
 */
package com.talravo.www.newimageinternational;

import static com.talravo.www.newimageinternational.HomeTest.assertOpensPage;
import static com.talravo.www.newimageinternational.HomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Throws NullPointerException, failing the test, when the layout has no view with that id,
     * since findViewById then gives null.
     */
    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void categoryOpensItsScreenWhoseProductsToggleAndLinkToTheirPages() throws Exception {
        ProductInfoActivity categories = Robolectric.buildActivity(ProductInfoActivity.class).setup().get();
        // Each click's intent must target the named category activity, and only the class name of
        // its component is compared.
        assertEquals(NutritionalActivity.class.getName(), click(categories, R.id.nutritional).getComponent().getClassName());
        assertEquals(SkincareActivity.class.getName(), click(categories, R.id.skincare).getComponent().getClassName());
        assertEquals(WeightManagementActivity.class.getName(), click(categories, R.id.weightManagement).getComponent().getClassName());

        File resources = categories.getResourceDirectory();
        // mkdirs comes first because Files.copy fails when the target's folder does not exist.
        resources.mkdirs();
        // Copies a PNG from the project's sources in as colostrum.png, the file the colostrum
        // header is then expected to show.
        Files.copy(Paths.get("src/main/res/mipmap/notification_icon.png"), new File(resources, "colostrum.png").toPath());
        // The colostrum screen is built from the very intent its category button produced.
        ColostrumActivity activity = Robolectric.buildActivity(ColostrumActivity.class, click(categories, R.id.colostrum)).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.header_colostrum)).getDrawable());

        ExpanderControl expander = activity.findViewById(R.id.alphaLipidLifelineExpander);
        View details = expander.findViewById(R.id.detailsRow);
        // Details start collapsed, and each click on the header row flips them between GONE and
        // VISIBLE.
        assertEquals(View.GONE, details.getVisibility());
        expander.findViewById(R.id.headerRow).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        expander.findViewById(R.id.learnMore).performClick();
        // getNextStartedActivity takes the intent that the learn-more click started off the
        // activity's shadow queue, so that intent is checked only once.
        assertOpensPage(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.alphaLipidLifelineUrl));
        expander.findViewById(R.id.headerRow).performClick();
        assertEquals(View.GONE, details.getVisibility());
        // This expander's header image is expected to have no drawable.
        assertNull(((ImageView) expander.findViewById(R.id.headerImage)).getDrawable());
    }

    @Test
    public void productsThatTheConfigTurnsOffAreHidden() {
        Activity colostrum = Robolectric.buildActivity(ColostrumActivity.class).setup().get();
        // The test asserts GONE rather than INVISIBLE, so a hidden product must also give up its
        // layout space; one expander on each screen must stay VISIBLE.
        assertEquals(View.GONE, visibility(colostrum, R.id.immufortExpander));
        assertEquals(View.GONE, visibility(colostrum, R.id.cellworxExpander));
        assertEquals(View.VISIBLE, visibility(colostrum, R.id.allCapsulesExpander));
        Activity nutritional = Robolectric.buildActivity(NutritionalActivity.class).setup().get();
        assertEquals(View.GONE, visibility(nutritional, R.id.pycnogenolExpander));
        assertEquals(View.GONE, visibility(nutritional, R.id.k28Expander));
        assertEquals(View.GONE, visibility(nutritional, R.id.kingCExpander));
        assertEquals(View.VISIBLE, visibility(nutritional, R.id.circulytesExpander));
        Activity skincare = Robolectric.buildActivity(SkincareActivity.class).setup().get();
        assertEquals(View.GONE, visibility(skincare, R.id.ageSerumExpander));
        assertEquals(View.GONE, visibility(skincare, R.id.colostrumMaskExpander));
        assertEquals(View.VISIBLE, visibility(skincare, R.id.beeVenomExpander));
        Activity weight = Robolectric.buildActivity(WeightManagementActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(weight, R.id.fibreMaxExpander));
    }

    @Test
    public void toolButtonsOpenTheirScreenOrPageInBothOrientations() {
        for (String qualifiers : new String[] {"port", "land"}) {
            // setQualifiers changes the configuration for activities built afterwards, so each
            // pass inflates the portrait or the landscape resources.
            RuntimeEnvironment.setQualifiers(qualifiers);
            ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
            // Masking with DISPLAY_HOME_AS_UP compares only that bit, whatever other display
            // options the bar has.
            assertEquals(ActionBar.DISPLAY_HOME_AS_UP, tools.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            assertEquals(BusinessCentreActivity.class.getName(), click(tools, R.id.ourTools).getComponent().getClassName());
            assertOpensPage(click(tools, R.id.businessCentre), tools.getString(R.string.businessCentreShoppingUrl));
            assertOpensPage(click(tools, R.id.onlineSignUp), tools.getString(R.string.businessCentreSignUpUrl));
            assertOpensPage(click(tools, R.id.contactUs), tools.getString(R.string.contactUsUrl));
        }
        // The last qualifiers set stay in force, so this screen is built in landscape.
        BusinessCentreActivity centre = Robolectric.buildActivity(BusinessCentreActivity.class).setup().get();
        ExpanderControl kpi = centre.findViewById(R.id.kpiExpander);
        // The KPI expander is expected to show no learn-more button, even before it is opened.
        assertEquals(View.GONE, kpi.findViewById(R.id.learnMore).getVisibility());
        kpi.findViewById(R.id.headerRow).performClick();
        assertEquals(View.VISIBLE, kpi.findViewById(R.id.detailsRow).getVisibility());
    }
}
