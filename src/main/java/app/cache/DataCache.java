/*
 * Stores Serializable objects on disk with Java object serialization, one file per key under a
 * single cache directory. getInstance lazily creates one shared instance rooted at a DataCache
 * folder inside the app cache directory, and create and get simply return it. put, getAsObject and
 * remove all find a key's file through file(key), so they always agree on where a key lives.
 */
package app.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存，对象序列化后按key存为缓存目录下的文件
 */
public class DataCache {

    public static DataCache instance;
    public final File dir;

    public DataCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataCache(new File(context.getCacheDir(), "DataCache"));
        }
        return instance;
    }

    public static DataCache create(Context context) {
        return getInstance(context);
    }

    public static DataCache get(Context context) {
        return getInstance(context);
    }

    public final File file(String key) {
        // The file name is the decimal hashCode of the key, so key "a" maps to a file named 97. A
        // null key throws NullPointerException here.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * 写入失败时删除旧值
     */
    public void put(String key, Serializable value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // Removing the file after a failed write means a later getAsObject returns null
            // instead of reading a truncated stream.
            remove(key);
        }
    }

    /**
     * 无缓存或读取失败返回null
     */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }
}
