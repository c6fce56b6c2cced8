package com.zalviria.zalviria_android.requisition;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.networklib.models.WWWRequisitionContact;
import com.zalviria.networklib.util.NetworkUtil;
import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.util.Util;
import com.zalviria.zalviria_android.webservice.ZalviriaWebService;

/**
 * Adds a delivery contact (name, phone, location) to the user's contacts on the server, typed in
 * or taken from the phone's contacts; the stored contact goes back to the requisition
 * (contactname, mobile, location).
 */
public class RequisitionAddContactActivity extends AppCompatActivity {
    public static final int REQUEST_PHONE_CONTACT = 3445;

    private EditText etName, etPhone, etLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requisition_add_contact);
        getLayoutInflater().inflate(R.layout.fragment_requisition_add_contact, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), true);
        etName = findViewById(R.id.et_contact_name);
        etPhone = findViewById(R.id.et_phone_no);
        etLocation = findViewById(R.id.et_location);
        findViewById(R.id.bt_add_contact).setOnClickListener(v -> addContact());
        findViewById(R.id.bt_add_from_phone).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PHONE_CONTACT));
    }

    private boolean validate(EditText field) {
        if (!NetworkUtil.isValidString(field.getText().toString().trim())) {
            field.setError(getString(R.string.field_required));
            return false;
        }
        return true;
    }

    private void addContact() {
        if (!validate(etName) || !validate(etPhone) || !validate(etLocation)) {
            return;
        }
        ZalviriaWebService.manager(this).addRequisitionContact(etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etLocation.getText().toString().trim()).subscribe(this::finishWithContact,
                error -> Util.showNotificationView(this, getString(R.string.requisition_contact_failed)));
    }

    private void finishWithContact(WWWRequisitionContact contact) {
        setResult(RESULT_OK, new Intent().putExtra("contactname", contact.getContactname())
                .putExtra("mobile", contact.getMobile()).putExtra("location", contact.getLocation()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHONE_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    etName.setText(cursor.getString(0));
                    etPhone.setText(cursor.getString(1));
                }
            }
        }
    }
}
