/*
 * Passes the context and the assets file name straight to AssetJsonUtils.parseProvinces and
 * returns its list of ProvinceBean2 as it is.
 */
package com.brametec.planner.util;

import android.content.Context;

import com.brametec.planner.ui.client.bean.ProvinceBean2;

import java.util.List;

import app.util.AssetJsonUtils;

/**
 * assets下省市区json解析
 */
public class GsonUtils {

    public static List<ProvinceBean2> parseData(Context context, String fileName) {
        return AssetJsonUtils.parseProvinces(context, fileName);
    }
}
