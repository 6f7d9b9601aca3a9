/*
 * Gson maps the JSON key isCreator onto the int field creator.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

public class CreatorInfo {
    @SerializedName("isCreator")
    public int creator;
}
