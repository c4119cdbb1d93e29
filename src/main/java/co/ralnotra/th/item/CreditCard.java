/*
 * Immutable holder for a card's type, cardNumber, expiryMouth and cvv strings and a default flag.
 * All are fixed by the constructor and exposed only through getters.
 */
package co.ralnotra.th.item;

public class CreditCard {

    private String type;
    private String cardNumber;
    private String expiryMouth;
    private String cvv;
    /**
     * No method changes defaultCard after construction.
     */
    private boolean defaultCard;

    public CreditCard(String type, String cardNumber, String expiryMouth, String cvv, boolean defaultCard){
        this.type = type;
        this.cardNumber = cardNumber;
        this.expiryMouth = expiryMouth;
        this.cvv = cvv;
        this.defaultCard = defaultCard;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiryMouth() {
        return expiryMouth;
    }

    public String getType() {
        return type;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }
}
