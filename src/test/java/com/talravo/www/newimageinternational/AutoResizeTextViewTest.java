/*
 * Runs the auto-resizing caption under Robolectric with native graphics, so text is measured with
 * real font metrics. The tests cover four things: on a measured tile, longer text must get a
 * smaller size; the size setter works in scaled pixels; null text empties the view; and the static
 * search returns the largest size that fits.
 */
package com.talravo.www.newimageinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest {

    @Test
    public void longTextInASmallViewGetsASmallerSize() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AutoResizeTextView caption = activity.findViewById(R.id.nzInnovation);
        // The caption is measured at a fixed 300 by 60 px before any text is set, so each setText
        // below is fitted into the same box.
        caption.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        caption.setText("Short");
        float shortSize = caption.getTextSize();
        caption.setText("A longer caption for this tile");
        assertTrue(caption.getTextSize() < shortSize);
        // minTextSize is the lower bound of the search, so even text that does not fit must not go
        // below it.
        assertTrue(caption.getTextSize() >= caption.minTextSize);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeSetterTakesScaledPixelsAndNullTextClearsTheCaption() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AutoResizeTextView caption = activity.findViewById(R.id.nzInnovation);
        caption.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        caption.setText("Short");
        // 14 sp is 28 px at xhdpi; the search tries the sizes below that bound.
        caption.setTextSize(14);
        // Exactly 27 px: in a 1000 by 200 box "Short" fits at every size tried, so the largest
        // size under 28 wins.
        assertEquals(27, caption.getTextSize(), 0);
        caption.setText(null);
        assertEquals("", caption.getText().toString());
    }

    @Test
    public void findFittingSizeFindsTheLargestSizeThatFits() {
        RectF space = new RectF(0, 0, 100, 100);
        // The tester returns a negative number when a size fits and a positive one when it
        // overflows. Over the range 20 to 60, the answer here is 30, the last size that still
        // fits.
        assertEquals(30, AutoResizeTextView.findFittingSize(20, 60, (size, available) -> size <= 30 ? -1 : 1, space));
        // When every size fits, the result is 59, one below 60, so the upper end of the range is
        // never returned.
        assertEquals(59, AutoResizeTextView.findFittingSize(20, 60, (size, available) -> -1, space));
        // A tester result of 0 means an exact fit and ends the search at that size. Here that is
        // 39, since every other size overflows.
        assertEquals(39, AutoResizeTextView.findFittingSize(20, 60, (size, available) -> size == 39 ? 0 : 1, space));
    }
}
