/*
 * Holds an inventory location as an id and a display name.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

public class WWWStockTakeLocation {
    @SerializedName("rangeid") private String rangeId; // 库存 区域id
    /**
     * Bound to the JSON key "column1", so the Java name differs from the name in the payload.
     */
    @SerializedName("column1") private String name; // 库存 区域名称

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
