/*
 * Wires TaxAddressEditFragment to its inflated layout. The constructor looks up each required view
 * by id in source, casts it to the field's declared type, stores it on the target, and then
 * attaches the confirm button's click handler. The description strings passed to Butter Knife's
 * Utils go into the exception thrown when a view is absent or of the wrong type, so a layout
 * lacking any of these ids fails at bind time. unbind is empty, so the fields and the listener
 * stay in place after unbinding.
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

public class TaxAddressEditFragment_ViewBinding implements Unbinder {
    /**
     * target is final so the anonymous click listener can capture it; each castView call checks
     * the found view against the class passed last.
     */
    public TaxAddressEditFragment_ViewBinding(final TaxAddressEditFragment target, View source) {
        // ivClose gets no listener here; initViews attaches the back action itself.
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.formCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.form_company_name, "field 'formCompanyName'"), R.id.form_company_name, "field 'formCompanyName'", GeneralFormItem.class);
        target.formTaxId = Utils.castView(Utils.findRequiredView(source, R.id.form_tax_id, "field 'formTaxId'"), R.id.form_tax_id, "field 'formTaxId'", GeneralFormItem.class);
        target.formProvince = Utils.castView(Utils.findRequiredView(source, R.id.form_province, "field 'formProvince'"), R.id.form_province, "field 'formProvince'", GeneralFormItem.class);
        target.formDistrict = Utils.castView(Utils.findRequiredView(source, R.id.form_district, "field 'formDistrict'"), R.id.form_district, "field 'formDistrict'", GeneralFormItem.class);
        target.formSubDistrict = Utils.castView(Utils.findRequiredView(source, R.id.form_sub_district, "field 'formSubDistrict'"), R.id.form_sub_district, "field 'formSubDistrict'", GeneralFormItem.class);
        target.formRoad = Utils.castView(Utils.findRequiredView(source, R.id.form_road, "field 'formRoad'"), R.id.form_road, "field 'formRoad'", GeneralFormItem.class);
        target.formSoi = Utils.castView(Utils.findRequiredView(source, R.id.form_soi, "field 'formSoi'"), R.id.form_soi, "field 'formSoi'", GeneralFormItem.class);
        target.formMoo = Utils.castView(Utils.findRequiredView(source, R.id.form_moo, "field 'formMoo'"), R.id.form_moo, "field 'formMoo'", GeneralFormItem.class);
        target.formAddressNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_address_number, "field 'formAddressNumber'"), R.id.form_address_number, "field 'formAddressNumber'", GeneralFormItem.class);
        target.formBuilding = Utils.castView(Utils.findRequiredView(source, R.id.form_building, "field 'formBuilding'"), R.id.form_building, "field 'formBuilding'", GeneralFormItem.class);
        target.formFloor = Utils.castView(Utils.findRequiredView(source, R.id.form_floor, "field 'formFloor'"), R.id.form_floor, "field 'formFloor'", GeneralFormItem.class);
        target.formRoomNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_room_number, "field 'formRoomNumber'"), R.id.form_room_number, "field 'formRoomNumber'", GeneralFormItem.class);
        target.formZipCode = Utils.castView(Utils.findRequiredView(source, R.id.form_zip_code, "field 'formZipCode'"), R.id.form_zip_code, "field 'formZipCode'", GeneralFormItem.class);
        target.cbDefaultDelivery = Utils.castView(Utils.findRequiredView(source, R.id.cb_default_delivery, "field 'cbDefaultDelivery'"), R.id.cb_default_delivery, "field 'cbDefaultDelivery'", RectCheckBox.class);
        // btn_confirm is looked up once and used twice: as the btnConfirm field and as the click
        // source. Its description names both the field and the method, so a missing view reports
        // both.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls
        // onClickConfirmBtn once instead of starting two place searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickConfirmBtn();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
