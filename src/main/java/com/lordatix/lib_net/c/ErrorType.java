/*
 * Error categories for the network layer; ERROR_OTHER is the only value.
 */
package com.lordatix.lib_net.c;

public enum ErrorType {
    ERROR_OTHER
}
