// The places that the map search stand-ins (Baidu, Tencent, AMap) and the location stand-in answer
// from: places.json beside this file, on the class path, a few dozen made-up places of two cities,
// each with its name, type words, province, city, district, street address, point and phone.
package standin.places;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;

public final class Place {
    public final String uid, name, type, province, city, district, address, tel;
    public final double lat, lng;

    private static List<Place> all;

    private Place(int index, JSONObject o) throws JSONException {
        uid = "place" + index;
        name = o.getString("name");
        type = o.getString("type");
        province = o.getString("province");
        city = o.getString("city");
        district = o.getString("district");
        address = o.getString("address");
        tel = o.getString("tel");
        lat = o.getDouble("lat");
        lng = o.getDouble("lng");
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            try (InputStream in = Place.class.getResourceAsStream("places.json")) {
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                all = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) all.add(new Place(i, array.getJSONObject(i)));
            } catch (Exception e) {
                throw new IllegalStateException("places.json", e);
            }
        }
        return all;
    }

    /** The address with its province, city and district in front, as a located point reads. */
    public String fullAddress() {
        return province + (city.equals(province) ? "" : city) + district + address;
    }

    /** Great-circle distance in metres. */
    public double distance(double lat, double lng) {
        double dLat = Math.toRadians(lat - this.lat), dLng = Math.toRadians(lng - this.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(this.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
    }

    /** Whether name, type words or address hold the keyword, or one of its words split by '$'. */
    public boolean matches(String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String word : keyword.split("\\$")) {
            if (!word.isEmpty() && (name.contains(word) || type.contains(word) || address.contains(word))) return true;
        }
        return false;
    }

    private boolean inCity(String city) {
        return city == null || city.isEmpty() || this.city.contains(city) || city.contains(this.city);
    }

    /** The places that match the keyword within radius metres of the point, nearest first. */
    public static List<Place> nearby(double lat, double lng, int radius, String keyword) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) if (p.matches(keyword) && p.distance(lat, lng) <= radius) found.add(p);
        Collections.sort(found, Comparator.comparingDouble(p -> p.distance(lat, lng)));
        return found;
    }

    /** The places in the city (any city if empty) that match the keyword. */
    public static List<Place> inCity(String city, String keyword) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) if (p.inCity(city) && p.matches(keyword)) found.add(p);
        return found;
    }

    /** Name suggestions for typed text: the city's places first, others after unless cityLimit. */
    public static List<Place> suggest(String text, String city, boolean cityLimit) {
        List<Place> found = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (Place p : all()) {
            if (!p.name.contains(text) && !p.address.contains(text)) continue;
            if (p.inCity(city)) found.add(p);
            else if (!cityLimit) elsewhere.add(p);
        }
        found.addAll(elsewhere);
        return found;
    }

    /**
     * The city's place whose street address the given address holds (the longest such), else the
     * first whose address holds it; or null.
     */
    public static Place geocode(String city, String address) {
        if (address == null || address.isEmpty()) return null;
        Place best = null;
        for (Place p : all()) {
            if (!p.inCity(city)) continue;
            if (address.contains(p.address) && (best == null || !address.contains(best.address) || p.address.length() > best.address.length())) best = p;
            else if (best == null && p.address.contains(address)) best = p;
        }
        return best;
    }

    public static Place byUid(String uid) {
        for (Place p : all()) if (p.uid.equals(uid)) return p;
        return null;
    }

    /** The place nearest to the point, whose address a location fix there takes. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) if (best == null || p.distance(lat, lng) < best.distance(lat, lng)) best = p;
        return best;
    }

    /** One page of the list: page is counted from first (0 or 1, as the caller's API counts). */
    public static <T> List<T> page(List<T> list, int page, int size, int first) {
        int from = Math.max(0, (page - first) * size);
        return from >= list.size() ? Collections.<T>emptyList() : list.subList(from, Math.min(list.size(), from + size));
    }
}
