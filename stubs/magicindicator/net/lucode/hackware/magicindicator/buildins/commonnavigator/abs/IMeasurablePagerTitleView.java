// Stand-in for MagicIndicator's IMeasurablePagerTitleView (not served here): a title that reports
// the bounds of its content (its text), relative to its parent.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
