/*
 * Carries a card token, a card id and a default-card flag, all set together by the constructor and
 * changeable afterwards through setters.
 */
package co.ralnotra.th.item;

/**
 * Register Omise Request
 */
public class RegisterOmiseRequest {
    private String card_token;
    private String card_id;
    private boolean set_default_card;

    /**
     * There is no no-argument constructor, so an instance needs all three values up front.
     */
    public RegisterOmiseRequest(String card_token, String card_id, boolean set_default_card) {
        this.card_token = card_token;
        this.card_id = card_id;
        this.set_default_card = set_default_card;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCard_token() {
        return card_token;
    }

    public boolean isSet_default_card() {
        return set_default_card;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_token(String card_token) {
        this.card_token = card_token;
    }

    public void setSet_default_card(boolean set_default_card) {
        this.set_default_card = set_default_card;
    }
}
