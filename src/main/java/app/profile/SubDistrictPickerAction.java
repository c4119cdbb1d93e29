/*
 * Opens a SubDistrictFragment for the address form, passing the district id given at construction.
 * A choice is stored on the form and its name shown in the sub-district field.
 */
package app.profile;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.SubDistrict;
import co.ralnotra.th.ui.profile.DeliveryAddressEditFragment;
import co.ralnotra.th.ui.profile.SubDistrictFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;

public class SubDistrictPickerAction implements CancelListener {
    public final DeliveryAddressEditFragment fragment;
    public final int parentId;

    public SubDistrictPickerAction(DeliveryAddressEditFragment deliveryAddressEditFragment, int parentId) {
        this.fragment = deliveryAddressEditFragment;
        this.parentId = parentId;
    }

    @Override
    public void onCancel() {
        // This local fragment shadows the field, hence the qualified references to the edit
        // fragment below.
        SubDistrictFragment fragment = new SubDistrictFragment();
        fragment.title = this.fragment.getString(R.string.sub_district);
        fragment.districtId = parentId;
        fragment.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                SubDistrictPickerAction.this.fragment.subDistrict = (SubDistrict) item;
                SubDistrictPickerAction.this.fragment.formSubDistrict.setFieldValueInSelection(SubDistrictPickerAction.this.fragment.subDistrict.getName());
            }
        };

        if (this.fragment.subDistrict != null) {
            // Preselects the previous choice by sub-district id; with none chosen yet, the field
            // is left unset.
            fragment.selectedSubDistrictId = this.fragment.subDistrict.getSub_district_id();
        }

        ((MainActivity) this.fragment.getActivity()).replaceFragmentAnimated(fragment);
    }
}
