/*
 * Models the home-banner list response, whose data is a bare array of HomeBanner entries, each
 * with an id, a link, an image, a sequence, a type, a title and a category list.
 */
package co.ralnotra.th.net.result;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerListResponse extends BaseResponse<List<HomeBannerListResponse.HomeBanner>> {

    public class HomeBanner {
        /**
         * The server sends this value under the key _id, and the annotation maps it onto the field
         * id.
         */
        @SerializedName("_id")
        private String id;
        private String hyperlink;
        private String image_url;
        /**
         * Arrives as text, and compared as strings "10" sorts before "9", so convert it to a
         * number before ordering banners by it.
         */
        private String sequence;
        private String type;
        private String title;
        /**
         * The annotation names the same key as the field, so it only pins the mapping and keeps it
         * working if the field is renamed.
         */
        @SerializedName("categories")
        private ArrayList<String> categories = new ArrayList<>();

        public ArrayList<String> getCategories() {
            return categories;
        }

        public String getHyperlink() {
            return hyperlink;
        }

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getSequence() {
            return sequence;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
