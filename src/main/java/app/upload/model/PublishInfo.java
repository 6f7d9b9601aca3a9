/*
 * Collects what one publish step carries: a media id, local cover and video paths, a description,
 * and the id and title of the question being answered. It also holds two boolean flags. There is
 * only a no-argument constructor, so every string starts null and both flags start false until
 * their setters run.
 */
package app.upload.model;

public class PublishInfo {
    private String mediaId;
    private String coverPath;
    private String videoPath;
    private String description;
    private String questionId;
    private String questionTitle;
    /**
     * Read by both isUnknown and hasPublicStatusFlag, so setUnknown drives both.
     */
    private boolean unknown;
    /**
     * Stored and returned as given; nothing in this class sets it except setUpload.
     */
    private boolean upload;

    public PublishInfo() {

    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDescription() {
        return description;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isUnknown() {
        return unknown;
    }

    /** Anonymous answers are published with publicStatus 3. */
    public boolean hasPublicStatusFlag() {
        // Returns the same field as isUnknown, so the two can never disagree.
        return unknown;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setUnknown(boolean unknown) {
        this.unknown = unknown;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
