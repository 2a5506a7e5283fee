/* Stand-in for the ads library's attribution settings (com.ads.control, not served): the tracking app token. */
package adconfig;

public class TrackingConfig {
    private final String appToken;

    public TrackingConfig(String appToken) {
        this.appToken = appToken;
    }

    public String getAppToken() {
        return appToken;
    }
}
