package template;

import com.google.gson.annotations.SerializedName;

/**
 * An effect over part of the timeline: its program key, start and duration in seconds.
 */
public class Segment {
    @SerializedName("programKey")
    private long programKey;
    @SerializedName("duration")
    private float duration;
    @SerializedName("start")
    private float start;

    public Segment(long programKey, float duration, float start) {
        this.programKey = programKey;
        this.duration = duration;
        this.start = start;
    }

    public long getProgramKey() {
        return programKey;
    }

    public float getDuration() {
        return duration;
    }

    public float getStart() {
        return start;
    }

    public long getStartMs() {
        return (long) (start * 1000);
    }
}
