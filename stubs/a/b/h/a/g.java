package a.b.h.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertController;
import android.widget.TextView;

/**
 * Stand-in for the support library's alert dialog, built on the platform's. Field d holds the
 * message and buttons; the message is applied when the dialog is first shown.
 */
public class g extends AlertDialog {

    public final AlertController d;

    public g(Context context) {
        super(context);
        d = new AlertController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(d.f);
        super.onCreate(savedInstanceState);
        d.F = (TextView) findViewById(android.R.id.message);
    }

    /** The builder: a_5 holds the params, a() makes the dialog from them. */
    public static class a_2 {

        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        /** Sets the positive button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.g = text;
            a_5.h = listener;
            return this;
        }

        public g a() {
            g dialog = new g(a_5.a);
            if (a_5.d != null) {
                dialog.setTitle(a_5.d);
            }
            dialog.d.f = a_5.f;
            if (a_5.g != null) {
                dialog.d.e(BUTTON_POSITIVE, a_5.g, a_5.h, null, null);
            }
            if (a_5.i != null) {
                dialog.d.e(BUTTON_NEGATIVE, a_5.i, a_5.j, null, null);
            }
            // Only cancelable is applied here, whereas the support library's builder also lets a
            // cancelable dialog close on an outside touch.
            dialog.setCancelable(a_5.k);
            return dialog;
        }
    }
}
