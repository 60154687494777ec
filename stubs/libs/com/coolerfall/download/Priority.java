// Stand-in for the download library's priority enum, written for this project.
package com.coolerfall.download;

/**
 * Only HIGH exists in this stub.
 */
public enum Priority {
    HIGH
}
