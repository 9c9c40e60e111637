package a.b.h.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the support library's text view: a platform TextView.
 */
public class y extends TextView {

    /**
     * Unlike the support library's text view, this one handles no background tint or text
     * auto-sizing.
     */
    public y(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
