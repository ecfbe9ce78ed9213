package unnamed;

import java.util.Map;

/**
 * The phone-credit (pulsa) product of an e-service purchase: the operator as brand, the
 * nominal's sku and price, and the nominal itself, which also names the product and its variant
 * when nothing else does.
 */
public class GtmProduct extends PurchaseData {
    public String nominal;

    @Override
    public Map<String, Object> buildBaseParams() {
        Map<String, Object> params = super.buildBaseParams();
        if (params.get("name") == null) {
            params.put("name", nominal);
        }
        if (params.get("variant") == null) {
            params.put("variant", nominal);
        }
        return params;
    }
}
