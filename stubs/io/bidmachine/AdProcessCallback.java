/*
 * Stand-in for the BidMachine SDK: what an ad reports while it is shown.
 */
package io.bidmachine;

public interface AdProcessCallback {
    void processClicked();
}
