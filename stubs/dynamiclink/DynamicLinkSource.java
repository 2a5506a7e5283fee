/*
 * Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks and PendingDynamicLinkData of
 * com.google.firebase:firebase-dynamic-links), which no registry here serves. SplashActivity asks it for the
 * dynamic link that the starting intent carries. This app has no dynamic-link domain, so no intent carries
 * one: the task answers null, as the SDK does for an intent without dynamic-link data, and the caller goes on
 * with the intent's own URI. Only the members that SplashActivity calls are here.
 */
package dynamiclink;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLinkSource {
    private static final DynamicLinkSource INSTANCE = new DynamicLinkSource();

    public static DynamicLinkSource getInstance() {
        return INSTANCE;
    }

    public Task<PendingLink> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }

    /** The link that a dynamic link resolves to (PendingDynamicLinkData). */
    public static final class PendingLink {
        private final Uri link;

        public PendingLink(Uri link) {
            this.link = link;
        }

        public Uri getLink() {
            return link;
        }
    }
}
