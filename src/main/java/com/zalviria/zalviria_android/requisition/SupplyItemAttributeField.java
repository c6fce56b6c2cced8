package com.zalviria.zalviria_android.requisition;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalviria.networklib.models.WWWSupplyItemAttribute;
import com.zalviria.zalviria_android.R;

/**
 * The field of one attribute of a supply item: free text, or, when the attribute has values, one
 * of them picked from a list.
 */
public class SupplyItemAttributeField extends TextInputLayout {

    private WWWSupplyItemAttribute attribute;

    public SupplyItemAttributeField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onOptionSelected(SupplyItemAttributeField field, EditText editText, DialogInterface dialog, int which) {
        editText.setText(field.attribute.getValue().get(which));
    }

    public void setupView(WWWSupplyItemAttribute attribute, String value) {
        this.attribute = attribute;
        setHint(attribute.getName());
        EditText editText = findViewById(R.id.et_field);
        editText.setText(value);
        if (attribute.getValue() != null && !attribute.getValue().isEmpty()) {
            editText.setFocusable(false);
            editText.setOnClickListener(v -> new AlertDialog.Builder(getContext(), R.style.WF_AlertDialog)
                    .setTitle(attribute.getName())
                    .setItems(attribute.getValue().toArray(new String[0]), new DialogItemClickListener(this, editText, 0))
                    .show());
        }
    }

    public String getAttributeName() {
        return attribute.getName();
    }

    public String getValue() {
        return ((EditText) findViewById(R.id.et_field)).getText().toString().trim();
    }
}
