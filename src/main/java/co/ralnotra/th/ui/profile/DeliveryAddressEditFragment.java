/*
 * Form for adding or editing a delivery address. The caller sets editMode, address, isChangeMode,
 * isDefaultSelected and backCallback before initViews. initViews fills and wires the form: the
 * province field opens a picker, and in add mode so does the tax-address field, and each picker's
 * callback writes back into province, address and the form. Confirm checks seven required fields,
 * geocodes the joined address text through ApiManager.searchGooglePlace, copies the form and the
 * returned coordinates into address, and adds a DeliveryAddressMapFragment on top of this screen.
 * When that fragment reports a save, this screen is popped and backCallback is notified.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.g.a.g_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.District;
import co.ralnotra.th.item.Province;
import co.ralnotra.th.item.SubDistrict;
import co.ralnotra.th.net.result.GooglePlaceSearchResponse;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.listener.AddressSavedListener;
import app.listener.CancelListener;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ResultCallback;
import app.ui.BaseFragment;
import app.profile.DeliveryAddressEditDismissListener;
import app.profile.DistrictPickerAction;

import app.data.ShopUtils;

import app.util.StringUtils;

import java.util.Objects;

public class DeliveryAddressEditFragment extends BaseFragment {


    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.form_address_name)
    public GeneralFormItem formAddressName;
    @BindView(R.id.form_province)
    public GeneralFormItem formProvince;
    @BindView(R.id.form_district)
    public GeneralFormItem formDistrict;
    @BindView(R.id.form_sub_district)
    public GeneralFormItem formSubDistrict;
    @BindView(R.id.form_address_number)
    public GeneralFormItem formAddressNumber;
    @BindView(R.id.form_zip_code)
    public GeneralFormItem formZipCode;
    @BindView(R.id.label_tax_address)
    public TextView labelTaxAddress;
    @BindView(R.id.form_tax_address)
    public GeneralFormItem formTaxAddress;
    @BindView(R.id.form_road)
    public GeneralFormItem formRoad;
    @BindView(R.id.form_soi)
    public GeneralFormItem formSoi;
    @BindView(R.id.form_moo)
    public GeneralFormItem formMoo;
    @BindView(R.id.form_room_number)
    public GeneralFormItem formRoomNumber;
    @BindView(R.id.form_floor)
    public GeneralFormItem formFloor;
    @BindView(R.id.form_building)
    public GeneralFormItem formBuilding;
    @BindView(R.id.btn_confirm)
    public GeneralButton btnConfirm;
    @BindView(R.id.cb_default_delivery)
    public RectCheckBox cbDefaultDelivery;


    /**
     * Boxed Boolean. When true, the default checkbox starts ticked and locked; a null value would
     * throw on unboxing in initViews.
     */
    public Boolean isDefaultSelected = false;
    /**
     * Only chooses which screen name is passed to ShopUtils.setCurrentScreen.
     */
    public boolean isChangeMode;

    /**
     * Shared record. In edit mode it prefills the form, confirm overwrites it with the form values
     * and coordinates, and the same object is then handed to the map screen.
     */
    public Address address = new Address();
    /**
     * Never read directly; each switch below branches on g_2.a(editMode).
     */
    public int editMode = 2;
    /**
     * district, subDistrict and province hold picker selections. When one of them is null at
     * confirm, the id and name already stored in address are kept instead.
     */
    public District district;
    public SubDistrict subDistrict;
    public Province province;
    /**
     * Notified after the map screen reports the address saved and this screen has been popped.
     */
    public AddressSavedListener backCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_address_edit;
    }

    /**
     * Captured in initViews and used for the ApiManager lookup on confirm.
     */
    public Context context;
    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), isChangeMode ? "Change_Address_Add_New_Address" : "My_Address_Add_New_Delivery_Address");
        context = getContext();
        ((MainActivity)getActivity()).hideBottomNavigation();
        // setFilters replaces any filters the field already had, capping moo at 99 characters and
        // soi at 299.
        formMoo.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(99) });
        formSoi.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(299) });
        // This only switches the keyboard and input type to numbers; the zip code is still stored
        // as a string in address.
        formZipCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // 0: editing an existing address, 1: adding a new one
        switch (g_2.a(editMode)) {
            case 0:
                tvTitle.setText(getString(R.string.edit_mcdelivery_address));
                break;
            case 1:
                tvTitle.setText(getString(R.string.add_new_mcdelivery_address));
                break;
            default:
                break;
        }

        // Closing goes through the activity's back handling instead of removing this fragment
        // directly.
        ivClose.setOnClickListener(v -> getActivity().onBackPressed());

        // A preselected default is shown ticked and cannot be unticked.
        if(isDefaultSelected){
            cbDefaultDelivery.setChecked(true);
            cbDefaultDelivery.setEnabled(false);
        }

        // The CancelListener given to the province field opens the province picker.
        formProvince.setEditTextListener(new CancelListener() {
            @Override
            public void onCancel() {
                ProvinceFragment pf = new ProvinceFragment();
                pf.title = getString(R.string.province);
                pf.listener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object data) {
                        // Picking a province stores it, shows its name, and attaches a district
                        // picker limited to that province id. In this class the district field
                        // gets its picker only here, so a district is chosen after a province.
                        province = (Province) data;
                        formProvince.setFieldValueInSelection(province.getName());
                        formDistrict.setEditTextListener(new DistrictPickerAction(DeliveryAddressEditFragment.this, province.getProvince_id()));
                    }
                };


                // In edit mode the picker first marks the stored province. Any case other than the
                // two listed opens the picker with no mark.
                switch (g_2.a(editMode)) {
                    case 0:
                        pf.selectedProvinceId = address.getProvince_id();
                        break;
                    case 1:
                        break;
                    default:
                        ((MainActivity)getActivity()).replaceFragmentAnimated(pf);
                        return;
                }

                // A province already picked on this screen overrides the stored one. For example,
                // stored id 10 and then picked 20 marks 20 when the picker is reopened.
                if(province != null){
                    pf.selectedProvinceId = province.getProvince_id();
                }
                ((MainActivity)getActivity()).replaceFragmentAnimated(pf);
            }
        });


        // Edit mode hides the tax-address row and fills every field from address, so the tax
        // picker is offered only when adding.
        switch (g_2.a(editMode)) {
            case 0:
                labelTaxAddress.setVisibility(View.GONE);
                formTaxAddress.setVisibility(View.GONE);

                formAddressName.setFieldValue(address.getAddress_name());
                formRoad.setFieldValue(address.getRoad());
                formSoi.setFieldValue(address.getSoi());
                formMoo.setFieldValue(address.getMoo());
                formAddressNumber.setFieldValue(address.getAddress_no());
                formBuilding.setFieldValue(address.getBuilding());
                formFloor.setFieldValue(address.getFloor());
                formRoomNumber.setFieldValue(address.getRoom_no());
                formZipCode.setFieldValue(address.getZip_code());
                // This runs after the isDefaultSelected lock, so in edit mode the stored flag sets
                // the tick while the box can stay disabled.
                cbDefaultDelivery.setChecked(address.isDefaultAddress());
                // Names are shown, but province, district and subDistrict stay null until a picker
                // sets them, so confirm falls back to the stored ids.
                formSubDistrict.setFieldValue(address.getSub_distric_name());
                formDistrict.setFieldValue(address.getDistrict_name());
                formProvince.setFieldValue(address.getProvince_name());
                break;
            case 1:
                break;
            default:
                break;
        }

        switch (g_2.a(editMode)) {
            case 0:
                break;
            case 1:
                // Opens the tax screen with the current tax address. Its result, null included,
                // replaces the tax address in address. The row then shows the company and id, e.g.
                // X , 123, or the no string, and the tax screen is popped.
                formTaxAddress.setEditTextListener(new CancelListener() {
                    @Override
                    public void onCancel() {
                        DeliveryAddressAsTaxFragment pf = new DeliveryAddressAsTaxFragment();
                        pf.taxAddress = address.getTax_address();
                        pf.taxAddressCallback = new ItemSelectListener<Address.TaxAddress>() {
                            @Override
                            public void onItemSelected(Address.TaxAddress data) {
                                address.setTax_address(data);
                                if (data != null) {
                                    formTaxAddress.setFieldValue(data.getCompany_name() + " , " + data.getTax_id());
                                } else {
                                    formTaxAddress.setFieldValue(getString(R.string.no));
                                }
                                getActivity().onBackPressed();
                            }
                        };

                       ((MainActivity)getActivity()).replaceFragmentAnimated(pf);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Only address name, province, district, sub-district, address number, zip code and road are
     * required; room, floor, building, soi and moo may be empty.
     */
    @OnClick(R.id.btn_confirm)
    public void onClickConfirmBtn() {
        boolean valid;
        StringBuilder invalidMessage = new StringBuilder("");
        if(TextUtils.isEmpty(formAddressName.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_address_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formProvince.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_province_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formDistrict.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_district_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formSubDistrict.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_sub_district_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formAddressNumber.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_address_no_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formZipCode.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_zip_code_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formRoad.getValue())){
            invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_road_msg)).append("\n").toString());
        }

        // Any missing field produces a dialog that lists each missing item on its own line, and
        // the method returns before the network call.
        valid = invalidMessage.toString().length() < 1;

        if (invalidMessage.toString().length() >= 1) {
            ShopUtils.showErrorCallbackDialog(getActivity(),"You have got something missing",invalidMessage.toString(), new DeliveryAddressEditDismissListener(this));
        }

        if (!valid) {
            return;
        }

        // Every path through the result callback below hides this loading state again.
        showLoading();
        // Fields are joined with commas from room up to province, and all spaces are removed. For
        // example, floor 3, number 12, road Main Rd, sub-district A, district B, province C with
        // the rest empty gives ,3,,12,,,MainRd,A,B,C; empty optional fields leave adjacent commas.
        String searchQuery = formRoomNumber.getValue() + "," + formFloor.getValue()
                + "," + formBuilding.getValue() + "," + formAddressNumber.getValue() + "," + formMoo.getValue()
                + "," + formSoi.getValue() + "," + formRoad.getValue() + "," + formSubDistrict.getValue()
                + "," + formDistrict.getValue() + "," + formProvince.getValue();
        ApiManager.getInstance(context).searchGooglePlace(searchQuery.replace(" ", "") , new ResultCallback() {
            @Override
            public void onResult(Object result, String status) {
                // ZERO_RESULTS gets its own message. Every other status except OK is shown with
                // the exceed-limit message.
                if (status.equals("ZERO_RESULTS")) {
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_msg_zero_result));
                    return;
                }

                if (!status.equals("OK")) {
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_msg_exceed_limit));
                    return;
                }

                DeliveryAddressMapFragment f = new DeliveryAddressMapFragment();

                // Editing passes addressMode 1 and adding passes 2. Adding keeps only the tax
                // address picked on this form, besides the values set below.
                switch (g_2.a(editMode)) {
                    case 0:
                        f.addressMode = 1;
                        break;
                    case 1:
                        f.addressMode = 2;
                        break;
                    default:
                        break;
                }
                // Form values overwrite address only after a successful lookup, so a failed search
                // leaves address unchanged.
                address.setAddress_name(formAddressName.getValue());
                address.setBuilding(formBuilding.getValue());
                address.setRoom_no(formRoomNumber.getValue());
                address.setFloor(formFloor.getValue());
                address.setAddress_no(formAddressNumber.getValue());
                address.setSoi(formSoi.getValue());
                address.setMoo(formMoo.getValue());
                address.setRoad(formRoad.getValue());
                // A picker selection wins; otherwise the id and name already in address are kept,
                // as they are after prefilling in edit mode.
                address.setSub_district_id(subDistrict != null ? subDistrict.getSub_district_id() : address.getSub_district_id());
                address.setSub_distric_name(subDistrict != null ? subDistrict.getName() : address.getSub_distric_name());
                address.setDistrict_id(district != null ? district.getDistrict_id() : address.getDistrict_id());
                address.setDistrict_name(district != null ? district.getName() : address.getDistrict_name());
                address.setProvince_id(province != null ? province.getProvince_id() : address.getProvince_id());
                address.setProvince_name(province != null ? province.getName() : address.getProvince_name());
                address.setZip_code(formZipCode.getValue());
                address.setDefaultAddress(cbDefaultDelivery.isChecked());
                // On OK the result is cast to GooglePlaceSearchResponse, and its coordinates go
                // with the address to the map screen.
                address.setLat(((GooglePlaceSearchResponse)result).getLat());
                address.setLng(((GooglePlaceSearchResponse)result).getLng());

                // The map screen receives this same Address object, so its changes are visible
                // here.
                f.address = address;

                f.addressSavedListener = new AddressSavedListener() {
                    @Override
                    public void onAddressSaved() {
                        // backCallback is read before going back, and the notification is sent
                        // after this screen is popped.
                        AddressSavedListener cb = backCallback;
                        getActivity().onBackPressed();
                        if(cb != null){
                            backCallback.onAddressSaved();
                        }
                    }
                };

                // The cast to MainActivity runs first. requireNonNull then throws if getActivity
                // returned null because the fragment is no longer attached.
                BaseActivity activity = (MainActivity) getActivity();
                Objects.requireNonNull(activity);
                String simpleName = DeliveryAddressMapFragment.class.getSimpleName();
                // Using add instead of replace keeps this form under the map screen, and the
                // back-stack entry named after the class lets back return to it.
                try {
                    FragmentManager fragmentManager = activity.fragmentManager;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_bottom);
                    transaction.add(R.id.rl_fragment_container, f, simpleName);
                    transaction.addToBackStack(simpleName);
                    transaction.commit();
                } catch (Exception e) {
                    // a failed transaction is ignored
                }
                // Reached whether or not the transaction succeeded.
                hideLoading();
            }
        });
    }

}
