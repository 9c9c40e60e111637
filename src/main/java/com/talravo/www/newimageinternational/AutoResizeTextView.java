package com.talravo.www.newimageinternational;

import a.b.h.h.y;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.TextView;

/**
 *  A TextView that shrinks its text size until the text fits into the available space.
 */
public class AutoResizeTextView extends y {

    /**
     * Tests how text laid out at a given size fits into the available space.
     */
    public interface TextSizer {

        /**
         * @param size the text size to test, in pixels.
         * @param availableSpace the space the text has to fit into.
         * @return a negative value if the text fits, a positive value if it does not.
         */
        int compareSize(int size, RectF availableSpace);
    }

    /**
     * Marks maxLines as having no line cap; layoutTextWidth skips the line-count check when
     * maxLines holds this value.
     */
    private static final int NO_LINE_LIMIT = -1;

    /**
     * Sets the shared textPaint to the candidate size, then lays out the current text. Returns -1
     * when it fits and 1 otherwise, never 0.
     */
    public final TextSizer sizer = new TextSizer() {
        @Override public int compareSize(final int size, final RectF availableSpace) {
            textPaint.setTextSize(size);
            return layoutTextWidth(getText().toString(), availableSpace);
        }
    };

    public float minTextSize = 20;

    /**
     * Set only at the end of the constructor. TextView's constructor calls overridden methods such
     * as setText before fields like availableArea exist, so resizeText must return early until
     * this is true.
     */
    public boolean initialized;

    public TextPaint textPaint;

    public float maxTextSize;

    public RectF availableArea;

    /**
     * Keyed by length only, so two texts of equal length share one size. Cleared whenever the view
     * size or the maximum text size changes.
     */
    public SparseIntArray sizeCache; // text size per text length

    public RectF textRect = new RectF(); // bounds of the laid out text

    public int maxLines;

    public float lineSpacingMult = 1.0f;


    public float lineSpacingAdd = 0.0f;


    public int layoutWidth;

    public boolean cacheEnabled = true;


    /** Default constructor override
      * @param context SDK Context
      * @param attrs the view attributes
     */
     public AutoResizeTextView(final Context context, final AttributeSet attrs) {
         super(context, attrs);
         // Sizing trials run on this separate paint, so probing sizes does not change the paint
         // used for drawing.
         textPaint = new TextPaint(getPaint());
         // The size from the layout attributes becomes the upper bound of the search.
         maxTextSize = getTextSize();
         availableArea = new RectF();
         sizeCache = new SparseIntArray();
         // maxLines has no field initializer, so a value set from the superclass constructor
         // survives. 0 is treated as unset.
         if (maxLines == 0) {
             // no value was assigned during construction
             maxLines = NO_LINE_LIMIT;
         }
         initialized = true;
     }

    /** {@inheritDoc} */
    @Override
    public void setLineSpacing(final float add, final float mult) {         super.setLineSpacing(add, mult);
        lineSpacingMult = mult;
        lineSpacingAdd = add;
    }

    /** {@inheritDoc} */
      @Override
      public void setMaxLines(final int maxlines) {
          super.setMaxLines(maxlines);
          maxLines = maxlines;
          refitText();
      }

    /** {@inheritDoc} */
    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;//define that we can write in only one Line//
        refitText();
    }

    /** {@inheritDoc} */
    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine)
        {             maxLines = 1;
        } else
        {
            maxLines = NO_LINE_LIMIT;
        }
        refitText();
    }

    /** {@inheritDoc} */
    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        maxLines = lines;
        refitText();
    }

    /** {@inheritDoc} */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText();
    }

    /** {@inheritDoc} */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Cached sizes were found for the old bounds, so they are dropped before any refit.
        sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            refitText();
        }
    }

    /**  getMaxLines() get number lines an return to function
      *
     * @return number of maxline
     */
     @Override
     public int getMaxLines() {
         return maxLines;
     }

    /**
     * {@inheritDoc}
     */
      @Override
      public void setText(final CharSequence text, final TextView.BufferType type) {
          super.setText(text, type);
          resizeText();
      }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTextSize(final float size) {
        // Only records the new upper bound, given in sp as for TextView, and clears the cache; the
        // size actually applied comes from the search.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        resizeText();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTextSize(final int unit, final float size) {
        Context context = getContext();
        Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        // Converts to pixels, e.g. 14 sp at a scaled density of 2 gives 28 px.
        maxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        resizeText();
    }

    /**
      * Set the lower text size limit and refit the text
      *
      * @param minTextSize Lower text size limit
      */
      public void setMinTextSize(final float minTextSize) {
         this.minTextSize = minTextSize;
         refitText();
     }

    /**
     * Refits the current text into the view.
     */
    public final void refitText() {
        resizeText();
    }

    /**
     * Re size the font so the whole text fits into the space
     * of AutoResizeTextView.
     */
    public final void resizeText() {
        if (!initialized) {
            return;
        }
        // Both limits are 0 before the first measure pass, so no candidate size fits until the
        // view has been laid out.
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        layoutWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        final int textWidthLimit = layoutWidth;
        availableArea.right = textWidthLimit;
        availableArea.bottom = heightLimit;
        // The search result is in pixels. Calling super bypasses this class's setTextSize
        // overrides, which would restart the search.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, efficientTextSizeSearch((int) minTextSize, (int) maxTextSize,
                sizer, availableArea));
    }

    /**
      * Finds the best size, using the size cache keyed by text length when it is enabled.
      *
      * @param start
      *            text min Size
      * @param end
      *            text max Size
      * @param sizeTester
      *            text size tester
      * @param availableSpace
      *            View's Available Size space
      * @return size
      */
     private int efficientTextSizeSearch(final int start, final int end, final TextSizer sizeTester, final RectF availableSpace) {
         if (!cacheEnabled) {
             return findFittingSize(start, end, sizeTester, availableSpace);
         }
         final String text = getText().toString();
         final int key = text == null ? 0 : text.length();
         // SparseIntArray returns 0 for a missing key, so a stored size of 0 is never taken as a
         // cache hit.
         int size = sizeCache.get(key);
         if (size != 0) {
             return size;
         }
         size = findFittingSize(start, end, sizeTester, availableSpace);
         //add size to cache
         sizeCache.put(key, size);
         return size;
     }

    /**
      * Binary search for the best
      * size for the text to fit
      * the view without overlapping.
      *
     * @param start
     *            text min Size
     * @param end
     *            text max Size
     * @param sizeTester
     *            text size tester
     * @param availableSpace
     *            View's Available Size
     * @return size
    */
     public static int findFittingSize(final int start, final int end, final TextSizer sizeTester, final RectF availableSpace) {
         // Searches sizes from start to end - 1. The tester must return a negative value when a
         // size fits and a positive value when it does not.
         int lastBest = start;
         int lo = start;
         int hi = end - 1;
         int mid = 0;
         while (lo <= hi) {
             // + binds tighter than >>>, so this is (lo + hi) >>> 1. The unsigned shift keeps the
             // result non-negative even if the sum overflows. E.g. lo 20, hi 39 gives 29.
             mid = lo + hi >>> 1; //>>> 1 divide by 2
             final int layCompareResult = sizeTester.compareSize(mid, availableSpace);
             if (layCompareResult < 0)
             {
                 lastBest = lo;
                 lo = mid + 1;
             } else if (layCompareResult > 0) {
                 hi = mid - 1;
                 lastBest = Math.max(hi, start);
             } else {
                 // 0 means an exact fit. The built-in sizer never returns 0, so this exit is only
                 // reached with other testers.
                 return mid;
             }
         }
         return lastBest;
     }

    /**
     * Lays out the text with the current paint size and checks it against the available space.
     * @param text
     * @param availableSpace
     * @return -1 if the text fits, 1 if it does not
     */
     private int layoutTextWidth(final String text, final RectF availableSpace) {
         // A single line is one font spacing high and as wide as the unwrapped text.
         if (getMaxLines() == 1) {
             textRect.bottom = textPaint.getFontSpacing();
             textRect.right = textPaint.measureText(text);
         } else {
             // The layout wraps at layoutWidth, so height and line count decide the fit.
             final StaticLayout layout = new StaticLayout(text, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMult,
                     lineSpacingAdd, true);
             // Check that we dont have more lines of text than allowed
             if (getMaxLines() != NO_LINE_LIMIT && layout.getLineCount() > getMaxLines()) {
                 return 1;
             }
             textRect.bottom = layout.getHeight();
             int maxWidth = -1;
             // The text width is the widest laid-out line.
             for (int i = 0; i < layout.getLineCount(); i++) {
                 if (maxWidth < layout.getLineWidth(i)) {
                     maxWidth = (int) layout.getLineWidth(i);
                 }
             }
             textRect.right = maxWidth;
         }
         // availableArea is anchored at the origin, so the text bounds are anchored there too
         // before the containment test.
         textRect.offsetTo(0, 0);
         if (availableSpace.contains(textRect)) {
             // may be too small, don't worry we will find the best match
             return -1;
         }
         return 1;
     }
}
