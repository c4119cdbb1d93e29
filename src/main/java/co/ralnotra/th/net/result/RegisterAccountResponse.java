/*
 * Response whose result is one RegisterCustomer; adds no members.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.RegisterCustomer;

public class RegisterAccountResponse extends BaseResponse<RegisterCustomer> {
}
