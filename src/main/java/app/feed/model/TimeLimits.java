/*
 * Two TimeLimit records, one for shooting and one for uploading, each read by Gson from its own
 * nested object. Each record holds an enable flag plus a min and a max stored as longs.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class TimeLimits {

    @SerializedName("shotTimeLimit")
    private TimeLimit shotTimeLimit;

    @SerializedName("uploadTimeLimit")
    private TimeLimit uploadTimeLimit;

    /**
     * Static nested class, so Gson can create it without an outer TimeLimits instance.
     */
    public static class TimeLimit {

        @SerializedName("enable")
        private boolean enable;

        /**
         * min and max are stored as given; they are not compared here, and absent keys read as 0.
         */
        @SerializedName("min")
        private long min;

        @SerializedName("max")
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
