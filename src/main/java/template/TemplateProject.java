/*
 * Holds the parsed timeline of one template: its total duration, the ordered photo tracks, the
 * effect segments and the overlay audio tracks, each named after its JSON key. The constructor
 * stores the given lists as they are, and each getter returns that same list. A change made
 * through a getter, such as setImagePath on an item, is therefore seen by every holder of this
 * project.
 */
package template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A template's timeline: the tracks (one per photo), the effect segments and the audio paths.
 */
public class TemplateProject {
    @SerializedName("duration")
    private float duration;
    @SerializedName("mainVideos")
    private ArrayList<TemplateItem> items;
    @SerializedName("effects")
    private ArrayList<Segment> segments;
    @SerializedName("overlayAudios")
    private ArrayList<OriginPath> originPaths;

    public TemplateProject(float duration, ArrayList<TemplateItem> items, ArrayList<Segment> segments,
                           ArrayList<OriginPath> originPaths) {
        this.duration = duration;
        this.items = items;
        this.segments = segments;
        this.originPaths = originPaths;
    }

    public float getDuration() {
        return duration;
    }

    public ArrayList<TemplateItem> getItems() {
        return items;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public ArrayList<OriginPath> getOriginPaths() {
        return originPaths;
    }
}
