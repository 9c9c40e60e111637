/*
 * Shadows ContextImpl so that a test using @Config(shadows = SecondVolume.class) sees two external
 * files dirs.
 */
package com.talravo.www.newimageinternational;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/** A device with a second external files dir, such as an SD card, beside the first. */
@Implements(className = "android.app.ContextImpl")
public class SecondVolume extends ShadowContextImpl {

    @Implementation
    protected File[] getExternalFilesDirs(String type) {
        File first = super.getExternalFilesDir(type);
        // The second dir sits beside the first and is named "sd-" plus the type: "files" gives
        // sd-files, and a null type gives sd-null.
        return new File[] {first, new File(first.getParentFile(), "sd-" + type)};
    }
}
