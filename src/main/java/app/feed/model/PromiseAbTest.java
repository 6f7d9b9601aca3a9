package app.feed.model;

import d.j.c.u.c_2;

public class PromiseAbTest {

    /**
     * The key "promiseAbTestIndex" differs from the field name; the value is false until set.
     */
    @c_2("promiseAbTestIndex")
    private boolean promiseAbTest;


    public boolean getPromiseAbTest() {
        return this.promiseAbTest;
    }

    public void setPromiseAbTest(boolean promiseAbTest) {
        this.promiseAbTest = promiseAbTest;
    }

}
