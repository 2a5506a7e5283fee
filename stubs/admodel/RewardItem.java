/* Stand-in for the ads library's reward of a rewarded ad (com.ads.control, not served): type and amount. */
package admodel;

public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
