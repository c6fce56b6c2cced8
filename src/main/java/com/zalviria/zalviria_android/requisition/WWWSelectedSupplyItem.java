package com.zalviria.zalviria_android.requisition;

import com.zalviria.networklib.models.WWWSupplyItem;

import java.util.HashMap;

/**
 * A supply item as requested: the catalogue item, its line id once stored (detailId), the chosen
 * value of each attribute by name, and the quantity.
 */
public class WWWSelectedSupplyItem {
    public WWWSupplyItem supplyItem;
    public String detailId;
    public HashMap<String, String> selectedAttributes = new HashMap<>();
    public String quantity;
}
