/*
 * Tracks a cart line's total quantity as a double and tells a listener when a decrease brings it
 * to exactly zero. A quantity saved with saveQTYState is replaced by the next increaseCartQTY,
 * which truncates its argument to an int.
 */
package com.norvenex.cart;

public class CartQTYController {

    private Listener listener;
    private double previousQTY;
    private double fullQTY;

    public CartQTYController() {}

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public double getFullQTY() {
        return fullQTY;
    }

    public void setFullQTY(double fullQTY) {
        this.fullQTY = fullQTY;
        previousQTY = 0;
    }

    public void saveQTYState(double previousQTY) {
        this.previousQTY = previousQTY;
    }

    public void increaseCartQTY(double qty) {
        // Example: with fullQTY 5 and a saved 2, increaseCartQTY(3.7) gives 5 - 2 + 3 = 6 and
        // clears the saved value.
        fullQTY = (fullQTY - previousQTY) + ((int) qty);
        previousQTY = 0;
    }

    public void decreaseCartQTY(int qty) {
        fullQTY -= qty;
        if (fullQTY == 0)
            if (listener != null)
                listener.onItemsEmpty();
    }

    public interface Listener {

        void onItemsEmpty();

    }
}
