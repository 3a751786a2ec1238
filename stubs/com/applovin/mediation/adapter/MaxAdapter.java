// Stand-in for the AppLovin MAX adapter interface: only its initialization status and completion listener.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    /**
     * Only two states here; the real enum also has NOT_INITIALIZED, INITIALIZING and others.
     */
    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
