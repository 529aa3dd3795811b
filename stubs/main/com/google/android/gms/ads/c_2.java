/*
 * Stand-in for the ad service's request under its short name; new c_2.a().a() builds one.
 */
package com.google.android.gms.ads;

public class c_2 {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
