package template;

import com.google.gson.annotations.SerializedName;

/**
 * An audio track of the template: its URL, then the downloaded file's path.
 */
public class OriginPath {
    @SerializedName("pathOrigin")
    private String path;

    public OriginPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
