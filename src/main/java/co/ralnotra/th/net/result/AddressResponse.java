/*
 * Types the response data as a single Address and adds no fields of its own.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Address;

public class AddressResponse extends BaseResponse<Address> {
}
