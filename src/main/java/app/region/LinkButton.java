/*
 * Builds a text-only button that carries a URL: it stores the URL, shows the title, paints the
 * text light blue and makes the background transparent; getUrl returns the stored URL.
 */
package app.region;

import android.content.Context;

import com.talravo.www.newimageinternational.R;

public class LinkButton extends a.b.h.h.g {
    public String url;
    public String getUrl() {
        return url;
    }
    public LinkButton(Context context, String url, String title) {
        // No attribute set is passed, so the base look comes from the theme's buttonStyle
        // attribute before the colours below override it.
        super(context, null, R.attr.buttonStyle);
        this.url = url;
                setText(title);
        setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorLightBlue));
                setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent));
    }
}
