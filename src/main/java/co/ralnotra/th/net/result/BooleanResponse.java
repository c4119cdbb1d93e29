/*
 * Types the data as a boxed Boolean, so a missing data key reads as null rather than false.
 */
package co.ralnotra.th.net.result;

public class BooleanResponse extends BaseResponse<Boolean> {
}
