package com.brametec.planner.ui.mine.bean;

/**
 * The price rule for X numbers of a city. Nothing reads its fields yet.
 */
public class XPhonePriceBean {
}
