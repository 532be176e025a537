/*
 * Routes fragment lifecycle and data-transfer events to registered listeners, where each listener
 * chooses its events by implementing one or more sub-interfaces of the empty Listener marker.
 * Every dispatch method walks all listeners and calls only those whose type matches, so a listener
 * implementing several interfaces receives several kinds of event. There is no shared instance
 * here, so senders and receivers must use the same object.
 */
package com.norvenex.observers;

import android.os.Bundle;

public class FragmentLifeCycleObserver extends BaseObserver<FragmentLifeCycleObserver.Listener> {

    public void started(String className) {
        for (Listener listener : listeners) {
            if (listener instanceof OnStartListener) {
                ((OnStartListener) listener).onStart(className);
            }
        }
    }

    /**
     * Reaches only OnResumeListener implementations; the two-argument overload below reaches a
     * different interface, so implementing one does not deliver the other.
     */
    public void resumed(String className) {
        for (Listener listener : listeners) {
            if (listener instanceof OnResumeListener) {
                ((OnResumeListener) listener).onResume(className);
            }
        }
    }

    public void resumed(String fragmentId, Bundle bundle) {
        for (Listener listener : listeners) {
            if (listener instanceof OnResumeDataTransferListener) {
                ((OnResumeDataTransferListener) listener).onResume(fragmentId, bundle);
            }
        }
    }

    /**
     * Matches onPauseListener only; the bundle-carrying pause goes to onPauseDataTransferListener
     * instead.
     */
    public void paused(String className) {
        for (Listener listener : listeners) {
            if (listener instanceof onPauseListener) {
                ((onPauseListener) listener).onPause(className);
            }
        }
    }

    public void destroyed(String className) {
        for (Listener listener : listeners) {
            if (listener instanceof onDestroyListener) {
                ((onDestroyListener) listener).onDestroy(className);
            }
        }
    }

    public void paused(String fragmentId, Bundle bundle) {
        for (Listener listener : listeners) {
            if (listener instanceof onPauseDataTransferListener) {
                ((onPauseDataTransferListener) listener).onPause(fragmentId, bundle);
            }
        }
    }

    /**
     * Unlike resumed and paused with a bundle, this goes to OnDataTransferListener, so a listener
     * wanting both kinds must implement both interfaces.
     */
    public void sendData(String fragmentId, Bundle bundle) {
        for (Listener listener : listeners) {
            if (listener instanceof OnDataTransferListener) {
                ((OnDataTransferListener) listener).onDataTransfer(fragmentId, bundle);
            }
        }
    }

    /**
     * Carries no data; each OnShiftEndListener gets onShiftEnd once per call.
     */
    public void endShift() {
        for (Listener listener : listeners) {
            if (listener instanceof OnShiftEndListener) {
                ((OnShiftEndListener) listener).onShiftEnd();
            }
        }
    }


    public interface OnStartListener extends Listener {
        void onStart(String className);
    }


    public interface OnResumeListener extends Listener {
        void onResume(String className);
    }

    public interface OnResumeDataTransferListener extends Listener {
        void onResume(String fragmentId, Bundle bundle);
    }

    public interface onPauseListener extends Listener {
        void onPause(String className);
    }

    public interface onDestroyListener extends Listener {
        void onDestroy(String className);
    }

    public interface onPauseDataTransferListener extends Listener {
        void onPause(String fragmentId, Bundle bundle);
    }

    public interface OnDataTransferListener extends Listener {
        void onDataTransfer(String fragmentId, Bundle bundle);
    }

    public interface OnShiftEndListener extends Listener {
        void onShiftEnd();
    }

    /**
     * Protected, so it is visible only in this package and subclasses; code elsewhere registers
     * through the public sub-interfaces, which all extend it.
     */
    protected interface Listener {

    }
}
