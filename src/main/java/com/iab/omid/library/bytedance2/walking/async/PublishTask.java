/*
 * Publishes a prepared JSON tree to the ad sessions named in its id set. The background step turns
 * rootNode into a string. The result step sends that string, with the task's timestamp, to the
 * matching sessions from AppManager and then passes the message to the base class.
 */
package com.iab.omid.library.bytedance2.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

import com.iab.omid.library.bytedance2.adsession.AdSession;
import com.iab.omid.library.bytedance2.internal.AppManager;

public class PublishTask extends BaseAsyncTask {
   public PublishTask(TaskQueue.Listener callback, HashSet<String> adSessionIds, JSONObject rootNode, long timeSinceFirstTransmission) {
      super(callback, adSessionIds, rootNode, timeSinceFirstTransmission);
   }

   private void publishToSessions(String message) {
      AppManager manager = AppManager.getInstance();
      // If there is no manager, nothing is published, but super.onResult still runs afterwards.
      if (manager != null) {
         for (AdSession adSession : manager.getAllSessions()) {
            // Sessions whose id is not in adSessionIds are skipped.
            if (this.adSessionIds.contains(adSession.getAdSessionId())) {
               adSession.getAdSessionStatePublisher().publishMessage(message, this.timestamp);
            }
         }
      }

   }

   protected String buildMessage(Object... params) {
      // The params are ignored; the message is the serialized root node.
      return this.rootNode.toString();
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.buildMessage(params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.onResult((String)result);
   }

   @Override
   protected void onResult(String message) {
      this.publishToSessions(message);
      super.onResult(message);
   }
}
