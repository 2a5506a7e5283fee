/*
 * Stand-in for the Vungle ads SDK's ad activity, under the obfuscated name the app calls it by
 * (com.vungle.ads.internal.ui.a_2; the SDK is not served here). The app names it only to keep app-open ads
 * off over it; the stand-in ads never start it.
 */
package com.vungle.ads.internal.ui;

import android.app.Activity;

public class a_2 extends Activity {
}
