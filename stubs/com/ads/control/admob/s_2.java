/*
 * Stand-in for the ads library's consent (UMP) helper, an obfuscated class (com.ads.control.admob.s_2, not
 * served), kept under the names the app calls: w(cb) asks for consent on start, u(cb) asks again after the
 * app's own consent screen, s(context) tells whether ads may be requested. No consent form exists here: the
 * first ask finds no consent recorded (false); the ask after the app's consent screen records it (true).
 */
package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class s_2 {
    private static boolean consentGiven;

    private final Activity activity;

    public s_2(Activity activity) {
        this.activity = activity;
    }

    public void w(Function1<Boolean, Unit> onResult) {
        onResult.invoke(consentGiven);
    }

    public void u(Function1<Boolean, Unit> onResult) {
        consentGiven = true;
        onResult.invoke(true);
    }

    public static boolean s(Context context) {
        return consentGiven;
    }
}
