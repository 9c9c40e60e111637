package a.b.h.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the support library's button: a platform Button.
 */
public class g extends Button {

    /**
     * Unlike the support library's button, this one handles no background tint or text
     * auto-sizing.
     */
    public g(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
