package com.zalviria.zalviria_android.requisition;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A list dialog's choice, handed to the screen that shows the list together with the field it
 * fills. Kind 0: a supply item attribute (SupplyItemAttributeField.onOptionSelected). Kind 1, the
 * country of a travel plus sector (TravelPlusAddSectorWayActivity.onCountrySelected), joins when
 * travel plus is in the build.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final EditText editText;
    public final int kind;

    public DialogItemClickListener(Object target, EditText editText, int kind) {
        this.target = target;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            SupplyItemAttributeField.onOptionSelected((SupplyItemAttributeField) target, editText, dialog, which);
        }
    }
}
