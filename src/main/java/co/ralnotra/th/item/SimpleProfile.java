/*
 * Holds a small profile summary: a points count, a promo code count and whether unread
 * notifications exist.
 */
package co.ralnotra.th.item;

/**
 * No constructor is declared, so a new instance starts with both counts at zero and the flag false
 * until the setters run.
 */
public class SimpleProfile {
    private int mc_points;
    private int promo_codes;
    private boolean has_unread_notifications;

    public int getMc_points() {
        return mc_points;
    }

    public int getPromo_codes() {
        return promo_codes;
    }

    public boolean isHas_unread_notifications() {
        return has_unread_notifications;
    }

    public void setHas_unread_notifications(boolean has_unread_notifications) {
        this.has_unread_notifications = has_unread_notifications;
    }

    public void setMc_points(int mc_points) {
        this.mc_points = mc_points;
    }

    public void setPromo_codes(int promo_codes) {
        this.promo_codes = promo_codes;
    }
}
