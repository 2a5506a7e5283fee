/*
 * Stand-in for Google Mobile Ads' ad activity (com.google.android.gms.ads.AdActivity, not usable here). The app
 * names it only to keep app-open ads off over it; the stand-in ads never start it.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
