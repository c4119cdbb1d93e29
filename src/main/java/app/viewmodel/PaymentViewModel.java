package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.net.result.NewCouponResponse;

public class PaymentViewModel extends ViewModel {
    public MutableLiveData<CreditCardListResponse.CreditCardResponse> creditCards = new MutableLiveData<>();
    public MutableLiveData<NewCouponResponse.Coupon> coupon = new MutableLiveData<>();
    public MutableLiveData<Address> address = new MutableLiveData<>();
    /**
     * Index of the chosen card, starting at the first entry.
     */
    public int selectedIndex = 0;

    public MutableLiveData<Promotion> promotion = new MutableLiveData<>();

    /**
     * Both reset methods clear coupon and promotion alike, whatever argument is passed.
     */
    public void resetCouponState(NewCouponResponse.Coupon coupon) {
        // Promotion is cleared before coupon, and observers of each receive null.
        promotion.setValue(null);
        this.coupon.setValue(null);
    }

    public void resetPromotionState(Promotion promotion_) {
        coupon.setValue(null);
        promotion.setValue(null);
    }

}
