/*
 * Empty marker type, implemented by NetworkStateCallback without adding members.
 */
package network

interface NetworkChangeObserver {

}
