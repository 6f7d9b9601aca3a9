/*
 * Single boolean read by Gson from key "promiseAbTestIndex" into field promiseAbTest; an absent
 * key reads as false.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class PromiseAbTest {

    @SerializedName("promiseAbTestIndex")
    private boolean promiseAbTest;


    public boolean getPromiseAbTest() {
        return this.promiseAbTest;
    }

    public void setPromiseAbTest(boolean promiseAbTest) {
        this.promiseAbTest = promiseAbTest;
    }

}
