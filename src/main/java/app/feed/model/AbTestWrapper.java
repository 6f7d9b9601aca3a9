/*
 * Gson wrapper that reads the nested "abTest" object into a PromiseAbTest; a missing key leaves
 * getAbTest returning null.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class AbTestWrapper {

    @SerializedName("abTest")
    private PromiseAbTest abTest;


    public PromiseAbTest getAbTest() {
        return this.abTest;
    }

    public void setAbTest(PromiseAbTest abTest) {
        this.abTest = abTest;
    }

}
