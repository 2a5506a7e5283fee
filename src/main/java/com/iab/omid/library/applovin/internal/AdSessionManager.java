/*
 * Keeps one shared manager that ties device volume and app focus to ad measurement. start
 * registers it as a listener on AnalyticsTracker, starts that tracker and the TreeWalker, then
 * starts volume observation, and stop undoes tracking and observation. Volume readings arrive
 * through onVolumeChanged, are cached for getVolume and pushed to every session the registry
 * lists. Focus reports start or pause the TreeWalker. startVolumeObserver must run before start or
 * stop, because both call the observer it creates.
 */
package com.iab.omid.library.applovin.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.devicevolume.SessionStateCallbackFactory;
import com.iab.omid.library.applovin.devicevolume.TreeWalkerFactory;
import com.iab.omid.library.applovin.devicevolume.VolumeCallback;
import com.iab.omid.library.applovin.devicevolume.VolumeListener;
import com.iab.omid.library.applovin.devicevolume.VolumeObserver;
import com.iab.omid.library.applovin.walking.TreeWalker;

public class AdSessionManager implements VolumeListener, StateTracker.Callback {
   private static AdSessionManager instance;
   private final SessionStateCallbackFactory sessionStateCallbackFactory;
   /**
    * Filled lazily by getSessionRegistry rather than in the constructor, so
    * BaseActivity.getInstance is first called on the first volume change.
    */
   private BaseActivity sessionRegistry;
   private final TreeWalkerFactory treeWalkerFactory;
   private VolumeObserver volumeObserver;
   /**
    * Last volume passed to onVolumeChanged; it stays 0 until the first callback.
    */
   private float volume = 0.0F;

   public AdSessionManager(TreeWalkerFactory treeWalkerFactory, SessionStateCallbackFactory sessionStateCallbackFactory) {
      this.treeWalkerFactory = treeWalkerFactory;
      this.sessionStateCallbackFactory = sessionStateCallbackFactory;
   }

   private BaseActivity getSessionRegistry() {
      if (this.sessionRegistry == null) {
         this.sessionRegistry = BaseActivity.getInstance();
      }

      return this.sessionRegistry;
   }

   /**
    * Builds the instance with fresh factories on the first call and returns that same object on
    * every later call.
    */
   public static AdSessionManager getInstance() {
      if (instance == null) {
         SessionStateCallbackFactory sessionStateCallbackFactory = new SessionStateCallbackFactory();
         TreeWalkerFactory treeWalkerFactory = new TreeWalkerFactory();
         instance = new AdSessionManager(treeWalkerFactory, sessionStateCallbackFactory);
      }

      return instance;
   }

   public float getVolume() {
      return this.volume;
   }

   public void start() {
      AnalyticsTracker.getInstance().addListener(this);
      AnalyticsTracker.getInstance().start();
      TreeWalker.getInstance().startTracking();
      this.volumeObserver.startObserving();
   }

   public void stop() {
      TreeWalker.getInstance().stopTracking();
      AnalyticsTracker.getInstance().stop();
      this.volumeObserver.stopObserving();
   }

   @Override
   public void onVolumeChanged(float currentVolume) {
      this.volume = currentVolume;

      // Each session receives the value just cached, so getVolume and the publishers report the
      // same level.
      for(AdSession session : this.getSessionRegistry().getSessions()) {
         session.getAdSessionStatePublisher().onVolumeChanged(currentVolume);
      }

   }

   public void startVolumeObserver(Context context) {
      VolumeCallback volumeCallback = this.sessionStateCallbackFactory.create();
      this.volumeObserver = this.treeWalkerFactory.createVolumeObserver(new Handler(), context, volumeCallback, this);
   }

   @Override
   public void onFocusChanged(boolean focused) {
      // Gaining focus resumes tracking, while losing it only pauses, so a full shutdown still
      // needs stop.
      if (focused) {
         TreeWalker.getInstance().startTracking();
      } else {
         TreeWalker.getInstance().pauseTracking();
      }

   }
}
