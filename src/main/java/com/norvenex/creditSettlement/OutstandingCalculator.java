package com.norvenex.creditSettlement;

/**
 * Running total and count of the selected credit receipts. The receipt wrappers add or remove a
 * receipt's amount when its selection changes; subclasses receive the new total and count.
 */
public abstract class OutstandingCalculator {
    private double total;
    private int selectedItemCount;

    public void add(double amount) {
        total += amount;
        selectedItemCount++;
        totalChanged(total);
        selectedItemCountIncreased(selectedItemCount);
    }

    public void remove(double amount) {
        total -= amount;
        selectedItemCount--;
        totalChanged(total);
        selectedItemCountDecreased(selectedItemCount);
    }

    public abstract void totalChanged(double total);

    public abstract void selectedItemCountIncreased(int selectedItemCount);

    public abstract void selectedItemCountDecreased(int selectedItemCount);
}
