/*
 * Stand-in for an obfuscated class of the ads library (com.ads.control.admob.f, not served), kept under the
 * names the app calls: v() = the instance, V(enabled) = whether app-open ads may show while the app works
 * (the text-to-image screen turns it off around its own interstitial).
 */
package com.ads.control.admob;

public class f {
    private static f instance;
    private boolean enabled = true;

    public static synchronized f v() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public void V(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
