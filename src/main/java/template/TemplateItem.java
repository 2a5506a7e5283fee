package template;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * One track of the timeline: a photo shown for seconds, then the transition into the next one.
 * The picture is set later (setImagePath): the AI photo for image items, the cropped original
 * for the others.
 */
public class TemplateItem {
    private String id = UUID.randomUUID().toString();
    @SerializedName("name")
    private String name = "";
    @SerializedName("timeLineDuration")
    private float seconds;
    @SerializedName("isAi")
    private boolean image;
    @SerializedName("transition")
    private Transition transition;
    private String imagePath = "";
    private int width;
    private int height;

    private TemplateItem() {
    }

    public TemplateItem(float seconds, boolean image, Transition transition) {
        this.seconds = seconds;
        this.image = image;
        this.transition = transition;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getSeconds() {
        return seconds;
    }

    public boolean isImage() {
        return image;
    }

    public Transition getTransition() {
        return transition;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
