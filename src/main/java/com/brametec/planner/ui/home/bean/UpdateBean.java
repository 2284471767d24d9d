package com.brametec.planner.ui.home.bean;

/**
 * The answer to the update check. Nothing reads its fields yet.
 */
public class UpdateBean {
}
