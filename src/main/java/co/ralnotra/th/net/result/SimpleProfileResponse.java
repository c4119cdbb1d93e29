/*
 * Response whose result is one SimpleProfile; the class adds no members.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.SimpleProfile;

public class SimpleProfileResponse extends BaseResponse<SimpleProfile> {
	
}
