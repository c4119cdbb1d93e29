/*
 * Models a response whose data, reached through BaseResponse's result, is a Result holding an
 * address list and a date string, both of which also have setters.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Address;

import java.util.List;

public class AddressListResponse extends BaseResponse<AddressListResponse.Result> {
    public class Result {
        private List<Address> address_list;
        private String date;

        public List<Address> getAddress_list() {
            return address_list;
        }

        public String getDate() {
            return date;
        }

        public void setAddress_list(List<Address> address_list) {
            this.address_list = address_list;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
