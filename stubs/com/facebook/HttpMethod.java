/*
 * Stand-in for the Facebook SDK: the Graph request methods.
 */
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
