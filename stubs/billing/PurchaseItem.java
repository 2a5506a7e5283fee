/*
 * Stand-in for the store wrapper's product entry (a private billing library that no registry serves): a
 * product id, the offer tag of a trial offer if any, and its type (1 = one-time in-app, 2 = subscription).
 */
package billing;

public class PurchaseItem {
    public static final int TYPE_IN_APP = 1;
    public static final int TYPE_SUBSCRIPTION = 2;

    private final String itemId;
    private final String trialId;
    private final int type;

    public PurchaseItem(String itemId, int type) {
        this(itemId, null, type);
    }

    public PurchaseItem(String itemId, String trialId, int type) {
        this.itemId = itemId;
        this.trialId = trialId;
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTrialId() {
        return trialId;
    }

    public int getType() {
        return type;
    }
}
