package template;

import com.google.gson.annotations.SerializedName;

/**
 * A video template: the same JSON is read by TemplateParser (bundled raw file) and by Gson (the
 * stored remote copy), hence the serialized names.
 */
public class Template {
    @SerializedName("ID")
    private String id;
    @SerializedName("thumbnail")
    private String imagePath;
    @SerializedName("timeline")
    private TemplateProject project;
    @SerializedName("name")
    private String name;
    /** Unlocked by a rewarded ad. */
    @SerializedName("isAd")
    private boolean giftReward;
    private boolean selected;

    public Template(String id, String imagePath, TemplateProject project, String name, boolean giftReward) {
        this.id = id;
        this.imagePath = imagePath;
        this.project = project;
        this.name = name;
        this.giftReward = giftReward;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public TemplateProject getProject() {
        return project;
    }

    public String getName() {
        return name;
    }

    public boolean isGiftReward() {
        return giftReward;
    }

    public boolean isSelected() {
        return selected;
    }
}
