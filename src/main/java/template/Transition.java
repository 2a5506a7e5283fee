package template;

import com.google.gson.annotations.SerializedName;

/**
 * The transition at the end of a track: its length in seconds and the id of its handler
 * (app.registry.HandlerRegistry).
 */
public class Transition {
    @SerializedName("duration")
    private float duration;
    @SerializedName("programKey")
    private long programKey;

    public Transition(float duration, long programKey) {
        this.duration = duration;
        this.programKey = programKey;
    }

    public float getDuration() {
        return duration;
    }

    public long getProgramKey() {
        return programKey;
    }
}
