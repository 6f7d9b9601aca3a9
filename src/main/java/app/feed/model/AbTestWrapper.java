package app.feed.model;

import d.j.c.u.c_2;

public class AbTestWrapper {

    /**
     * Null until set, so callers check it before reading the flag.
     */
    @c_2("abTest")
    private PromiseAbTest abTest;


    public PromiseAbTest getAbTest() {
        return this.abTest;
    }

    public void setAbTest(PromiseAbTest abTest) {
        this.abTest = abTest;
    }

}
