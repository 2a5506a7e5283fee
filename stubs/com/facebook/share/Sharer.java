// Stand-in for com.facebook.share.Sharer of the Facebook share SDK (facebook-share, not served by a registry here).
package com.facebook.share;

public interface Sharer {
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
