/*
 * Holds a saved card's brand, id, last digits and token. These are filled through the setters or
 * copied one by one from a CreditCardListResponse.CreditCardResponse.
 */
package co.ralnotra.th.item;

import co.ralnotra.th.net.result.CreditCardListResponse;

public class OmiseInformation {
    private String omise_card_brand;
    private String omise_card_id;
    private String omise_card_last_digits;
    /**
     * Kept exactly as received from the card response; nothing here checks or formats it.
     */
    private String omise_card_token;

    public OmiseInformation() {
    }

    /**
     * Copies the four values through the setters, so the card argument must be non-null because
     * each of its getters is called directly.
     */
    public OmiseInformation(CreditCardListResponse.CreditCardResponse creditCard) {
        setOmiseCardBrand(creditCard.getBrand());
        setOmiseCardId(creditCard.getId());
        setOmiseCardLastDigits(creditCard.getLast_digits());
        setOmiseCardToken(creditCard.getToken());
    }

    public String getOmiseCardBrand() {
        return omise_card_brand;
    }

    public String getOmiseCardId() {
        return omise_card_id;
    }

    public String getOmiseCardLastDigits() {
        return omise_card_last_digits;
    }

    public String getOmiseCardToken() {
        return omise_card_token;
    }

    public void setOmiseCardBrand(String omise_card_brand) {
        this.omise_card_brand = omise_card_brand;
    }

    public void setOmiseCardId(String omise_card_id) {
        this.omise_card_id = omise_card_id;
    }

    public void setOmiseCardLastDigits(String omise_card_last_digits) {
        this.omise_card_last_digits = omise_card_last_digits;
    }

    public void setOmiseCardToken(String omise_card_token) {
        this.omise_card_token = omise_card_token;
    }
}
