/*
 * Holds integer province and city values, both zero until set.
 */
package news.model;

public class Location {
    public int province;
    public int city;

    public int getCity() {
        return city;
    }

    public int getProvince() {
        return province;
    }
}
