/*
 * Stand-in for the ad service's listener; a() means "the ad has loaded", a(errorCode) "it failed".
 */
package com.google.android.gms.ads;

public interface a_2 {
    void a();

    void a(int errorCode);
}
