/*
 * Holds a summary of one order. The constructor sets number, title, integer cost and date once;
 * arrival time, delivery time and a second order number are set later through setters.
 */
package co.ralnotra.th.item;

public class Order {

    /**
     * order_number and orderNumber are separate fields: the constructor fills only orderNumber and
     * setOrder_number fills only order_number, so each getter returns its own value.
     */
    private String order_number;
    private String orderNumber;
    private String arrival_time;
    private String delivery_time;
    private String title;
    private int cost;
    private String date;

    public Order(String orderNumber, String title, int cost, String date) {
        this.orderNumber = orderNumber;
        this.title = title;
        this.cost = cost;
        this.date = date;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public int getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getTitle() {
        return title;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
