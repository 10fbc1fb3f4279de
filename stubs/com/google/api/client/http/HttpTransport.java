/*
 * Stand-in for the Google HTTP Client Library: the transport the token verifier is built with.
 */
package com.google.api.client.http;

public abstract class HttpTransport {
}
