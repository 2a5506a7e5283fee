/*
 * Keeps one shared manager that links device volume and window focus to ad measurement. start adds
 * it as an AnalyticsTracker listener, starts that tracker and the TreeWalker, then registers the
 * volume observer; stop stops both trackers and unregisters the observer. Volume values are cached
 * for getVolume and forwarded to the state publisher of each session in AppManager. Focus changes
 * start or pause the TreeWalker. startVolumeObserver must be called before start or stop, since
 * both use the observer it builds.
 */
package com.iab.omid.library.bytedance2.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.bytedance2.adsession.AdSession;
import com.iab.omid.library.bytedance2.devicevolume.SessionStateCallbackFactory;
import com.iab.omid.library.bytedance2.devicevolume.TreeWalkerFactory;
import com.iab.omid.library.bytedance2.devicevolume.VolumeListener;
import com.iab.omid.library.bytedance2.a.VolumeNormalizer;
import com.iab.omid.library.bytedance2.devicevolume.VolumeObserver;
import com.iab.omid.library.bytedance2.walking.TreeWalker;

public class AdSessionManager implements VolumeListener, AnalyticsTracker.Callback {
   private static AdSessionManager instance;
   private VolumeObserver volumeObserver;
   private final SessionStateCallbackFactory sessionStateCallbackFactory;
   private final TreeWalkerFactory treeWalkerFactory;
   /**
    * Resolved on first use by getSessionRegistry, so AppManager.getInstance is not called at
    * construction.
    */
   private AppManager sessionRegistry;
   private float volume = 0.0F;

   public AdSessionManager(TreeWalkerFactory treeWalkerFactory, SessionStateCallbackFactory sessionStateCallbackFactory) {
      this.treeWalkerFactory = treeWalkerFactory;
      this.sessionStateCallbackFactory = sessionStateCallbackFactory;
   }

   /**
    * Creates the instance with new factories only when none exists yet, then keeps returning it.
    */
   public static AdSessionManager getInstance() {
      if (instance == null) {
         SessionStateCallbackFactory sessionStateCallbackFactory = new SessionStateCallbackFactory();
         TreeWalkerFactory treeWalkerFactory = new TreeWalkerFactory();
         instance = new AdSessionManager(treeWalkerFactory, sessionStateCallbackFactory);
      }

      return instance;
   }

   private AppManager getSessionRegistry() {
      if (this.sessionRegistry == null) {
         this.sessionRegistry = AppManager.getInstance();
      }

      return this.sessionRegistry;
   }

   public void start() {
      AnalyticsTracker.getInstance().addListener(this);
      AnalyticsTracker.getInstance().start();
      TreeWalker.getInstance().startTracking();
      // register reports the current volume at once, so onVolumeChanged runs during start even
      // before any setting changes.
      this.volumeObserver.register();
   }

   public void stop() {
      TreeWalker.getInstance().stopTracking();
      AnalyticsTracker.getInstance().stop();
      this.volumeObserver.unregister();
   }

   public float getVolume() {
      return this.volume;
   }

   @Override
   public void onVolumeChanged(float currentVolume) {
      this.volume = currentVolume;

      for (AdSession session : this.getSessionRegistry().getSessions()) {
         session.getAdSessionStatePublisher().onVolumeChanged(currentVolume);
      }

   }

   public void startVolumeObserver(Context context) {
      // This factory supplies the VolumeNormalizer that the observer uses to scale raw stream
      // levels.
      VolumeNormalizer volumeNormalizer = this.sessionStateCallbackFactory.create();
      this.volumeObserver = this.treeWalkerFactory.createVolumeObserver(new Handler(), context, volumeNormalizer, this);
   }

   @Override
   public void onFocusChanged(boolean windowFocused) {
      // Focus loss pauses tracking and does not stop it; only stop calls stopTracking.
      if (windowFocused) {
         TreeWalker.getInstance().startTracking();
      } else {
         TreeWalker.getInstance().pauseTracking();
      }

   }
}
