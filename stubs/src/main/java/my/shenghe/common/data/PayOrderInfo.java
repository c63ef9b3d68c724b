package my.shenghe.common.data;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the game's order, read from
 * its JSON (keys = field names); price is in yuan.
 */
public class PayOrderInfo {
    public String price;
    public String serverName;
    public String serverId;
    public String roleName;
    public String roleId;
    public String productDesc;
    public String productName;
    public String productId;
    public String cpOrderId;

    public static PayOrderInfo parse(String json) {
        return JsonFields.fill(new PayOrderInfo(), json);
    }
}
