package com.brametec.planner.ui.mine.bean;

/**
 * The cities offered for X numbers. Nothing reads its fields yet.
 */
public class XPhoneCityBean {
}
