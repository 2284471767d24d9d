// Stand-in for MagicIndicator's BadgePagerTitleView (not served here): wraps a title view and
// places a badge view at the anchors of its rules; with auto-cancel the badge goes once the page
// is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView inner;
    private View badge;
    private BadgeRule xRule, yRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerView) {
        if (inner instanceof View) removeView((View) inner);
        inner = innerView;
        if (innerView instanceof View) addView((View) innerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBadgeView(View badgeView) {
        if (badge != null) removeView(badge);
        badge = badgeView;
        if (badgeView != null) addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) {
        xRule = rule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        yRule = rule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badge == null || !(inner instanceof View)) return;
        View innerView = (View) inner;
        IMeasurablePagerTitleView m = inner instanceof IMeasurablePagerTitleView ? (IMeasurablePagerTitleView) inner : null;
        int x = xRule == null ? badge.getLeft() : anchor(xRule.getAnchor(), innerView, m) + xRule.getOffset();
        int y = yRule == null ? badge.getTop() : anchor(yRule.getAnchor(), innerView, m) + yRule.getOffset();
        badge.offsetLeftAndRight(x - badge.getLeft());
        badge.offsetTopAndBottom(y - badge.getTop());
    }

    private static int anchor(BadgeAnchor anchor, View v, IMeasurablePagerTitleView m) {
        switch (anchor) {
            case LEFT: return v.getLeft();
            case TOP: return v.getTop();
            case RIGHT: return v.getRight();
            case BOTTOM: return v.getBottom();
            case CONTENT_LEFT: return m == null ? v.getLeft() : m.getContentLeft();
            case CONTENT_TOP: return m == null ? v.getTop() : m.getContentTop();
            case CONTENT_RIGHT: return m == null ? v.getRight() : m.getContentRight();
            default: return m == null ? v.getBottom() : m.getContentBottom();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (inner != null) inner.onSelected(index, totalCount);
        if (autoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (inner != null) inner.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (inner != null) inner.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (inner != null) inner.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public int getContentLeft() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return inner instanceof IMeasurablePagerTitleView ? getLeft() + ((IMeasurablePagerTitleView) inner).getContentRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return inner instanceof IMeasurablePagerTitleView ? ((IMeasurablePagerTitleView) inner).getContentBottom() : getBottom();
    }
}
