/*
 * Stand-in for the styled toast library, which no registry serves: a plain Toast of the text for
 * the given length; the type only chose the style.
 */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class b {

    public static void a(Context context, String text, int length, int type) {
        Toast.makeText(context, text, length).show();
    }
}
