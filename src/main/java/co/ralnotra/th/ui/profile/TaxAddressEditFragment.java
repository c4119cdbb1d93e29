/*
 * Collects a tax address in a form, checks the required fields, and looks up road plus
 * sub-district through a place search. On success it copies the form and the returned coordinates
 * into the held Address and hands it to TaxAddressMapFragment. initViews prepares the form: in the
 * edit case it fills the fields from the held address, and it wires the province picker, whose
 * selection in turn wires the district picker. The mode field and the province, district and
 * subDistrict picks are state shared by initViews and onClickConfirmBtn.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.g.a.g_2;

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

import app.data.ShopUtils;
import app.listener.CancelListener;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ResultCallback;
import app.profile.TaxAddressDismissListener;
import app.profile.TaxDistrictAction;
import app.ui.BaseFragment;

/**
 * The bound views are assigned by TaxAddressEditFragment_ViewBinding, and address and mode are
 * public so a caller can set them before initViews reads them.
 */
public class TaxAddressEditFragment extends BaseFragment {

    @BindView(R.id.form_company_name) public GeneralFormItem formCompanyName;
    @BindView(R.id.form_tax_id) public GeneralFormItem formTaxId;
    @BindView(R.id.form_province) public GeneralFormItem formProvince;
    @BindView(R.id.form_district) public GeneralFormItem formDistrict;
    @BindView(R.id.form_sub_district) public GeneralFormItem formSubDistrict;
    @BindView(R.id.form_road) public GeneralFormItem formRoad;
    @BindView(R.id.form_soi) public GeneralFormItem formSoi;
    @BindView(R.id.form_moo) public GeneralFormItem formMoo;
    @BindView(R.id.form_address_number) public GeneralFormItem formAddressNumber;
    @BindView(R.id.form_building) public GeneralFormItem formBuilding;
    @BindView(R.id.form_floor) public GeneralFormItem formFloor;
    @BindView(R.id.form_room_number) public GeneralFormItem formRoomNumber;
    @BindView(R.id.form_zip_code) public GeneralFormItem formZipCode;

    @BindView(R.id.cb_default_delivery) public RectCheckBox cbDefaultDelivery;
    @BindView(R.id.btn_confirm) public GeneralButton btnConfirm;

    @BindView(R.id.iv_close) public ImageView ivClose;
    @BindView(R.id.tv_title) public TextView tvTitle;

    /**
     * Starts as an empty Address; the edit case reads its saved values, and a successful search
     * overwrites it and passes this same reference on to the map screen.
     */
    public Address address = new Address();
    /**
     * Read through g_2.a in both switches, with 2 as the default. Case 0 of that switch is the
     * edit path and case 1 the add path; any other result skips the title, the form filling and
     * the screen report.
     */
    public int mode = 2;

    /**
     * Last picks from the pickers, each null until chosen; at confirm a null pick means the
     * address keeps its earlier id and name for that level.
     */
    public Province province;
    public District district;
    public SubDistrict subDistrict;

    /**
     * Captured in initViews and later passed to ApiManager.getInstance for the place search.
     */
    public Context context;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tax_address_edit;
    }

    @Override
    public void initViews() {
        context = getContext();

        ((MainActivity)getActivity()).hideBottomNavigation();

        //Set edit text field type
        formZipCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Zip code and tax id get a numeric keyboard; the tax id text is later parsed with
        // Long.valueOf at confirm.
        formTaxId.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        //Check mode
        switch (g_2.a(mode)) {
            // Edit case: copy the stored address into each field, with String.valueOf rendering
            // the stored tax id as text.
            case 0:
                tvTitle.setText(getString(R.string.edit_tax_address));

                //Fill save tax address
                formCompanyName.setFieldValue(address.getCompany_name());
                formTaxId.setFieldValue(String.valueOf(address.getTax_id()));
                formRoad.setFieldValue(address.getRoad());
                formSoi.setFieldValue(address.getSoi());
                formMoo.setFieldValue(address.getMoo());
                formAddressNumber.setFieldValue(address.getAddress_no());
                formBuilding.setFieldValue(address.getBuilding());
                formFloor.setFieldValue(address.getFloor());
                formRoomNumber.setFieldValue(address.getRoom_no());
                formZipCode.setFieldValue(address.getZip_code());

                // Location names come from the stored address while province, district and
                // subDistrict stay null, so a confirm without new picks keeps the stored ids.
                cbDefaultDelivery.setChecked(address.isDefaultAddress());
                formSubDistrict.setFieldValue(address.getSub_distric_name());
                formDistrict.setFieldValue(address.getDistrict_name());
                formProvince.setFieldValue(address.getProvince_name());

                break;
            // Add case: the fields stay blank and the screen name is reported through
            // ShopUtils.setCurrentScreen.
            case 1:
                tvTitle.setText(getString(R.string.add_new_tax_address));

                ShopUtils.setCurrentScreen(getActivity(), "My_Address_Add_New_Tax_Address");
                break;
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The province field's listener is a CancelListener whose onCancel opens the province
        // picker as a new animated fragment.
        formProvince.setEditTextListener(new CancelListener() {
            @Override
            public void onCancel() {
                ProvinceFragment provinceFragment = new ProvinceFragment();
                provinceFragment.title = getString(R.string.province);
                provinceFragment.listener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        // The picked item is cast to Province, so the picker must return Province
                        // objects. The district field then gets a TaxDistrictAction bound to this
                        // fragment and the picked province id. Until a province is picked here,
                        // the district field gets no listener from this class.
                        province = (Province) item;
                        formProvince.setFieldValueInSelection(province.getName());

                        //Set district selected
                        formDistrict.setEditTextListener(new TaxDistrictAction(TaxAddressEditFragment.this, province.getProvince_id()));
                    }
                };

                // On the first open province is null and no selected id is handed to the picker.
                if(province != null) {
                    provinceFragment.selectedProvinceId = province.getProvince_id();
                }

                ((MainActivity)getActivity()).replaceFragmentAnimated(provinceFragment);
            }
        });
    }

    /**
     * Runs from the binding's debounced click listener. Empty checks cover company name, tax id,
     * province, district, sub-district, address number, zip code and road; soi, moo, building,
     * floor and room number may stay blank.
     */
    @OnClick(R.id.btn_confirm)
    public void onClickConfirmBtn() {
        StringBuilder errorMsg = new StringBuilder("");

        if(TextUtils.isEmpty(formCompanyName.getValue()))
            errorMsg.append("- " + getString(R.string.empty_company_name_msg) + "\n");

        if(TextUtils.isEmpty(formTaxId.getValue()))
            errorMsg.append("- " + getString(R.string.empty_tax_id_number_msg) + "\n");

        if(TextUtils.isEmpty(formProvince.getValue()))
            errorMsg.append("- " + getString(R.string.empty_province_msg) + "\n");

        if(TextUtils.isEmpty(formDistrict.getValue()))
            errorMsg.append("- " + getString(R.string.empty_district_msg) + "\n");

        if(TextUtils.isEmpty(formSubDistrict.getValue()))
            errorMsg.append("- " + getString(R.string.empty_sub_district_msg) + "\n");

        if(TextUtils.isEmpty(formAddressNumber.getValue()))
            errorMsg.append("- " + getString(R.string.empty_address_no_msg) + "\n");

        if(TextUtils.isEmpty(formZipCode.getValue()))
            errorMsg.append("- " + getString(R.string.empty_zip_code_msg) + "\n");

        if(TextUtils.isEmpty(formRoad.getValue()))
            errorMsg.append("- Please enter Road\n");

        boolean isvalid = true;
        // Each missing field adds one "- message" line, so any non-empty text means failure. For
        // example, a blank company name and zip code yield two lines in one dialog, and no search
        // runs.
        if(errorMsg.toString().length() >= 1) {
            isvalid = false;
            ShopUtils.showErrorCallbackDialog(getActivity(), "You have got something missing", errorMsg.toString(), new TaxAddressDismissListener(this));
        }

        if(isvalid) {
            // The loading dialog stays up until the callback; each callback branch calls
            // hideLoading.
            showLoadingDialog();

            // Road and sub-district are joined with a comma and then every space is removed: road
            // "Main Road" and sub-district "North Side" are sent as "MainRoad,NorthSide".
            String searchQuery = formRoad.getValue() + "," + formSubDistrict.getValue();

            ApiManager.getInstance(context).searchGooglePlace(searchQuery.replace(" ", ""), new ResultCallback() {

                @Override
                public void onResult(Object result, String status) {
                    // ZERO_RESULTS gets its own message; any other status besides OK shows the
                    // exceed-limit message, and both branches return before anything is copied.
                    if(status.equals("ZERO_RESULTS")) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_msg_zero_result));
                        return;
                    }

                    if(!status.equals("OK")) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), getString(R.string.error_msg_exceed_limit));
                        return;
                    }

                    // Case 0 (edit) sets map mode 1 and case 1 (add) sets map mode 2; any other
                    // switch result leaves mapFragment.mode at 0, for which the map screen sends
                    // no request.
                    TaxAddressMapFragment mapFragment = new TaxAddressMapFragment();

                    switch (g_2.a(mode)) {
                        case 0:
                            mapFragment.mode = 1;
                            break;
                        case 1:
                            mapFragment.mode = 2;
                            break;
                    }

                    // Form text overwrites the address only after an OK search, so a failed search
                    // leaves the held address unchanged.
                    address.setCompany_name(formCompanyName.getValue());
                    address.setTax_id(Long.valueOf(formTaxId.getValue()));
                    address.setBuilding(formBuilding.getValue());
                    address.setRoom_no(formRoomNumber.getValue());
                    address.setFloor(formFloor.getValue());
                    address.setAddress_no(formAddressNumber.getValue());
                    address.setSoi(formSoi.getValue());
                    address.setMoo(formMoo.getValue());
                    address.setRoad(formRoad.getValue());
                    address.setDefaultAddress(cbDefaultDelivery.isChecked());
                    // A fresh pick wins; otherwise the existing id and name are kept, which in the
                    // add case are whatever the new Address started with.
                    address.setSub_district_id(subDistrict != null ? subDistrict.getSub_district_id() : address.getSub_district_id());
                    address.setSub_distric_name(subDistrict != null ? subDistrict.getName() : address.getSub_distric_name());
                    address.setDistrict_id(district != null ? district.getDistrict_id() : address.getDistrict_id());
                    address.setDistrict_name(district != null ? district.getName() : address.getDistrict_name());
                    address.setProvince_id(province != null ? province.getProvince_id() : address.getProvince_id());
                    address.setProvince_name(province != null ? province.getName() : address.getProvince_name());
                    address.setZip_code(formZipCode.getValue());
                    // The result is cast to GooglePlaceSearchResponse; its coordinates become the
                    // map screen's starting camera position.
                    address.setLat( ((GooglePlaceSearchResponse)result).getLat() );
                    address.setLng( ((GooglePlaceSearchResponse)result).getLng() );

                    // The map screen gets this same object, not a copy, so the coordinates it sets
                    // later also show up in this fragment's address.
                    mapFragment.address = address;
                    ((MainActivity) getActivity()).replaceFragment(mapFragment);

                    hideLoading();
                }

            });
        }
    }

}
