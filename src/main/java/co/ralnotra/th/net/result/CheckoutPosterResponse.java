/*
 * Models the checkout-poster response, whose data wraps a single Poster under the key poster.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class CheckoutPosterResponse extends BaseResponse<CheckoutPosterResponse.CheckoutPoster> {

    public class CheckoutPoster {
        private Poster poster;

        public Poster getPoster() {
            return poster;
        }

    }

    /**
     * Repeats the five fields of AppSettingResponse.Poster, so this response has its own type even
     * though the JSON read into either class has the same shape.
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
