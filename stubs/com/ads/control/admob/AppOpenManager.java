/*
 * Stand-in for the ads library's app-open ad manager (com.ads.control.admob.AppOpenManager, a private ads
 * wrapper that no registry serves). It serves no app-open ad; it keeps the resume switches that the app sets.
 * The app calls some members under the library's obfuscated names, kept here as it calls them:
 * P() = getInstance(), G() = disableAppResume(), H() = disable the resume ad for the next return only
 * (before a paywall opens), K() = enableAppResume().
 */
package com.ads.control.admob;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static AppOpenManager instance;

    private final Set<Class<?>> disabledActivities = new HashSet<>();
    private boolean appResumeEnabled = true;
    private boolean skipNextResume;
    private FullScreenContentCallback fullScreenContentCallback;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public static AppOpenManager P() {
        return getInstance();
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void G() {
        disableAppResume();
    }

    public void H() {
        skipNextResume = true;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
        skipNextResume = false;
    }

    public void K() {
        enableAppResume();
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Whether a resume ad may be asked for on returning to this activity (there is none to show). */
    public boolean isResumeAllowed(Activity activity) {
        return appResumeEnabled && !skipNextResume && !disabledActivities.contains(activity.getClass());
    }
}
