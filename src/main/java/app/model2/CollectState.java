/*
 * Mutable holder for one item's collect state: its ID, whether it is collected, the collect count
 * and a byUser flag.
 */
package app.model2;

    public class CollectState {
        private String id;
        private boolean collect;
        private long collectCount;
        private boolean byUser;

        /**
         * The no-argument constructor leaves id null, both flags false and the count at zero.
         */
        public CollectState() {
        }

        public long getCollectCount() {
            return collectCount;
        }

        public String getId() {
            return id;
        }

        public boolean isByUser() {
            return byUser;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setByUser(boolean byUser) {
            this.byUser = byUser;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public void setCollectCount(long collectCount) {
            this.collectCount = collectCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * This constructor leaves byUser false; the four-argument form sets it.
         */
        public CollectState(String id, boolean isCollect, long collectCount) {
            this.id = id;
            collect = isCollect;
            this.collectCount = collectCount;
        }

        public CollectState(String id, boolean isCollect, long collectCount, boolean byUser) {
            this.id = id;
            collect = isCollect;
            this.collectCount = collectCount;
            this.byUser = byUser;
        }


}
