// Stand-in for com.facebook.share.model.ShareVideo of the Facebook share SDK (facebook-share, not served here).
package com.facebook.share.model;

import android.net.Uri;

/**
 * Holds only a local video Uri, set through its builder.
 */
public final class ShareVideo {
    private final Uri localUrl;

    private ShareVideo(Uri localUrl) {
        this.localUrl = localUrl;
    }

    public Uri getLocalUrl() {
        return localUrl;
    }

    public static final class Builder {
        private Uri localUrl;

        public Builder setLocalUrl(Uri localUrl) {
            this.localUrl = localUrl;
            return this;
        }

        public ShareVideo build() {
            return new ShareVideo(localUrl);
        }
    }
}
