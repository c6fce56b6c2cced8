/*
 * Models one form field's initial settings: its name, UI mode, validation rules, visibility,
 * display flag and default value. getFieldType maps the raw field_name onto the nested enum, whose
 * constants each carry the exact string used on the wire. Unknown names map to the invalid
 * constant, so the result is never null.
 */
package com.zalviria.networklib.models;

import com.google.gson.annotations.SerializedName;

public class WWWFormInitialSetting {
    private String field_name;
    private WWWFormInitialSettingUIMode ui;
    private WWWFormInitialSettingValidate validate;
    /**
     * Gson uses the implicit no-argument constructor, so visible, display and defaultValue keep
     * these initial values when the JSON omits their keys.
     */
    private boolean visible = true;
    private boolean display = true;

    /**
     * default is a Java keyword, so the JSON key is mapped onto defaultValue.
     */
    @SerializedName("default")
    private String defaultValue = "";

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public WWWFormInitialSettingUIMode getUi() {
        return ui;
    }

    public void setUi(WWWFormInitialSettingUIMode ui) {
        this.ui = ui;
    }

    public WWWFormInitialSettingValidate getValidate() {
        return validate;
    }

    public void setValidate(WWWFormInitialSettingValidate validate) {
        this.validate = validate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public WWWFormInitialSettingField getFieldType() {
        return WWWFormInitialSettingField.getFromString(this.field_name);
    }


    public enum WWWFormInitialSettingField {

        /**
         * The constant name and its wire string differ here: "expecteddt" maps to expecteddate,
         * while the string "expecteddate" falls to invalid. preferredtime and "prefertime" work
         * the same way.
         */
        expecteddate("expecteddt"),  //Expected Date
        preferredtime("prefertime"),
        incurred("incurred"),
        detaildate("detaildate"),
        receiptno("receiptno"),
        corpcard("corpcard"),
        billable("billable"),
        costcenter("costcenter"),
        tax("tax"),
        projectid("projectid"),
        exchrate("exchrate"),
        expensed("expensed"),
        currency("currency"),
        subtype("subtype"),
        notes("notes"),

        invalid("invalid"),

        passport_name("passport_name"), // Passport name
        visa("visa"),
        passportexpiry("passportexpiry"),
        passport_issuedate("passport_issuedate"),
        dob("dob"),
        nation("nation"),
        airline_no("airline_no"),
        /**
         * Matching is case-sensitive, so EstCost and the later estcost are separate constants for
         * "EstCost" and "estcost".
         */
        EstCost("EstCost"),

        storageplace("storageplace"),  // Store place
        itemname("itemname"),  // Item name
        unitprice("unitprice"),  // Unit Price
        itemno("itemno"),  // Serial Number
        barcode("barcode"),//   Bar Code
        unit("unit"),  // Unit
        qty("qty"),  // Quantity
        batchno("batchno"),//   Batch
        productdate("productdate"),//   Product date
        expirydate("expirydate"),//  Expiry Date

        directsettled("directsettled"),

        startdate("startdate"),
        enddate("enddate"),
        startapm("startapm"),
        endapm("endapm"),

        traveltypeid("traveltypeid"),  // Travel Type
        origin("origin"),  // Origin
        destination("destination"),  // Destination
        transportation("transportation"),  // Transportation
        cashadvance("cashadvance"),  // Cash Advance Requested
        estcost("estcost"),  // Estimated Cost
        area("area"),  // Area
        travelclass("travelclass"),  //Travel Class
        bfdays("bfdays"),  //Before Filling days
        travelborderid("travelborderid"); //Travel Border

        private final String name;

        WWWFormInitialSettingField(final String name) {
            this.name = name;
        }

        /**
         * Scans every constant in declaration order and returns the first whose wire string equals
         * value exactly. Null or no match returns invalid; for example, "ESTCOST" gives invalid.
         */
        public static WWWFormInitialSettingField getFromString(String value) {
            for (WWWFormInitialSettingField field : WWWFormInitialSettingField.values()) {
                if (field.equalsName(value)) {
                    return field;

                }
            }

            return invalid;
        }

        /**
         * Null never matches; otherwise a case-sensitive equals runs against the wire string, not
         * the constant name.
         */
        public boolean equalsName(String otherName) {
            return (otherName == null) ? false : this.name.equals(otherName);
        }

        /**
         * Returns the wire string, so toString can differ from name(), as with "expecteddt" versus
         * expecteddate.
         */
        @Override
        public String toString() {
            return this.name;
        }


    }
}
