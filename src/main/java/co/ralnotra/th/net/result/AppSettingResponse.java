/*
 * Models the app-settings response, whose data is an AppSetting that bundles reward lists, a
 * poster, on-the-way orders, a lucky-draw flag and per-platform version info. Every class here is
 * a read-only holder filled by matching JSON keys to field names, which is why the fields keep the
 * server's snake_case names. Renaming a field without an annotation would leave it null or false
 * after parsing.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class AppSettingResponse extends BaseResponse<AppSettingResponse.AppSetting> {

    public class AppSetting {
        private List<DailyLoginReward> daily_login_reward;
        private Poster poster;
        /**
         * Uses the DailyLoginReward shape for first-login rewards too, so both reward lists share
         * one element type.
         */
        private List<DailyLoginReward> first_login_reward;
        /**
         * Elements reuse the order-history item type from OrderHistoryResponse rather than a class
         * of this file.
         */
        private List<OrderHistoryResponse.OrderHistory> on_the_way_orders;
        /**
         * A primitive boolean, so a response without this key reads as false rather than null.
         */
        private boolean show_lucky_draw;
        /**
         * The JSON key is versions, and it holds one Version object for each of android and ios.
         */
        private AppVersion versions;

        public List<DailyLoginReward> getDaily_login_reward() {
            return daily_login_reward;
        }

        public List<DailyLoginReward> getFirst_login_reward() {
            return first_login_reward;
        }

        public List<OrderHistoryResponse.OrderHistory> getOn_the_way_orders() {
            return on_the_way_orders;
        }

        public Poster getPoster() {
            return poster;
        }

        public AppVersion getVersions() {
            return versions;
        }

        public boolean isShow_lucky_draw() {
            return show_lucky_draw;
        }

    }

    /**
     * The getters are named differently from the fields, but only the field names android and ios
     * decide which JSON keys fill them.
     */
    public class AppVersion {
        private Version android;
        private Version ios;

        public Version getAndroidVersion() {
            return android;
        }

        public Version getIosVersion() {
            return ios;
        }

        /**
         * Version values are kept as plain strings, so any comparison between hard_version,
         * soft_version and the running app has to be done by the reader.
         */
        public class Version{
            private String download_url;
            private String hard_version;
            private String soft_version;

            public String getDownload_url() {
                return download_url;
            }

            public String getHard_version() {
                return hard_version;
            }

            public String getSoft_version() {
                return soft_version;
            }
        }
    }

    /**
     * Each boolean flag reads as false when its key is absent. available_at and expires_at are
     * kept as raw strings and are not parsed into dates.
     */
    public class DailyLoginReward {
        private String available_at;
        private String description;
        private String expires_at;
        private String featured_image;
        private String id;
        private boolean is_expired;
        private boolean is_offline_coupon;
        private boolean is_online_coupon;
        private String terms_and_conditions;
        private String title;
        private String type;

        public String getAvailable_at() {
            return available_at;
        }

        public String getDescription() {
            return description;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public String getFeatured_image() {
            return featured_image;
        }

        public String getId() {
            return id;
        }

        public String getTerms_and_conditions() {
            return terms_and_conditions;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isIs_expired() {
            return is_expired;
        }

        public boolean isIs_offline_coupon() {
            return is_offline_coupon;
        }

        public boolean isIs_online_coupon() {
            return is_online_coupon;
        }
    }

    public class OnTheWayOrder {
        private String order_status;
        private String transfer_order_receive;
        private String transfer_order_start;

        public String getOrder_status() {
            return order_status;
        }

        public String getTransfer_order_receive() {
            return transfer_order_receive;
        }

        public String getTransfer_order_start() {
            return transfer_order_start;
        }
    }

    /**
     * Has the same five fields as CheckoutPosterResponse.Poster but is a separate class, so the
     * two are not interchangeable in Java even though they read identical JSON.
     */
    public class Poster {
        private List<String> categories;
        private String image_url;
        private String product_id;
        private String title;
        private String type;

        public List<String> getCategories() {
            return categories;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
