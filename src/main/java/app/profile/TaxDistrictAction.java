/*
 * onCancel opens the district picker for the tax address form. It builds a DistrictFragment
 * filtered by the id given at construction and preselects the form's current district. Picking a
 * district stores it on the form, shows its name, and rebinds the sub-district field to a new
 * TaxSubDistrictAction for that district. As a result, the sub-district choices follow the latest
 * district pick.
 */
package app.profile;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.District;
import co.ralnotra.th.ui.profile.DistrictFragment;
import co.ralnotra.th.ui.profile.TaxAddressEditFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;

public class TaxDistrictAction implements CancelListener {

    public final TaxAddressEditFragment fragment;
    public final int districtId;

    public TaxDistrictAction(TaxAddressEditFragment fragment, int districtId) {
        this.fragment = fragment;
        this.districtId = districtId;
    }

    @Override
    public void onCancel() {
        DistrictFragment districtFragment = new DistrictFragment();
        districtFragment.title = fragment.getString(R.string.district);
        // The constructor's districtId is what goes into the picker's provinceId field.
        districtFragment.provinceId = districtId;
        districtFragment.districtSelectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                // The picked object is cast to District, and the form keeps it for later
                // preselection.
                fragment.district = (District) object;
                fragment.formDistrict.setFieldValueInSelection(fragment.district.getName());
                // This local shadows the field of the same name and holds the newly picked
                // district's id.
                int districtId = fragment.district.getDistrict_id();
                // Sub-district choices depend on the selected district
                fragment.formSubDistrict.setEditTextListener(new TaxSubDistrictAction(fragment, districtId));
            }
        };
        if (fragment.district != null) {
            // selectedPosition is fed the current district's id; with no district picked yet,
            // nothing is preselected.
            districtFragment.selectedPosition = fragment.district.getDistrict_id();
        }
        ((MainActivity) fragment.getActivity()).replaceFragmentAnimated(districtFragment);
    }
}
