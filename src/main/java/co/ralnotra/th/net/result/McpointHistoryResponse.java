/*
 * Types BaseResponse's payload as Result, which pairs a points total with its history entries.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.McpointHistory;

import java.util.ArrayList;

public class McpointHistoryResponse extends BaseResponse<McpointHistoryResponse.Result> {

    /**
     * Accessors use camelCase names over underscore fields. getMcPointsHistories returns the
     * stored list itself, not a copy, and returns null if none was set.
     */
    public class Result {
        private int mc_points;
        private ArrayList<McpointHistory> mc_points_histories;

        public int getMcPoints() { return mc_points; }

        public ArrayList<McpointHistory> getMcPointsHistories() { return mc_points_histories; }

        public void setMcPoints(int mc_points) { this.mc_points = mc_points; }

        public void setMcPointsHistories(ArrayList<McpointHistory> mc_points_histories) {
            this.mc_points_histories = mc_points_histories;
        }
    }
}
