/*
 * Stand-in for the ads library's load/show result (com.ads.control, a private ads wrapper that no registry
 * serves). The stand-in serves no ad, so a result only ever carries the reason why there is none.
 */
package admodel;

public class AdLoadedResult {
    /** The code an ad network gives when it has no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public AdLoadedResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdLoadedResult noFill() {
        return new AdLoadedResult(ERROR_CODE_NO_FILL, "No fill");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
