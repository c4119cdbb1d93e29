/*
 * Plain holder for a district record: a string _id, integer district and province ids, and a name.
 * Each has a getter and setter, and none of the setters checks its value.
 */
package co.ralnotra.th.item;

public class District {

    private String _id;
    private int district_id;
    private int province_id;
    private String name;

    public int getDistrict_id() {
        return district_id;
    }

    public String getName() {
        return name;
    }

    public int getProvince_id() {
        return province_id;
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

    public void set_id(String _id) {
        this._id = _id;
    }

}
