/*
 * Watches system settings and reports the device's stream volume to a VolumeListener, scaled by
 * the supplied VolumeNormalizer. register sends the current level first and then subscribes.
 * onChange rereads the level on each settings change and notifies only when it differs from the
 * cached value.
 */
package com.iab.omid.library.bytedance2.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
   private float volume;
   private final Context context;
   private final AudioManager audioManager;
   private final VolumeNormalizer normalizer;
   private final VolumeListener listener;

   public VolumeObserver(Handler handler, Context context, VolumeNormalizer normalizer, VolumeListener listener) {
      super(handler);
      this.context = context;
      this.audioManager = (AudioManager)context.getSystemService("audio");
      this.normalizer = normalizer;
      this.listener = listener;
   }

   private float readVolume() {
      // Current and maximum come from the same stream type, so the normalizer gets a matching
      // pair.
      int current = this.audioManager.getStreamVolume(3);
      int max = this.audioManager.getStreamMaxVolume(3);
      return this.normalizer.normalize(current, max);
   }

   private void notifyListener() {
      this.listener.onVolumeChanged(this.volume);
   }

   public void register() {
      // Reading and reporting before subscribing gives the listener a starting value without
      // waiting for a settings change.
      this.volume = this.readVolume();
      this.notifyListener();
      // With descendants set to true, a change to any system setting fires onChange, not only a
      // change to volume.
      this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
   }

   public void unregister() {
      this.context.getContentResolver().unregisterContentObserver(this);
   }

   @Override
   public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      float current = this.readVolume();
      // This filters out unrelated changes. If another setting changes and the level stays at,
      // say, 0.5, no callback is made.
      if (this.isVolumeChanged(current)) {
         this.volume = current;
         this.notifyListener();
      }

   }

   private boolean isVolumeChanged(float newVolume) {
      return newVolume != this.volume;
   }
}
