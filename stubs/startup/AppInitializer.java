/*
 * Stand-in for AppInitializer of the image-service wrapper library (private, served by no registry; no file of
 * the tree holds it). App.initializeApp calls init(context) once remote config has answered, after AppSettings
 * took the region and language and before the integrity check and AppConfigurator are set up. It keeps the
 * application context for the wrapper. Only the member that App calls is here.
 */
package startup;

import android.content.Context;

public final class AppInitializer {
    private static Context appContext;

    private AppInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
