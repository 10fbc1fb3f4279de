/*
 * Stand-in for the Google HTTP Client Library's JSON factory.
 */
package com.google.api.client.json;

public abstract class JsonFactory {
}
