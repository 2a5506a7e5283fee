/*
 * Stand-in for FeatureManager, the feature switch of the ads library that App.initAdsSdks turns on before the
 * ad networks start (a private library that no registry serves; no file of the tree holds it). It keeps the
 * switch and whether initialize() ran while it was on. Only the members that App calls are here.
 */
package feature;

public final class FeatureManager {
    private static boolean enabled;
    private static boolean initialized;

    private FeatureManager() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void initialize() {
        initialized = enabled;
    }
}
