/*
 * Stand-in for the Bigo Ads SDK's ad activity (sg.bigo.ads.api.AdActivity, not served here). The app names it
 * only to keep app-open ads off over it; the stand-in ads never start it.
 */
package sg.bigo.ads.api;

import android.app.Activity;

public class AdActivity extends Activity {
}
