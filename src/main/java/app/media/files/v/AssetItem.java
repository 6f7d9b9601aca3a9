package app.media.files.v;

/**
 * An asset's info line (TimelineUtils.loadAssetInfo): its name and value.
 */
public class AssetItem {
    public String infoName;
    public int infoValue;
}
