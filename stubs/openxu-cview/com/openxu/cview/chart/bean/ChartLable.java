// Stand-in for openxu's ChartLable (the openxu chart library is not served here): one line of
// text drawn in the middle of the ring.
package com.openxu.cview.chart.bean;

public class ChartLable {
    private String text;
    private final int textSize;
    private final int textColor;

    public ChartLable(String text, int textSize, int textColor) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public int getTextSize() { return textSize; }

    public int getTextColor() { return textColor; }
}
