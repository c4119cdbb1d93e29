/*
 * Holds one sub-district: a string _id, a name, and numeric ids for itself, its district and its
 * province, the last two linking it to its parent areas.
 */
package co.ralnotra.th.item;

/**
 * The numeric ids are zero until set, so a zero id cannot be told apart from one that was never
 * assigned.
 */
public class SubDistrict {
    private String _id;
    private int district_id;
    private String name;
    private int province_id;
    private int sub_district_id;

    public int getDistrict_id() {
        return district_id;
    }

    public String getName() {
        return name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getSub_district_id() {
        return sub_district_id;
    }

    public String get_id() {
        return _id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setSub_district_id(int sub_district_id) {
        this.sub_district_id = sub_district_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
