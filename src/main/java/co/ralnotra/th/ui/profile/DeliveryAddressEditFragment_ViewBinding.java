package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Fills the edit screen's public view fields from the given source view. Every id listed must be
 * present there, because each field is read later without a null check.
 */
public class DeliveryAddressEditFragment_ViewBinding implements Unbinder {
    public DeliveryAddressEditFragment_ViewBinding(DeliveryAddressEditFragment browse, View source) {
        // The quoted description repeats the field name exactly as it is declared on the fragment.
        // Keep it in step if the field is renamed.
        browse.ivClose = c_2.a(c_2.b(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        browse.tvTitle = c_2.a(c_2.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        browse.formAddressName = c_2.a(c_2.b(source, R.id.form_address_name, "field 'formAddressName'"), R.id.form_address_name, "field 'formAddressName'", GeneralFormItem.class);
        browse.formProvince = c_2.a(c_2.b(source, R.id.form_province, "field 'formProvince'"), R.id.form_province, "field 'formProvince'", GeneralFormItem.class);
        browse.formDistrict = c_2.a(c_2.b(source, R.id.form_district, "field 'formDistrict'"), R.id.form_district, "field 'formDistrict'", GeneralFormItem.class);
        browse.formSubDistrict = c_2.a(c_2.b(source, R.id.form_sub_district, "field 'formSubDistrict'"), R.id.form_sub_district, "field 'formSubDistrict'", GeneralFormItem.class);
        browse.formRoad = c_2.a(c_2.b(source, R.id.form_road, "field 'formRoad'"), R.id.form_road, "field 'formRoad'", GeneralFormItem.class);
        browse.formSoi = c_2.a(c_2.b(source, R.id.form_soi, "field 'formSoi'"), R.id.form_soi, "field 'formSoi'", GeneralFormItem.class);
        browse.formMoo = c_2.a(c_2.b(source, R.id.form_moo, "field 'formMoo'"), R.id.form_moo, "field 'formMoo'", GeneralFormItem.class);
        browse.formAddressNumber = c_2.a(c_2.b(source, R.id.form_address_number, "field 'formAddressNumber'"), R.id.form_address_number, "field 'formAddressNumber'", GeneralFormItem.class);
        browse.formBuilding = c_2.a(c_2.b(source, R.id.form_building, "field 'formBuilding'"), R.id.form_building, "field 'formBuilding'", GeneralFormItem.class);
        browse.formFloor = c_2.a(c_2.b(source, R.id.form_floor, "field 'formFloor'"), R.id.form_floor, "field 'formFloor'", GeneralFormItem.class);
        browse.formRoomNumber = c_2.a(c_2.b(source, R.id.form_room_number, "field 'formRoomNumber'"), R.id.form_room_number, "field 'formRoomNumber'", GeneralFormItem.class);
        browse.formZipCode = c_2.a(c_2.b(source, R.id.form_zip_code, "field 'formZipCode'"), R.id.form_zip_code, "field 'formZipCode'", GeneralFormItem.class);
        browse.cbDefaultDelivery = c_2.a(c_2.b(source, R.id.cb_default_delivery, "field 'cbDefaultDelivery'"), R.id.cb_default_delivery, "field 'cbDefaultDelivery'", RectCheckBox.class);
        browse.labelTaxAddress = c_2.a(c_2.b(source, R.id.label_tax_address, "field 'labelTaxAddress'"), R.id.label_tax_address, "field 'labelTaxAddress'", TextView.class);
        browse.formTaxAddress = c_2.a(c_2.b(source, R.id.form_tax_address, "field 'formTaxAddress'"), R.id.form_tax_address, "field 'formTaxAddress'", GeneralFormItem.class);
        View view;
        // The button view is held in a local because the same instance is used twice. It is
        // assigned to btnConfirm and also gets the click listener.
        view = c_2.b(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
        browse.btnConfirm = c_2.a(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // A click ignores the view passed in and calls onClickConfirmBtn with no argument.
                browse.onClickConfirmBtn();
            }
        });
    }
    @Override
    public void unbind() {

    }
}
