/*
 * Stand-in for the BidMachine SDK: a task run with one argument.
 */
package io.bidmachine;

public interface Executable<T> {
    void execute(T value);
}
