/*
 * Holds a home-feed payload as plain data: the outer object wraps one HomeFeedCard, which carries
 * a list of FeedCard entries plus a message, its type and an unread count, and each FeedCard may
 * point to one FeedCardDetailItem. No method computes or checks anything. Every accessor reads or
 * writes a single field, so values are whatever was assigned, with unset ints at 0 and unset
 * references null. The three nested types are inner classes, not static ones, so creating one in
 * code needs an enclosing instance, as in outer.new FeedCard().
 */
package co.ralnotra.th.net.result;

import java.util.ArrayList;

/**
 * The feed under the payload's "response" key; getResponse is null when the key is missing.
 */
public class HomeFeedCardResponse {
    /**
     * Private with no setter, so code here offers no way to replace the feed once it is filled.
     */
    private HomeFeedCard response;

    public HomeFeedCard getResponse() {
        return response;
    }

    /**
     * Each of its eleven fields has a get/set pair. startDate and endDate stay raw strings and are
     * neither parsed nor compared here.
     */
    public class FeedCardDetailItem {
        private String buttonName;
        private String details;
        /**
         * displayStyle and redirectType are coded ints read as stored; no range is checked, and an
         * unset value is 0.
         */
        private int displayStyle;
        private String endDate;
        private String image;
        private int promotionID;
        private int redirectType;
        private String reference;
        private String startDate;
        private String summary;
        private String title;

        public String getButtonName() {
            return this.buttonName;
        }

        public String getDetails() {
            return this.details;
        }

        public int getDisplayStyle() {
            return this.displayStyle;
        }

        public String getEndDate() {
            return this.endDate;
        }

        public String getImage() {
            return this.image;
        }

        public int getPromotionID() {
            return this.promotionID;
        }

        public int getRedirectType() {
            return this.redirectType;
        }

        public String getReference() {
            return this.reference;
        }

        public String getStartDate() {
            return this.startDate;
        }

        public String getSummary() {
            return this.summary;
        }

        public String getTitle() {
            return this.title;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPromotionID(int promotionID) {
            this.promotionID = promotionID;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Unlike the detail item, only buttonName, buttonStyle, cardType, detail and reference have
     * setters; the other sixteen fields can be read but not changed through this class.
     */
    public class FeedCard {
        private String buttonName;
        private int buttonStyle;
        private int cardType;
        /**
         * currentPurchases, purchasesNeeded and purchasesPerFreeDrink are stored independently;
         * nothing here derives one from the others or keeps them consistent.
         */
        private int currentPurchases;
        /**
         * Nested detail record that is null when none was assigned, so callers must check it
         * before reading its fields.
         */
        private FeedCardDetailItem detail;
        private String goodUntilDate;
        private String image;
        private String loyaltyLevel;
        private int loyaltyPoints;
        private int loyaltyPointsForNextLevel;
        private String nextLoyaltyLevel;
        /**
         * Stored as given; getFeedCards does not sort by it, so any ordering by this value is left
         * to callers.
         */
        private int order;
        private String promotionDate;
        private int promotionID;
        private int purchasesNeeded;
        private int purchasesPerFreeDrink;
        private int redirectType;
        private String reference;
        private int rewardEarned;
        private String subtitle;
        private String title;

        public String getButtonName() {
            return this.buttonName;
        }

        public int getButtonStyle() {
            return this.buttonStyle;
        }

        public int getCardType() {
            return this.cardType;
        }

        public int getCurrentPurchases() {
            return this.currentPurchases;
        }

        public FeedCardDetailItem getDetail() {
            return this.detail;
        }

        public String getGoodUntilDate() {
            return this.goodUntilDate;
        }

        public String getImage() {
            return this.image;
        }

        public String getLoyaltyLevel() {
            return this.loyaltyLevel;
        }

        public int getLoyaltyPoints() {
            return this.loyaltyPoints;
        }

        public int getLoyaltyPointsForNextLevel() {
            return this.loyaltyPointsForNextLevel;
        }

        public String getNextLoyaltyLevel() {
            return this.nextLoyaltyLevel;
        }

        public int getOrder() {
            return this.order;
        }

        public String getPromotionDate() {
            return this.promotionDate;
        }

        public int getPromotionID() {
            return this.promotionID;
        }

        public int getPurchasesNeeded() {
            return this.purchasesNeeded;
        }

        public int getPurchasesPerFreeDrink() {
            return this.purchasesPerFreeDrink;
        }

        public int getRedirectType() {
            return this.redirectType;
        }

        public String getReference() {
            return this.reference;
        }

        public int getRewardEarned() {
            return this.rewardEarned;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public String getTitle() {
            return this.title;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setButtonStyle(int buttonStyle) {
            this.buttonStyle = buttonStyle;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setDetail(FeedCardDetailItem detail) {
            this.detail = detail;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }
    }

    /**
     * Has getters only, so its four fields cannot be changed through this class once filled.
     */
    public class HomeFeedCard {
        private ArrayList<FeedCard> feedCards;
        private String message;
        private int messageType;
        private int unreadMsgCount;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing cards through
         * it changes this HomeFeedCard. It is null when no list was assigned.
         */
        public ArrayList<FeedCard> getFeedCards() {
            return this.feedCards;
        }

        public String getMessage() {
            return this.message;
        }

        public int getMessageType() {
            return this.messageType;
        }

        /**
         * Read as stored and not derived from feedCards, so it need not match that list's size.
         */
        public int getUnreadMsgCount() {
            return this.unreadMsgCount;
        }
    }

}
