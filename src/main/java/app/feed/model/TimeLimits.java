package app.feed.model;

import d.j.c.u.c_2;

public class TimeLimits {

    /**
     * Both limits are null until set and are independent of each other.
     */
    @c_2("shotTimeLimit")
    private TimeLimit shotTimeLimit;

    @c_2("uploadTimeLimit")
    private TimeLimit uploadTimeLimit;

    /**
     * One range with an on/off switch. Nothing here checks that min <= max or reads enable, so
     * callers must.
     */
    public static class TimeLimit {

        @c_2("enable")
        private boolean enable;

        @c_2("min")
        private long min;

        @c_2("max")
        private long max;

        public long getMax() {
            return this.max;
        }

        public long getMin() {
            return this.min;
        }

        public boolean getEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setMax(long max) {
            this.max = max;
        }

        public void setMin(long min) {
            this.min = min;
        }

    }

    public TimeLimit getShotTimeLimit() {
        return this.shotTimeLimit;
    }

    public TimeLimit getUploadTimeLimit() {
        return this.uploadTimeLimit;
    }

    public void setShotTimeLimit(TimeLimit shotTimeLimit) {
        this.shotTimeLimit = shotTimeLimit;
    }

    public void setUploadTimeLimit(TimeLimit uploadTimeLimit) {
        this.uploadTimeLimit = uploadTimeLimit;
    }

}
