/*
 * Represents one line of a stock take: item identity, unit, batch, quantity, storage place, price,
 * production and expiry dates, notes, barcode, and a comma-separated list of fields the user must
 * fill. requiredFields splits that list, and isExpiryDateRequired and isProductionDateRequired
 * scan it for their own token. An instance is built from JSON through @SerializedName, through the
 * full constructor, or from a Parcel. The Parcel path writes and reads sixteen strings,
 * localPrimaryKey included, in one fixed order.
 */
package com.zalviria.networklib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalviria.networklib.util.NetworkUtil;

public class WWWStockTakeItem implements Parcelable {
	@SerializedName("itemid") private String itemId;
	@SerializedName("itemno") private String itemNo;
	@SerializedName("itemname") private String itemName;
	@SerializedName("unit") private String unit;
	@SerializedName("batchno") private String batchNo;
	@SerializedName("qty") private String quantity;
	@SerializedName("storageplace") private String storagePlace;
	@SerializedName("recid") private String recId;
	@SerializedName("refid") private String refId;
	@SerializedName("unitprice") private String unitPrice;
	@SerializedName("productdate") private String productDate;
	@SerializedName("expirydate") private String expiryDate;
	@SerializedName("notes") private String notes;
	@SerializedName("barcode") private String barcode;
    /**
     * Raw comma-separated field names, for example "expirydate,productdate"; the two is...Required
     * methods look for these exact spellings, though matching ignores case.
     */
    @SerializedName("required") private String required;
	
	@Expose (deserialize = false, serialize = false)
	private String localPrimaryKey;
	
	public String getItemId() {
		return itemId;
	}
	
    public String getItemNo() {
        return itemNo;
    }
    
	public String getItemName() {
		return itemName;
	}
	
	public String getUnit() {
		return unit;
	}
	
	public String getBatchNo() {
		return batchNo;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getStoragePlace() {
		return storagePlace;
	}
	
	public String getRecId() {
		return recId;
	}
	
	public String getRefId() {
		return refId;
	}
	
	public String getUnitPrice() {
		return unitPrice;
	}
	
	public String getProductDate() {
		return productDate;
	}
	
	public String getExpiryDate() {
		return expiryDate;
	}
	
	public String getNotes() {
		return notes;
	}
	
	public String getBarcode() {
        return barcode;
    }
	
	public String getRequired() {
        return required;
    }
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	
	public void setStoragePlace(String storagePlace) {
		this.storagePlace = storagePlace;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}
	
	public void setRefId(String refId) {
		this.refId = refId;
	}
	
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	
	public void setProductDate(String productDate) {
		this.productDate = productDate;
	}
	
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	
	public void setRequired(String required) {
        this.required = required;
    }
	
	/**
	 * Returns true only when one token of the required list equals "expirydate" ignoring case.
	 * With required "ExpiryDate,notes" the split yields ["ExpiryDate","notes"] and the first token
	 * matches. With "notes, expirydate" the second token is " expirydate" with a leading space and
	 * does not match, so the result is false.
	 */
	public boolean isExpiryDateRequired() {
	    boolean isRequired = false;
	    
	    try {
	    String[] requireStrs = requiredFields();
	    if(requireStrs != null) {
	        for(String require : requireStrs) {
	            if(require.equalsIgnoreCase("expirydate")) {
	                isRequired = true;
                    break;
                }
            }
        }
	    } catch (Exception ex){
	        ex.printStackTrace();
        }
		
        return isRequired;
    }
	
	/**
	 * Same scan as isExpiryDateRequired but for the token "productdate"; a null or rejected
	 * required string gives false.
	 */
	public boolean isProductionDateRequired() {
        boolean isRequired = false;

	    try {
        String[] requireStrs = requiredFields();
        if(requireStrs != null) {
            for(String require : requireStrs) {
                if(require.equalsIgnoreCase("productdate")) {
                    isRequired = true;
                    break;
                }
            }
        }
        } catch (Exception ex){
            ex.printStackTrace();
        }

        return isRequired;
    }
	
	/**
	 * Returns null, not an empty array, when NetworkUtil.isValidString rejects the raw value, so
	 * callers must null-check. Otherwise the split is on bare commas with no trimming: "a,,b"
	 * gives ["a","","b"], and String.split drops trailing empty pieces, so "a," gives ["a"].
	 */
	public String[] requiredFields() {
        if(NetworkUtil.isValidString(getRequired())) {
            String[] requireStrs = getRequired().split(",");
            return requireStrs;
        }
        return null;
    }
	
	public void setLocalPrimaryKey(String value) {
		this.localPrimaryKey = value;
	}
	
	public String getLocalPrimaryKey() {
		return this.localPrimaryKey;
	}

	/**
	 * Sets all sixteen fields through their setters, in the same order the parcel uses;
	 * localPrimaryKey is the one value here that has no JSON name.
	 */
	public WWWStockTakeItem(String itemId, String itemNo, String ItemName, String unit, String batchNo, String quantity, String storagePlace, 
			String recId, String refId, String unitPrice, String productDate, String expiryDate, String notes, String barcode, String required, String localPrimaryKey){
		this.setItemId(itemId);
		this.setItemNo(itemNo);
		this.setItemName(ItemName);
		this.setUnit(unit);
		this.setBatchNo(batchNo);
		this.setQuantity(quantity);
		this.setStoragePlace(storagePlace);
		this.setRecId(recId);
		this.setRefId(refId);
		this.setUnitPrice(unitPrice);
		this.setProductDate(productDate);
		this.setExpiryDate(expiryDate);
		this.setNotes(notes);
		this.setBarcode(barcode);
		this.setRequired(required);
		this.setLocalPrimaryKey(localPrimaryKey);
	}
	
	/**
	 * Must read in exactly the order writeToParcel writes; a field added to one method and not the
	 * other shifts every later string into the wrong field.
	 */
	public WWWStockTakeItem(Parcel in) {
		this.setItemId(in.readString());
		this.setItemNo(in.readString());
		this.setItemName(in.readString());
		this.setUnit(in.readString());
		this.setBatchNo(in.readString());
		this.setQuantity(in.readString());
		this.setStoragePlace(in.readString());
		this.setRecId(in.readString());
		this.setRefId(in.readString());
		this.setUnitPrice(in.readString());
		this.setProductDate(in.readString());
		this.setExpiryDate(in.readString());
		this.setNotes(in.readString());
		this.setBarcode(in.readString());
		this.setRequired(in.readString());
		this.setLocalPrimaryKey(in.readString());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.getItemId());
		dest.writeString(this.getItemNo());
		dest.writeString(this.getItemName());
		dest.writeString(this.getUnit());
		dest.writeString(this.getBatchNo());
		dest.writeString(this.getQuantity());
		dest.writeString(this.getStoragePlace());
		dest.writeString(this.getRecId());
		dest.writeString(this.getRefId());
		dest.writeString(this.getUnitPrice());
		dest.writeString(this.getProductDate());
		dest.writeString(this.getExpiryDate());
		dest.writeString(this.getNotes());
		dest.writeString(this.getBarcode());
		dest.writeString(this.getRequired());
		dest.writeString(this.getLocalPrimaryKey());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Public and also reached through getCREATOR(); Android's framework expects a public static field
	 * named CREATOR when unparcelling by class.
	 */
	public static final Parcelable.Creator<WWWStockTakeItem> CREATOR = new Parcelable.Creator<WWWStockTakeItem>() {
		public WWWStockTakeItem createFromParcel(Parcel in) {
			return new WWWStockTakeItem(in);
		}

		public WWWStockTakeItem[] newArray(int size) {
			return new WWWStockTakeItem[size];
		}
	};

	/**
	 * Returns the same instance as the CREATOR field.
	 */
	public static Parcelable.Creator<WWWStockTakeItem> getCREATOR() {
		return CREATOR;
	}
}
