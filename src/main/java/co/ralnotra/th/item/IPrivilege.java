/*
 * Read-only view of a privilege's display fields, implemented by Privilege.
 */
package co.ralnotra.th.item;

public interface IPrivilege {
    String getDescription();

    String getExpires_at();

    String getFeatured_image();

    String getId();

    boolean getIs_available();

    String getTerms_and_conditions();

    String getTitle();

    boolean isShow_bar();
}
