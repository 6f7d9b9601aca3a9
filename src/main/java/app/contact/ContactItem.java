/*
 * Gson-mapped contact with a name and an address under the JSON keys "name" and "address", plus a
 * checked flag changed through setChecked.
 */
package app.contact;

import com.google.gson.annotations.SerializedName;

/**
 * 联系人
 */
public class ContactItem {

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    private boolean checked;

    public ContactItem(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
