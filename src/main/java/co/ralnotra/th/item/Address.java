/*
 * Holds one saved address, with fields named after its serialized keys; Gson's @SerializedName
 * maps the is_default key onto defaultAddress. Coordinates are kept as strings: getLat and getLng
 * parse them into numbers, and setLat and setLng write them back as text. getDefaultAddress picks
 * the flagged entry from a list. The nested TaxAddress holds company and tax-id data.
 */
package co.ralnotra.th.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Address {
    private long id;
    private long true_tax_address_id;
    private int true_address_id;
    /**
     * Coordinates are stored as text and parsed by getLat and getLng.
     */
    private String longitude;
    private String latitude;
    private String company_name;
    private long tax_id;
    private String zip_code;
    private TaxAddress tax_address;
    private String address_name;
    private int province_id;
    private String province_name;
    private String floor;
    private String room_no;
    private String building;
    private String moo;
    private String soi;
    private String address_no;
    private String road;
    private int sub_district_id;
    private String sub_distric_name;
    private int district_id;
    private String district_name;
    private String zip;
    private boolean selected;
    private String sub_zone;
    /**
     * Gson reads and writes this field under the JSON key "is_default", while the other fields
     * keep their own names as keys.
     */
    @SerializedName("is_default")
    private boolean defaultAddress;

    /**
     * Returns the first address whose default flag is set, scanning in list order. With no flagged
     * entry, including an empty list, it returns a new Address with every field at its default
     * (ids 0, strings null), so callers never get null. A null list throws NullPointerException.
     */
    public static Address getDefaultAddress(List<Address> addressList) {
        Address addressItem = new Address();
        for (Address address : addressList) {
            if (address.isDefaultAddress()) {
                addressItem = address;
                break;
            }
        }
        return addressItem;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_no() {
        return address_no;
    }

    public String getBuilding() {
        return building;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getFloor() {
        return floor;
    }

    public long getId() {
        return id;
    }

    public Double getLat() {
        // Parses latitude with Double.valueOf: "13.75" gives 13.75, while null or whitespace-only
        // text gives 0.0. Text that is not a number throws NumberFormatException. Because one
        // branch is a Double and the other an int, the result becomes a primitive double that is
        // then boxed again.
        return latitude != null && !latitude.trim().isEmpty() && !latitude.equals("") ? Double.valueOf(latitude) : 0;
    }

    public Double getLng() {
        // Same rule as getLat, applied to longitude.
        return longitude != null && !longitude.trim().isEmpty() && !longitude.equals("") ? Double.valueOf(longitude) : 0;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMoo() {
        return moo;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRoad() {
        return road;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getSoi() {
        return soi;
    }

    public String getSub_distric_name() {
        return sub_distric_name;
    }

    public int getSub_district_id() {
        return sub_district_id;
    }

    public String getSub_zone() {
        return sub_zone;
    }

    public TaxAddress getTax_address() {
        return tax_address;
    }

    public long getTax_id() {
        return tax_id;
    }

    public int getTrue_address_id() {
        return true_address_id;
    }

    public long getTrue_tax_address_id() {
        return true_tax_address_id;
    }

    public String getZip() {
        return zip;
    }

    public String getZip_code() {
        return zip_code;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAddress_no(String address_no) {
        this.address_no = address_no;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(Double latitude) {
        // Stores the value as text, so 13.75 becomes "13.75". Pass a non-null value:
        // String.valueOf turns null into "null", which getLat then rejects with
        // NumberFormatException.
        this.latitude = String.valueOf(latitude);
    }

    public void setLng(Double longitude) {
        // Same conversion as setLat, and null likewise becomes "null".
        this.longitude = String.valueOf(longitude);
    }

    public void setMoo(String moo) {
        this.moo = moo;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSoi(String soi) {
        this.soi = soi;
    }

    public void setSub_distric_name(String sub_distric_name) {
        this.sub_distric_name = sub_distric_name;
    }

    public void setSub_district_id(int sub_district_id) {
        this.sub_district_id = sub_district_id;
    }

    public void setTax_address(TaxAddress tax_address) {
        this.tax_address = tax_address;
    }

    public void setTax_id(long tax_id) {
        this.tax_id = tax_id;
    }

    public void setTrue_address_id(int true_address_id) {
        this.true_address_id = true_address_id;
    }

    public void setTrue_tax_address_id(long true_tax_address_id) {
        this.true_tax_address_id = true_tax_address_id;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    /**
     * TaxAddress is a non-static inner class, so each instance keeps a reference to an enclosing
     * Address. Code outside Address must create one as address.new TaxAddress().
     */
    public class TaxAddress {
        private long tax_id;
        private String company_name;
        private boolean is_default;

        public String getCompany_name() {
            return company_name;
        }

        public long getTax_id() {
            return tax_id;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setTax_id(long tax_id) {
            this.tax_id = tax_id;
        }
    }
}
