// Stand-in for openxu's PieChartBean (the openxu chart library is not served here): one slice,
// a value and a name.
package com.openxu.cview.chart.bean;

public class PieChartBean {
    private float num;
    private String name;

    public PieChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public float getNum() { return num; }

    public void setNum(float num) { this.num = num; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
