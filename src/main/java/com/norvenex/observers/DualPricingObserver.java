/*
 * Shared observer that broadcasts the dual-pricing on or off state; changeDualPricingState hands
 * the same isActive value to every registered listener, which must implement CallBack.
 */
package com.norvenex.observers;

public class DualPricingObserver extends BaseObserver<DualPricingObserver.CallBack>{
    private static DualPricingObserver INSTANCE;

    public static DualPricingObserver getInstance() {
        if (INSTANCE == null) {
            synchronized (DualPricingObserver.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DualPricingObserver();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * No state is kept, so a listener registered after a change does not learn the current value.
     */
    public void changeDualPricingState(boolean isActive) {
        for (CallBack callback : listeners) {
            callback.onDualPricingStateChange(isActive);
        }
    }

    public interface CallBack{
        public void onDualPricingStateChange(boolean isActive);
    }
}
