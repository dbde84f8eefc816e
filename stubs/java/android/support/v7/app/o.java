/* Stand-in for the support library's AlertDialog.Builder, wrapping the framework builder. */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class o {
    private final AlertDialog.Builder builder;

    public o(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Sets the title. */
    public o a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Makes the dialog not cancelable. */
    public o a() {
        builder.setCancelable(false);
        return this;
    }

    /** Sets the message. */
    public o b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Sets the positive button. */
    public o b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog b() {
        return builder.create();
    }
}
