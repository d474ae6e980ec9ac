/*
 * Callback that hands on a new point value as text.
 */
package com.ss.tapearnwallet.utils;

public interface PointUpdate {
    void updatePoint(String point);
}
