// Stand-in for com.facebook.share.widget.ShareDialog of the Facebook share SDK (facebook-share, not served here).
// The real dialog hands the content to the Facebook app; no Facebook app runs on this host, so canShow answers
// false and show() only reports a cancel to a registered callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean canShow(ShareContent<?, ?> content) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent<?, ?> content) {
        if (callback != null) callback.onCancel();
    }
}
