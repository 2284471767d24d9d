/*
 * Reads JSON files from the app's assets and turns them into lists of region beans using one
 * shared Gson. readAsset loads a whole file as text, and parseCities and parseProvinces hand a
 * captured list type to parseList.
 */
package app.util;

import android.content.Context;

import com.brametec.planner.ui.client.bean.ProvinceBean2;
import com.brametec.planner.ui.home.bean.CityJsonBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * assets下json文件解析
 */
public class AssetJsonUtils {

    public static final Gson gson = new Gson();

    /**
     * 读取assets文件内容，读取失败返回null
     */
    public static String readAsset(Context context, String fileName) {
        // The bytes are collected in 4 KB chunks and decoded only at the end, so a multi-byte
        // UTF-8 character split across two chunks still decodes correctly.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析省市区三级数据，文件缺失时返回空列表
     */
    public static List<CityJsonBean> parseCities(Context context, String fileName) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds CityJsonBean objects rather than maps.
        return parseList(context, fileName, new TypeToken<List<CityJsonBean>>() {}.getType());
    }

    public static List<ProvinceBean2> parseProvinces(Context context, String fileName) {
        return parseList(context, fileName, new TypeToken<List<ProvinceBean2>>() {}.getType());
    }

    private static <T> List<T> parseList(Context context, String fileName, Type type) {
        String json = readAsset(context, fileName);
        // An unreadable asset and a null Gson result both become an empty ArrayList; malformed
        // JSON is not caught and its Gson exception reaches the caller.
        List<T> list = json == null ? null : gson.<List<T>>fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
