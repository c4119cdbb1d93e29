/*
 * Response model for a store search: its result holds a list of Store entries and a default
 * coordinate pair in the nested LatLng type, all plain fields with getters and setters.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Store;

import java.util.List;

public class StoreSearchResponse extends BaseResponse<StoreSearchResponse.Result> {
	public class Result {
		
		private LatLng default_latlng;
		private List<Store> stores;
		
		public LatLng getDefault_latlng() {
			return default_latlng;
		}
		
		public List<Store> getStores() {
			return stores;
		}

		public void setDefault_latlng(LatLng default_latlng) {
			this.default_latlng = default_latlng;
		}

		public void setStores(List<Store> stores) {
			this.stores = stores;
		}
	}
	
	public class LatLng {
		
		private double lat;
		/**
		 * Named lnt, and read and written only through getLnt and setLnt.
		 */
		private double lnt;
		
		public double getLat() {
			return lat;
		}
		
		public double getLnt() {
			return lnt;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public void setLnt(double lnt) {
			this.lnt = lnt;
		}
	}
}
