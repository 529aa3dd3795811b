/*
 * Stand-in for the ad service's listener; a() means "the ad has loaded".
 */
package com.google.android.gms.ads;

public interface a_2 {
    void a();
}
