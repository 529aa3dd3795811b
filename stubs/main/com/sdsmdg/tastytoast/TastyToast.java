/*
 * Stand-in for the styled toast library, which no registry serves: a plain Toast of the text for
 * the given length; the type only chose the style.
 */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    public static void makeText(Context context, String text, int length, int type) {
        Toast.makeText(context, text, length).show();
    }
}
