/*
 * Implements a collapsible table that shows one entry: a header row with an image, a title and
 * border colours, and a details row with text and an optional Learn More button. The constructor
 * inflates the child layout into the table, which lets setItem find the rows afterwards. setItem
 * then copies the entry's fields into those rows and wires the clicks. Tapping the header shows or
 * hides the details row, and Learn More opens WebViewActivity with the entry's URL.
 */
package com.talravo.www.newimageinternational;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.graphics.util.ImageHelper;
import app.region.BaseActivity;
import app.region.ConfigEntry;

public class ExpanderControl extends TableLayout {

    public BaseActivity activity;

    public Context context;

    public ExpanderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The cast requires the control to be created with a BaseActivity as its context, and any
        // other context throws ClassCastException here. The activity is later handed to the image
        // helper.
        activity = (BaseActivity) context;

        inflateLayout();

    }

    /**
     * Must be called after construction, because the rows it looks up come from inflateLayout. The
     * entry's url must be non-null, since isEmpty is called on it.
     */
    public void setItem(final ConfigEntry ce) {

        // details row from child layout
        final TableRow detailsRow = (TableRow)this.findViewById(R.id.detailsRow);

        // header row set onClickListener to open/close details
        TableRow headerRow = (TableRow)findViewById(R.id.headerRow);
        headerRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The details row starts in whatever state the inflated layout gives it. A tap
                // shows the row when it is GONE and otherwise hides it.
                if (detailsRow.getVisibility() == View.GONE) {
                    detailsRow.setVisibility(View.VISIBLE);
                } else if (v.getVisibility() == View.VISIBLE) {
                    detailsRow.setVisibility(View.GONE);
                }
            }
        });

        // set header image border
        FrameLayout headerImageBorder = (FrameLayout)findViewById(R.id.headerImageBorder);
        headerImageBorder.setBackgroundColor(ContextCompat.getColor(context, ce.borderColorId));

        // set header image
        ImageView image = (ImageView)findViewById(R.id.headerImage);
        ImageHelper.scaleBackgroundImage(image, ce.imageName, activity);

        // set header text border
        FrameLayout headerTextBorder = (FrameLayout)findViewById(R.id.headerTextBorder);
        headerTextBorder.setBackgroundColor(ContextCompat.getColor(context, ce.borderColorId));

        // set header text
        TextView headerText = (TextView)findViewById(R.id.headerText);
        headerText.setText(ce.name);


        // TEXT DETAILS
        // set text border to background color
        FrameLayout textFrame = (FrameLayout)findViewById(R.id.details);
        textFrame.setBackgroundColor(ContextCompat.getColor(context, ce.borderColorId));
        // set details text and its background color
        TextView textDetails = (TextView)findViewById(R.id.textDetails);
        textDetails.setText(ce.details);
        textDetails.setBackgroundColor(ContextCompat.getColor(context, ce.backgroundColorId));

        // Copied into a final local so the anonymous click listener can capture it.
        final String url = ce.url;
        Button learnMore = (Button)findViewById((R.id.learnMore));
        if (ce.url.isEmpty()) {
            // ensure that button does not display
            learnMore.setVisibility(View.GONE);
        } else {
            // Clears any transformation method, such as an all-caps one set by the theme, so the
            // label shows exactly as written.
            learnMore.setTransformationMethod(null);
            learnMore.setBackgroundColor(ContextCompat.getColor(context, ce.backgroundColorId));
            // set click listener
            learnMore.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The address is passed under the key "url", and the receiving activity must
                    // read that same key.
                    intent.putExtra("url",  url);
                    context.startActivity(intent);
                }
            });
        }
    }


    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this control as the parent and attaches the result. The child rows thus
        // become descendants that findViewById in setItem can reach.
        inflater.inflate(R.layout.expander_control, this);
    }

    @Override
    public void onFinishInflate () {
        super.onFinishInflate();
    }
}
