/*
 * Stand-in for the AppLovin MAX SDK: a load failure of a stand-in ad object.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxError;

final class StandInError implements MaxError {
    private final int code;
    private final String message;

    StandInError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
