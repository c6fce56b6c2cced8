package com.zalviria.zalviria_android.requisition;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.zalviria.zalviria_android.R;

import java.util.Map;

import rx.functions.Action2;

/**
 * One requested supply item: its name, quantity and attributes; swiped aside, buttons to edit or
 * delete it, which hand the action and the item on.
 */
public class SupplyItemCellView extends SwipeLayout {
    public static final String ACTION_EDIT = "edit";
    public static final String ACTION_DELETE = "delete";

    public SupplyItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(WWWSelectedSupplyItem item, Action2<String, WWWSelectedSupplyItem> action) {
        StringBuilder detail = new StringBuilder(item.supplyItem.getItemname()).append(" x ").append(item.quantity);
        if (item.supplyItem.getUom() != null) {
            detail.append(' ').append(item.supplyItem.getUom());
        }
        for (Map.Entry<String, String> attribute : item.selectedAttributes.entrySet()) {
            detail.append('\n').append(attribute.getKey()).append(": ").append(attribute.getValue());
        }
        ((TextView) findViewById(R.id.txt_detail)).setText(detail);
        findViewById(R.id.btn_edit).setOnClickListener(v -> action.call(ACTION_EDIT, item));
        findViewById(R.id.btn_delete).setOnClickListener(v -> action.call(ACTION_DELETE, item));
    }
}
