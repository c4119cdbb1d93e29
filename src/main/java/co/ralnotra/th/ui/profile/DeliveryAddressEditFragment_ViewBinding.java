/*
 * Finds each view of the address edit screen in the inflated layout, casts it to the widget type
 * its field expects, and stores it in the DeliveryAddressEditFragment. It also routes clicks on
 * the confirm button to the fragment's onClickConfirmBtn. All of this happens once, in the
 * constructor, so the fragment's fields are filled only after this binding has been built against
 * its root view.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryAddressEditFragment_ViewBinding implements Unbinder {
    /**
     * browse is the fragment whose fields are filled and source is the root view searched.
     * findRequiredView throws if an id is absent from the layout, and castView throws if the view
     * has another class; both errors quote the field description. A layout change that drops or
     * retypes one of these views therefore fails here, not later with a null field.
     */
    public DeliveryAddressEditFragment_ViewBinding(DeliveryAddressEditFragment browse, View source) {
        browse.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        browse.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The twelve form items from address name to zip code are each bound as a GeneralFormItem.
        // Their order here only follows the lookups and does not affect behaviour.
        browse.formAddressName = Utils.castView(Utils.findRequiredView(source, R.id.form_address_name, "field 'formAddressName'"), R.id.form_address_name, "field 'formAddressName'", GeneralFormItem.class);
        browse.formProvince = Utils.castView(Utils.findRequiredView(source, R.id.form_province, "field 'formProvince'"), R.id.form_province, "field 'formProvince'", GeneralFormItem.class);
        browse.formDistrict = Utils.castView(Utils.findRequiredView(source, R.id.form_district, "field 'formDistrict'"), R.id.form_district, "field 'formDistrict'", GeneralFormItem.class);
        browse.formSubDistrict = Utils.castView(Utils.findRequiredView(source, R.id.form_sub_district, "field 'formSubDistrict'"), R.id.form_sub_district, "field 'formSubDistrict'", GeneralFormItem.class);
        browse.formRoad = Utils.castView(Utils.findRequiredView(source, R.id.form_road, "field 'formRoad'"), R.id.form_road, "field 'formRoad'", GeneralFormItem.class);
        browse.formSoi = Utils.castView(Utils.findRequiredView(source, R.id.form_soi, "field 'formSoi'"), R.id.form_soi, "field 'formSoi'", GeneralFormItem.class);
        browse.formMoo = Utils.castView(Utils.findRequiredView(source, R.id.form_moo, "field 'formMoo'"), R.id.form_moo, "field 'formMoo'", GeneralFormItem.class);
        browse.formAddressNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_address_number, "field 'formAddressNumber'"), R.id.form_address_number, "field 'formAddressNumber'", GeneralFormItem.class);
        browse.formBuilding = Utils.castView(Utils.findRequiredView(source, R.id.form_building, "field 'formBuilding'"), R.id.form_building, "field 'formBuilding'", GeneralFormItem.class);
        browse.formFloor = Utils.castView(Utils.findRequiredView(source, R.id.form_floor, "field 'formFloor'"), R.id.form_floor, "field 'formFloor'", GeneralFormItem.class);
        browse.formRoomNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_room_number, "field 'formRoomNumber'"), R.id.form_room_number, "field 'formRoomNumber'", GeneralFormItem.class);
        browse.formZipCode = Utils.castView(Utils.findRequiredView(source, R.id.form_zip_code, "field 'formZipCode'"), R.id.form_zip_code, "field 'formZipCode'", GeneralFormItem.class);
        // The default-delivery option must be a RectCheckBox in the layout, or castView throws.
        browse.cbDefaultDelivery = Utils.castView(Utils.findRequiredView(source, R.id.cb_default_delivery, "field 'cbDefaultDelivery'"), R.id.cb_default_delivery, "field 'cbDefaultDelivery'", RectCheckBox.class);
        browse.labelTaxAddress = Utils.castView(Utils.findRequiredView(source, R.id.label_tax_address, "field 'labelTaxAddress'"), R.id.label_tax_address, "field 'labelTaxAddress'", TextView.class);
        browse.formTaxAddress = Utils.castView(Utils.findRequiredView(source, R.id.form_tax_address, "field 'formTaxAddress'"), R.id.form_tax_address, "field 'formTaxAddress'", GeneralFormItem.class);
        // view is kept in a local because the same found view is both stored in btnConfirm and
        // given the click listener.
        View view;
        // The description names both the field and the method, so an error for a missing button
        // mentions both.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
        browse.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a burst of taps reaches onClickConfirmBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                browse.onClickConfirmBtn();
            }
        });
    }
    /**
     * No references are released here.
     */
    @Override
    public void unbind() {

    }
}
