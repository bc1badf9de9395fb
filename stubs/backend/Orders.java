// Part of the backend stand-in (stubs/backend): the payment orders of the checkout. An order is created unpaid by the
// client-secret call; the stand-in never marks one paid: only a test's own call (markPaid) records that the gateway took
// the money. The order's postback then credits the wallet once, through the Store's bookkeeping.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Orders {

    public static final class Order {
        public final String id;
        public final int userId;
        public final int planId;
        /** What the gateway charges (after a coupon discount). */
        public final double payable;
        /** What the wallet receives when the order is paid (the plan's amount). */
        public final double credit;
        public boolean paid;
        public boolean credited;
        /** The package deal bought with this order (0: a wallet recharge). */
        public int dealId;
        /** A gem cart's order: the cart's lines and totals as it was ordered (null for other orders). */
        public com.google.gson.JsonObject cart;
        /** The order's running number (a gem order's transaction id in the order history). */
        public int number;
        public final long createdOn = Store.now();

        Order(String id, int userId, int planId, double payable, double credit) {
            this.id = id;
            this.userId = userId;
            this.planId = planId;
            this.payable = payable;
            this.credit = credit;
        }
    }

    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static int next = 1;

    private Orders() {
    }

    static synchronized Order create(int userId, int planId, double payable, double credit) {
        Order o = new Order("order_" + next + "_" + userId, userId, planId, payable, credit);
        o.number = next++;
        ORDERS.put(o.id, o);
        return o;
    }

    public static synchronized Order get(String id) {
        return id == null ? null : ORDERS.get(id);
    }

    /** The user's paid gem orders (orders of a cart), newest first. */
    static synchronized java.util.List<Order> paidCartOrders(int userId) {
        java.util.List<Order> r = new java.util.ArrayList<>();
        for (Order o : ORDERS.values()) if (o.userId == userId && o.cart != null && o.paid) r.add(0, o);
        return r;
    }

    /** A test's own call: the gateway took the money for this order. False when there is no such order. */
    public static synchronized boolean markPaid(String id) {
        Order o = ORDERS.get(id);
        if (o == null) return false;
        o.paid = true;
        return true;
    }

    /** A deal package a user bought (consumed once used in a session). */
    public static final class Deal {
        public final int id;
        public final int userId;
        public final String name;
        public final int minutes;
        public final double price;
        public final long purchaseTime;
        public Long redeemTime;

        Deal(int id, int userId, String name, int minutes, double price, long purchaseTime) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.minutes = minutes;
            this.price = price;
            this.purchaseTime = purchaseTime;
        }
    }

    private static final java.util.List<Deal> DEALS = new java.util.ArrayList<>();

    /** Records a bought deal package (a test's own call, as for payments); returns it. */
    public static synchronized Deal addDeal(int userId, String name, int minutes, double price) {
        Deal d = new Deal(DEALS.size() + 1, userId, name, minutes, price, Store.now());
        DEALS.add(d);
        return d;
    }

    /** Marks a deal used (its minutes were spent in a session). */
    public static synchronized void consume(Deal d) {
        d.redeemTime = Store.now();
    }

    /** The user's deals, newest first: the unused ones, or the consumed ones. */
    static synchronized java.util.List<Deal> deals(int userId, boolean consumed) {
        java.util.List<Deal> r = new java.util.ArrayList<>();
        for (int i = DEALS.size() - 1; i >= 0; i--) {
            Deal d = DEALS.get(i);
            if (d.userId == userId && (d.redeemTime != null) == consumed) r.add(d);
        }
        return r;
    }

    /** An auto-recharge subscription a user set up with a gateway (status 1 active, 2 cancelled). */
    public static final class Subscription {
        public final String id;
        public final int userId;
        public final int gatewayId;
        public final long createdOn;
        public int status = 1;

        Subscription(String id, int userId, int gatewayId, long createdOn) {
            this.id = id;
            this.userId = userId;
            this.gatewayId = gatewayId;
            this.createdOn = createdOn;
        }
    }

    private static final java.util.List<Subscription> SUBSCRIPTIONS = new java.util.ArrayList<>();

    /** Records an auto-recharge the user set up at the gateway (a test's own call); returns it. */
    public static synchronized Subscription addSubscription(int userId, int gatewayId) {
        Subscription s = new Subscription("sub_" + (SUBSCRIPTIONS.size() + 1) + "_" + userId, userId, gatewayId, Store.now());
        SUBSCRIPTIONS.add(s);
        return s;
    }

    /** The user's active subscriptions. */
    static synchronized java.util.List<Subscription> activeSubscriptions(int userId) {
        java.util.List<Subscription> r = new java.util.ArrayList<>();
        for (Subscription s : SUBSCRIPTIONS) if (s.userId == userId && s.status == 1) r.add(s);
        return r;
    }

    /** Cancels the user's active subscription with this id; false when there is none. */
    static synchronized boolean cancelSubscription(int userId, String id) {
        for (Subscription s : SUBSCRIPTIONS) {
            if (s.userId == userId && s.id.equals(id) && s.status == 1) {
                s.status = 2;
                return true;
            }
        }
        return false;
    }
}
