package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.widget.TextView;

/**
 * Stand-in for the support library's alert controller: f the message, F the message view (null
 * until the dialog shows), e(...) a button, handed on to the platform dialog.
 */
public class AlertController {

    public final AlertDialog dialog;
    public CharSequence f;
    public TextView F;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void e(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        // The message argument is ignored, whereas the support library's controller sends it when
        // no listener is given.
        dialog.setButton(which, text, listener);
    }

    /** The dialog params: context, title, message, positive and negative buttons, cancelable. */
    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;

        public b_2(Context context) {
            a = context;
        }
    }
}
