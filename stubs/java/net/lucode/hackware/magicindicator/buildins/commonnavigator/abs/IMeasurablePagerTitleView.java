// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a title view that reports where its content (text) lies, for the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
