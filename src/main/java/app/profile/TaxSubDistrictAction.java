/*
 * onCancel opens the sub-district picker for the tax address form. It filters by the id given at
 * construction and preselects the form's current sub-district. A pick stores the SubDistrict on
 * the form and shows its name. TaxDistrictAction builds a new instance after each district pick,
 * so the filter follows the chosen district.
 */
package app.profile;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.SubDistrict;
import co.ralnotra.th.ui.profile.SubDistrictFragment;
import co.ralnotra.th.ui.profile.TaxAddressEditFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;

public class TaxSubDistrictAction implements CancelListener {

    public final TaxAddressEditFragment fragment;
    public final int subDistrictId;

    public TaxSubDistrictAction(TaxAddressEditFragment fragment, int subDistrictId) {
        this.fragment = fragment;
        this.subDistrictId = subDistrictId;
    }

    @Override
    public void onCancel() {
        SubDistrictFragment subDistrictFragment = new SubDistrictFragment();
        subDistrictFragment.title = fragment.getString(R.string.sub_district);
        // subDistrictId holds the district id that TaxDistrictAction passes, and it is used here
        // as the filter.
        subDistrictFragment.districtId = subDistrictId;

        subDistrictFragment.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object) {
                // The picked object is cast to SubDistrict and kept for the next preselection.
                fragment.subDistrict = (SubDistrict) object;
                fragment.formSubDistrict.setFieldValueInSelection(fragment.subDistrict.getName());
            }
        };
        if (fragment.subDistrict != null) {
            // With no current sub-district, nothing is preselected.
            subDistrictFragment.selectedSubDistrictId = fragment.subDistrict.getSub_district_id();
        }
        ((MainActivity) fragment.getActivity()).replaceFragmentAnimated(subDistrictFragment);
    }
}
