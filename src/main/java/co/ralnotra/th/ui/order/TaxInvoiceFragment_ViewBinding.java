/*
 * Binds TaxInvoiceFragment's switch, address list, add button and dim overlay by id, failing at
 * bind time if any view is absent or of another type. The add button's clicks pass through a
 * debouncing listener to the no-argument onViewClicked. unbind does nothing.
 */
package co.ralnotra.th.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

public class TaxInvoiceFragment_ViewBinding implements Unbinder {
  public TaxInvoiceFragment_ViewBinding(TaxInvoiceFragment target, View source) {
    target.switchTaxAddress = Utils.castView(Utils.findRequiredView(source, R.id.switch_tax_address, "field 'switchTaxAddress'"), R.id.switch_tax_address, "field 'switchTaxAddress'", SwitchButton.class);
    target.rvTaxAddress = Utils.castView(Utils.findRequiredView(source, R.id.rv_tax_address, "field 'rvTaxAddress'"), R.id.rv_tax_address, "field 'rvTaxAddress'", RecyclerView.class);
    // One lookup serves both the field and the click listener.
    View addAddressView = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(addAddressView, R.id.btn_add_address, "field 'btnAddAddress'", GeneralButton.class);
    addAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // viewDim needs no cast because the field is a plain View.
    target.viewDim = Utils.findRequiredView(source, R.id.view_dim, "field 'viewDim'");
  }

  @Override
  public void unbind() {
  }
}
