/*
 * Opens a DistrictFragment for the address form, passing the province id given at construction.
 * Picking a district stores it on the form and shows its name. It also rebinds the sub-district
 * field, so that field's picker is handed the new district id.
 */
package app.profile;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.District;
import co.ralnotra.th.ui.profile.DeliveryAddressEditFragment;
import co.ralnotra.th.ui.profile.DistrictFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;

public class DistrictPickerAction implements CancelListener {
    public final DeliveryAddressEditFragment fragment;
    public final int parentId;

    public DistrictPickerAction(DeliveryAddressEditFragment deliveryAddressEditFragment, int parentId) {
        this.fragment = deliveryAddressEditFragment;
        this.parentId = parentId;
    }

    @Override
    public void onCancel() {
        // This local fragment shadows the field, so the edit fragment is reached through
        // this.fragment or DistrictPickerAction.this.fragment.
        DistrictFragment fragment = new DistrictFragment();
        fragment.title = this.fragment.getString(R.string.district);
        fragment.provinceId = parentId;
        fragment.districtSelectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                DistrictPickerAction.this.fragment.district = (District) item;
                DistrictPickerAction.this.fragment.formDistrict.setFieldValueInSelection(DistrictPickerAction.this.fragment.district.getName());

                int id = DistrictPickerAction.this.fragment.district.getDistrict_id();
                // A fresh SubDistrictPickerAction replaces the earlier one, so the sub-district
                // picker receives the id of the district just chosen.
                DistrictPickerAction.this.fragment.formSubDistrict.setEditTextListener(new SubDistrictPickerAction(DistrictPickerAction.this.fragment, id));
            }
        };

        if (this.fragment.district != null) {
            // selectedPosition receives the current district's id; it is left unset when no
            // district has been chosen yet.
            fragment.selectedPosition = this.fragment.district.getDistrict_id();
        }

        ((MainActivity) this.fragment.getActivity()).replaceFragmentAnimated(fragment);
    }
}
