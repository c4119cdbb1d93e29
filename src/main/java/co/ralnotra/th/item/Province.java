/*
 * Province record with a string _id, a name and a separate int province_id, each readable and
 * settable.
 */
package co.ralnotra.th.item;

/**
 * Province
 */
public class Province {
    private String _id;
    private String name;
    private int province_id;

    public String getName() {
        return name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String get_id() {
        return _id;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setProvince_id(int i) {
        this.province_id = i;
    }

    public void set_id(String str) {
        this._id = str;
    }
}
