// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): the mark drawn under the selected title (a View that implements this).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title and of its content, in the navigator's strip, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
